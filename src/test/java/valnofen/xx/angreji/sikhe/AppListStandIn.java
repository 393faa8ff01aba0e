/*
 * Starts AppListServer as a child java process listening on a free loopback port. It then reads
 * the server's first output line to learn the base address, and url adds the list endpoint's path
 * to it. close destroys the process, so callers use the object in try-with-resources.
 */
package valnofen.xx.angreji.sikhe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the app-list server's stand-in, stubs/applist/AppListServer.java, in a JVM of its own on a
 * free port of 127.0.0.1.
 */
class AppListStandIn implements AutoCloseable {
    final Process process;
    final String url;

    AppListStandIn() throws IOException {
        // Uses the running JVM's java binary to launch the source file directly, so the working
        // directory must be the project root; port 0 lets the system pick.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/applist/AppListServer.java", "0").redirectErrorStream(true).start();
        // Blocks until the child prints a line; gives null if it exits first, and with stderr
        // merged a startup error becomes the reported line.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            process.destroy();
            throw new IOException("the app-list stand-in did not start: " + line);
        }
        url = line.substring("listening on ".length()) + "/www/main.php";
    }

    @Override
    public void close() {
        process.destroy();
    }
}
