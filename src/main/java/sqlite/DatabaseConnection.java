package sqlite;

/**
 * A connection handed out by a DatabaseDriver.
 */
public interface DatabaseConnection {
}
