/*
 * A named schema change that is applied to a SupportSQLiteDatabase.
 */
package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SchemaMigration {

    void migrate(SupportSQLiteDatabase db);

    String getName();
}
