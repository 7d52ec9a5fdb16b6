/*
 * Wraps a SupportSQLiteDatabase with write-ahead-logging control; callers close it when finished.
 */
package database;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Container for database access
 */
public interface DatabaseHandle extends Closeable {
  SupportSQLiteDatabase getDatabase();

  void setWriteAheadLoggingEnabled(boolean isEnabled);
}
