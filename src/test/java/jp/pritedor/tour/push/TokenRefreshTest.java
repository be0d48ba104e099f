/*
 * Checks that a token refresh from the push service replaces the stored device token and that the
 * next registration sends the new one. The shared test server is reached through a small HTTP
 * proxy started for each test. While the static field through is set, a default ProxySelector
 * sends requests for the server's port through that proxy, which records the body of every POST
 * /app/user and then forwards the request and copies back the answer. The test compares the token
 * in the user row with those recorded bodies.
 */
package jp.pritedor.tour.push;

import static jp.pritedor.tour.AppDriver.await;
import static jp.pritedor.tour.AppDriver.sync;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.data.gcm.InstantIDListenerService;

/** J21: the push service refreshes the token; the next registration sends the new one to the server. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
    /** The bodies of the registrations (POST app/user) the server received, seen on the way as a proxy sees them. */
    final List<String> registrations = new CopyOnWriteArrayList<>();
    /**
     * A new proxy for each test, bound to port 0 so the system picks a free port.
     */
    HttpServer proxy;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void throughProxy() throws IOException {
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", ex -> {
            // The body is read first because it is both recorded and forwarded.
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals("/app/user")) {
                registrations.add(new String(body, StandardCharsets.UTF_8));
            }
            // A request to an HTTP proxy carries the absolute URI, so it can be opened as it is.
            // NO_PROXY keeps this forwarded call from being sent back through ToProxy.
            HttpURLConnection c = (HttpURLConnection) ex.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
            c.setRequestMethod(ex.getRequestMethod());
            ex.getRequestHeaders().forEach((k, v) -> {
                // Content-length is skipped; HttpURLConnection sets its own from the body written
                // below.
                if (!k.equalsIgnoreCase("Content-length")) v.forEach(x -> c.addRequestProperty(k, x));
            });
            // Only requests with a body open an output stream, so those without one are forwarded
            // as they came.
            if (body.length > 0) {
                c.setDoOutput(true);
                c.getOutputStream().write(body);
            }
            int code = c.getResponseCode();
            // Error codes give their body through getErrorStream, which can be null; then an empty
            // answer is sent.
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", String.valueOf(c.getContentType()));
            // HttpServer reads -1 as no body, while 0 would mean a chunked body.
            ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        proxy.start();
        through = new Proxy(Proxy.Type.HTTP, proxy.getAddress());
        // The selector is installed once per JVM and wraps the one found there; the instanceof
        // check keeps later tests from wrapping it again.
        if (!(ProxySelector.getDefault() instanceof ToProxy)) ProxySelector.setDefault(new ToProxy(ProxySelector.getDefault()));
    }

    @After
    public void direct() {
        // Clearing through first makes ToProxy fall back to the previous selector before the proxy
        // stops.
        through = null;
        proxy.stop(0);
    }

    /** Clients keep the selector they were built with (some are static), so it stays and only sends through the proxy during a test. */
    static volatile Proxy through;

    static final class ToProxy extends ProxySelector {
        final ProxySelector previous;

        ToProxy(ProxySelector previous) {
            this.previous = previous;
        }

        @Override
        public List<Proxy> select(URI uri) {
            Proxy proxy = through;
            // Only requests to port 18080 go through the proxy, and only while a test has set
            // through; everything else keeps its usual route.
            return proxy != null && uri.getPort() == 18080 ? Collections.singletonList(proxy) : previous.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        }
    }

    static String storedToken() {
        return GoodsApplication.getInstance().component.provideDatabase().userQuery().value().token;
    }

    @Test
    public void refreshedTokenIsStoredAndSentWithTheNextRegistration() throws Exception {
        // The start-up sync has already registered the first token, so the first recorded body
        // must contain it.
        sync();
        String old = storedToken();
        assertTrue(registrations.get(0).contains(old));

        // The refresh service gets an empty intent; the new token reaches the user row later,
        // hence the wait.
        Robolectric.buildService(InstantIDListenerService.class).create().get().onStartCommand(new Intent(), 0, 1);
        await("the new token in the user row", () -> !old.equals(storedToken()));
        String token = storedToken();
        assertNotEquals(old, token);

        // Cleared so the wait below sees only the registration from the second sync.
        registrations.clear();
        sync();
        await("the next registration", () -> !registrations.isEmpty());
        // The exact JSON field is checked, and a failure prints the whole body.
        assertTrue(registrations.get(0), registrations.get(0).contains("\"device_token\":\"" + token + "\""));
    }
}
