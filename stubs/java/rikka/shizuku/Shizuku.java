// Stand-in for the Shizuku service: not running until started, then runs commands.
package rikka.shizuku;

import java.io.File;
import java.io.IOException;

public class Shizuku {
    private static boolean running;

    public static boolean pingBinder() {
        return running;
    }

    public static void start() {
        running = true;
    }

    public static Process newProcess(String[] cmd, String[] env, String dir) throws IOException {
        if (!running) {
            throw new IllegalStateException("Shizuku is not running");
        }
        // Runs as this app's own process, not in the Shizuku server.
        return Runtime.getRuntime().exec(cmd, env, dir == null ? null : new File(dir));
    }
}
