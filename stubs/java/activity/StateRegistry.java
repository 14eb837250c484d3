// Stand-in for AndroidX's SavedStateRegistry: keeps what each provider gives across a recreate.
package activity;

import android.os.Bundle;

import compat.StateSaver;

import java.util.HashMap;

public class StateRegistry {
    final HashMap<String, StateSaver> providers = new HashMap<>();
    public Bundle restored;

    public void registerProvider(String key, StateSaver saver) {
        providers.put(key, saver);
    }

    public Bundle save() {
        Bundle b = new Bundle();
        // Unlike AndroidX's SavedStateRegistry, restored entries with no provider are not carried
        // into the new save.
        providers.forEach((key, saver) -> b.putBundle(key, saver.save()));
        return b;
    }
}
