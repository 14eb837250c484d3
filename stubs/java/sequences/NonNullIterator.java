// Stand-in for Kotlin's FilteringSequence iterator over the non-null elements.
package sequences;

import java.util.Iterator;

public class NonNullIterator implements Iterator {
    final Iterator it;

    public NonNullIterator(NonNullSequence seq) {
        it = seq.iterator();
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }
}
