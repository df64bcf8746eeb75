/*
 * Callback with no arguments that returns a Value on each call.
 */
package app.util.functional;

public interface Provider {

   Value provide();
}
