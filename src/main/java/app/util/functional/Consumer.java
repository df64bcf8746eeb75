/*
 * Callback that takes one value of any type and returns nothing.
 */
package app.util.functional;

public interface Consumer {

   void accept(Object value);
}
