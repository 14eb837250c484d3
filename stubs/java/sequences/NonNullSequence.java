// Stand-in for Kotlin's filterNotNull sequence: the elements that are not null.
package sequences;

import java.util.ArrayList;
import java.util.List;

public class NonNullSequence extends ArrayList {
    public NonNullSequence(List seq) {
        for (Object o : seq) {
            if (o != null) {
                add(o);
            }
        }
    }
}
