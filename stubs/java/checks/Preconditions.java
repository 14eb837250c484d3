// Stand-in for Kotlin's check() failure: throws IllegalStateException.
package checks;

public class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
