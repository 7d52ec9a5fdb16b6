package database;

import db.SupportDatabase;

/**
 * One named schema change, applied to an already open database.
 */
public interface SchemaMigration {

    void migrate(SupportDatabase db);

    String getName();
}
