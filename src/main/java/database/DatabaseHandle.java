package database;

import java.io.Closeable;

import db.SupportDatabase;

/**
 * Container for database access
 */
public interface DatabaseHandle extends Closeable {
  SupportDatabase getDatabase();

  /**
   * Switches write-ahead logging on or off for this handle's database.
   */
  void setWriteAheadLoggingEnabled(boolean isEnabled);
}
