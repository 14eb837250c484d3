// Stand-in for Kotlin's GeneratorSequence: seed, f(seed), ... up to the first null.
package sequences;

import navigation.NavigationFunction;

import java.util.ArrayList;

public class GeneratedSequence extends ArrayList {
    public GeneratedSequence(Object seed, NavigationFunction f) {
        for (Object o = seed; o != null; o = f.apply(o)) {
            add(o);
        }
    }
}
