// Stand-in for Kotlin's sequence builders: generateSequence and filterNotNull.
package sequences;

import navigation.NavigationFunction;

import java.util.List;

public class SequenceOps {
    public static GeneratedSequence generate(Object seed, NavigationFunction f) {
        return new GeneratedSequence(seed, f);
    }

    public static NonNullSequence nonNull(List seq) {
        return new NonNullSequence(seq);
    }
}
