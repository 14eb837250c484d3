// Stand-in for Kotlin's error(): throws IllegalStateException.
package checks;

public class Failures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
