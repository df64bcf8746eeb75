package sqlite;

/**
 * Opens connections to the database it is configured for.
 */
public interface DatabaseDriver {

    DatabaseConnection open(String fileName);
}
