package request;

import app.util.functional.Supplier;

import pooling.ObjectPool;

import sequence.Sequence;

/**
 * A request over a sequence of slots, filled from supplier, with the pool it draws on.
 */
public final class Request {
    public final Sequence sequence;
    public final Supplier supplier;
    public final ObjectPool pool;

    public Request(Sequence sequence, Supplier supplier, ObjectPool pool) {
        this.sequence = sequence;
        this.supplier = supplier;
        this.pool = pool;
    }
}
