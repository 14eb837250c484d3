// Stand-in for AndroidX's ViewModelProvider: only its factory, which makes a view model with its no-arg constructor.
package androidx.lifecycle;

public class ViewModelProvider {
    public static class Factory {
        public ViewModel create(Class c) {
            try {
                // Works like NewInstanceFactory; AndroidX's Factory is an interface whose default
                // create throws.
                return (ViewModel) c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + c, e);
            }
        }
    }
}
