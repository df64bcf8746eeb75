// Stand-in for AndroidX ViewModelProvider (R8-relocated): keeps one object per key in the activity's store.
package androidx.emoji2.text;

import h.k_2;

public class v_2 {
    public final k_2 owner;

    public v_2(k_2 owner) {
        this.owner = owner;
    }

    /** Returns the object kept under key, made with c's no-arg constructor on first use. */
    public Object i(Class c, String key) {
        Object model = owner.viewModels.get(key);
        if (model == null) {
            try {
                model = c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + c, e);
            }
            owner.viewModels.put(key, model);
        }
        return model;
    }
}
