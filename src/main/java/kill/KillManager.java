/*
 * Static helpers that run am force-stop through su or Shizuku. killMode is shared mutable state,
 * set at startup and from settings, and every call blocks until the child process exits, so these
 * calls belong off the main thread.
 */
package kill;

import rikka.shizuku.Shizuku;

/**
 * Force-stops apps with a root shell (killMode 1) or through Shizuku (killMode 2).
 */
public final class KillManager {
    public static int killMode = 1;

    public static boolean isAvailable() {
        // In mode 2 only the Shizuku binder is pinged. In any other mode su runs the command true,
        // which reports success only if the root shell exits with status 0.
        return killMode == 2 ? Shizuku.pingBinder() : su("true");
    }

    public static boolean killPrimary(String pkg) {
        return su("am force-stop " + pkg);
    }

    public static boolean killSecondary(String pkg) {
        try {
            return Shizuku.newProcess(new String[]{"am", "force-stop", pkg}, null, null).waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean su(String command) {
        try {
            // Any failure to start the process, including a missing su binary, and any
            // interruption while waiting both count as false.
            return new ProcessBuilder("su", "-c", command).start().waitFor() == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
