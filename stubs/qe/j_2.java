// Stand-in for Kotlin's CollectionsKt.toList.
package qe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class j_2 {
    /** A new list with the collection's elements, in its order. */
    public static List W(Collection collection) {
        return new ArrayList(collection);
    }
}
