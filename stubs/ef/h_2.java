// Stand-in for the Kotlin runtime's FunctionReferenceImpl: a function reference bound to a receiver.
package ef;

public class h_2 {
    /** The bound receiver. */
    public final Object b;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        this.b = receiver;
    }
}
