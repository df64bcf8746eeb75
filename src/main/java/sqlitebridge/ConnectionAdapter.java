package sqlitebridge;

import android.database.sqlite.SQLiteDatabase;

import sqlite.DatabaseConnection;

/**
 * A DatabaseConnection over an open framework database.
 */
public class ConnectionAdapter implements DatabaseConnection {
    public final SQLiteDatabase database;

    public ConnectionAdapter(SQLiteDatabase database) {
        this.database = database;
    }
}
