/*
 * Keeps at most one TourServer on port 18080 across tests and restarts it only when a different
 * data folder is asked for. Every method synchronizes on the class, so concurrent calls cannot
 * start two servers at once.
 */
package jp.pritedor.tour;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import tourserver.TourServer;

/** The replacement server on base_url's port (18080) with the sample data, started once for all tests of a run. */
public final class TestServer {
    private static TourServer server;
    private static Path dir;

    private TestServer() {
    }

    public static synchronized void start() {
        start(Paths.get("stubs/server-data"));
    }

    /** Runs the server on the given data folder (a test's changed copy of stubs/server-data), restarting it if it ran on another. */
    public static synchronized void start(Path dataDir) {
        // Path.equals compares the paths as given, so the same folder spelled another way still
        // restarts the server.
        if (server == null || !dataDir.equals(dir)) {
            stop();
            try {
                server = new TourServer(dataDir);
                server.start(18080);
                dir = dataDir;
            } catch (IOException e) {
                // On failure, server is left null so the next start tries again, while dir keeps
                // the previous folder.
                server = null;
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Stops the server (a test of the server-down path); the next start() starts it again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
