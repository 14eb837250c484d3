// Stand-in for Kotlin's TransformingSequence: f applied to each element (flag unused).
package sequences;

import navigation.NavigationFunction;

import java.util.ArrayList;
import java.util.List;

public class MappedSequence extends ArrayList {
    public MappedSequence(List seq, NavigationFunction f, int flag) {
        for (Object o : seq) {
            add(f.apply(o));
        }
    }
}
