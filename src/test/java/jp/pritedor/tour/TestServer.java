package jp.pritedor.tour;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;

import tourserver.TourServer;

/** The replacement server on base_url's port (18080) with the sample data, started once for all tests of a run. */
public final class TestServer {
    private static TourServer server;

    private TestServer() {
    }

    public static synchronized void start() {
        if (server == null) {
            try {
                server = new TourServer(Paths.get("stubs/server-data"));
                server.start(18080);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
