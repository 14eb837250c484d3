// Stand-in for Kotlin's ArrayDeque: a deque with last().
package collect;

import java.util.ArrayDeque;

public class ArrayQueue extends ArrayDeque {
    public Object last() {
        return getLast();
    }
}
