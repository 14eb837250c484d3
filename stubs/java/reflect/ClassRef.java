// Stand-in for Kotlin's KClass: a Java class and its qualified name.
package reflect;

public class ClassRef {
    public final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }

    public String qualifiedName() {
        return type.getCanonicalName();
    }
}
