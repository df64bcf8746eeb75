/*
 * Checks a Delegate that opens SQLite connections through an OpenHelper configured with either a
 * database name or null. open returns a ConnectionAdapter, whose database field the tests use
 * directly. A file name that does not match the configuration is refused with an
 * IllegalArgumentException naming both names, and assertRefused checks that exact message.
 */
package app.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlitebridge.ConnectionAdapter;
import sqlitehelper.OpenHelper;

@RunWith(RobolectricTestRunner.class)
public class DelegateSqliteTest {

    private static Delegate driver(String name) {
        return new Delegate(new OpenHelper(RuntimeEnvironment.getApplication(), name));
    }

    private static void assertRefused(Delegate driver, String fileName, String message) {
        try {
            driver.open(fileName);
            fail("opened " + fileName);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void open_inMemoryDriverGivesAWorkingDatabaseAndRefusesFiles() {
        // A null name configures the driver for an in-memory database.
        Delegate driver = driver(null);

        SQLiteDatabase database = ((ConnectionAdapter) driver.open(":memory:")).database;
        // Creating a table, inserting a bound value and reading it back shows the returned
        // database is usable.
        database.execSQL("CREATE TABLE t (v TEXT)");
        database.execSQL("INSERT INTO t VALUES (?)", new Object[] {"kept"});
        try (Cursor cursor = database.rawQuery("SELECT v FROM t", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("kept", cursor.getString(0));
        }
        assertTrue(database.isOpen());
        database.close();
        // An in-memory driver refuses a file name with a message saying it expected an in-memory
        // database.
        assertRefused(driver, "app.db", "This driver is configured to open an in-memory database but a file-based named 'app.db' was requested.");
    }

    @Test
    public void open_namedDriverAcceptsItsNameAndPathsEndingInIt() {
        Delegate driver = driver("app.db");

        ConnectionAdapter first = (ConnectionAdapter) driver.open("app.db");
        // A full path ending in the configured name is accepted as well.
        ConnectionAdapter second = (ConnectionAdapter) driver.open("/data/databases/app.db");

        // Each open yields a new adapter, but both wrap the same database object.
        assertNotSame(first, second);
        assertSame(first.database, second.database);
        assertTrue(first.database.getPath().endsWith("/app.db"));
        assertRefused(driver, "other.db", "This driver is configured to open a database named 'app.db' but 'other.db' was requested.");
        // A named driver refuses ':memory:' like any other name that does not match.
        assertRefused(driver, ":memory:", "This driver is configured to open a database named 'app.db' but ':memory:' was requested.");
        // Closed through first only, since both adapters share that one database.
        first.database.close();
    }
}
