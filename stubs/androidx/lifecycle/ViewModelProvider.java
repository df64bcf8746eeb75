// Stand-in for AndroidX ViewModelProvider: keeps one object per key in the activity's store.
package androidx.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

public class ViewModelProvider {
    public final AppCompatActivity owner;

    public ViewModelProvider(AppCompatActivity owner) {
        this.owner = owner;
    }

    /** Returns the object kept under key, made with modelClass's no-arg constructor on first use. */
    public Object get(String key, Class modelClass) {
        Object model = owner.viewModels.get(key);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            owner.viewModels.put(key, model);
        }
        return model;
    }
}
