// Stand-in for AndroidX's LiveData Observer: gets each new value.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
