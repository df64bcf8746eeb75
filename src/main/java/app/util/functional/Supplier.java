/*
 * Callback with no arguments that returns an object of any type.
 */
package app.util.functional;

public interface Supplier {

   Object get();
}
