/*
 * Single-method factory returning a DatabaseHandle built from an ActionHolder.
 */
package database;

import app.model.ActionHolder;

/**
 * Opens database connection
 */
public interface DatabaseFactory {
  DatabaseHandle openDatabase(ActionHolder holder);
}
