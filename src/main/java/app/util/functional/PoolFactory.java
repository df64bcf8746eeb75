/*
 * Builds Request objects from a new Sequence of the given size, a supplier, and one shared static
 * object pool.
 */
package app.util.functional;

import pooling.ObjectPool;

import request.Request;

import sequence.Sequence;

public abstract class PoolFactory {

   public static final ObjectPool pool = new ObjectPool(26);

   public static Request create(int size, Supplier supplier) {
      return new Request(new Sequence(size), supplier, pool);
   }
}
