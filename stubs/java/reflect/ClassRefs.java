// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass: wraps a Java class.
package reflect;

public class ClassRefs {
    public static ClassRef of(Class c) {
        return new ClassRef(c);
    }
}
