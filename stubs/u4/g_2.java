// Stand-in for a library registry of listeners, guarded by a lock.
package u4;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class g_2 {
    public final Map<Object, l_2> c = new HashMap<>();
    public final ReentrantLock d = new ReentrantLock();
}
