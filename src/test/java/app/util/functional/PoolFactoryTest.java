/*
 * Checks that PoolFactory.create builds Requests that share one pool across calls while keeping
 * each call's size and supplier.
 */
package app.util.functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import request.Request;

public class PoolFactoryTest {

    @Test
    public void createBuildsRequestsSharingOnePool() {
        Supplier supplier = Object::new;
        Request first = PoolFactory.create(4, supplier);
        assertSame(first.pool, PoolFactory.create(8, supplier).pool);
        // The first argument to create becomes the request's sequence size.
        assertEquals(4, first.sequence.size);
        assertSame(supplier, first.supplier);
    }
}
