// Stand-in for AndroidX's LinearLayoutManager: the list already lays its rows out in a column.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
}
