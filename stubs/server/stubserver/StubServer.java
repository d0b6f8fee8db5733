/*
 * Replacement for the app's servers (appletserver.shop.example and the other hosts the app names),
 * which cannot be had here: a plain-JDK HTTPS server on 127.0.0.1 that answers every endpoint the
 * app calls from an in-memory Store seeded from stubs/data. Not a library; nothing is served by a
 * registry here.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String APP = "appletserver.shop.example";
    private static final String STARTED = "stubserver.started";

    /** One endpoint: answers a request, or returns null to let a later route try. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String host;
        final String[] parts;
        final boolean rest;
        final Handler handler;

        Route(String method, String host, String pattern, Handler handler) {
            this.method = method;
            this.host = host;
            this.parts = Req.normalize(pattern).substring(1).split("/");
            this.rest = pattern.endsWith("/**");
            this.handler = handler;
        }

        /** Path parameters when the route matches, else null. "{x}" takes one segment, "**" the rest. */
        Map<String, String> match(Req req) {
            if (!method.equals(req.method) || !(host == null || host.equals(req.host))) {
                return null;
            }
            String[] segs = req.path.substring(1).split("/", -1);
            int n = rest ? parts.length - 1 : parts.length;
            if (rest ? segs.length <= n : segs.length != n) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < n; i++) {
                if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    return null;
                }
            }
            if (rest) {
                params.put("**", String.join("/", java.util.Arrays.copyOfRange(segs, n, segs.length)));
            }
            return params;
        }
    }

    final Store store;
    private final List<Route> routes = new ArrayList<>();

    public StubServer(Store store) {
        this.store = store;
        store.register(this);
    }

    /** Adds a route; host null means any host. Exact routes win over "/**" ones. */
    public void on(String method, String host, String pattern, Handler handler) {
        routes.add(new Route(method, host, pattern, handler));
    }

    public void get(String pattern, Handler handler) {
        on("GET", APP, pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        on("POST", APP, pattern, handler);
    }

    Reply dispatch(Req req) throws Exception {
        for (int pass = 0; pass < 2; pass++) {
            for (Route route : routes) {
                if (route.rest != (pass == 1)) {
                    continue;
                }
                Map<String, String> params = route.match(req);
                if (params == null) {
                    continue;
                }
                req.params = params;
                Reply reply;
                synchronized (store) {
                    reply = route.handler.handle(req);
                }
                if (reply != null) {
                    return reply;
                }
            }
        }
        return Reply.error(404, "No route for " + req.method + " " + req.path);
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex);
            reply = dispatch(req);
        } catch (Reply.Failure f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + (req == null ? "" : req.host + " ")
                + ex.getRequestURI() + " -> " + reply.status);
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            System.out.println("[stub] reply failed: " + e);
        } finally {
            ex.close();
        }
    }

    /** Binds 127.0.0.1:port with TLS from the PKCS12 key store and starts serving. */
    public HttpsServer start(int port, String keystore, String password) throws Exception {
        char[] pass = password.toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private static void startFromProperties() throws Exception {
        Store store = new Store(System.getProperty("stubserver.data", "stubs/data"),
                System.getProperty("stubserver.log", "target"));
        new StubServer(store).start(Integer.getInteger("stubserver.port", 443),
                System.getProperty("stubserver.keystore", "target/tls/server.p12"),
                System.getProperty("stubserver.password", "changeit"));
    }

    /**
     * Starts the server once per JVM. The guard is a System property, so copies of this class
     * loaded by other class loaders (Robolectric sandboxes) see it too.
     */
    public static void ensureStarted() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            startFromProperties();
            System.setProperty(STARTED, "true");
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("READY https=127.0.0.1:" + Integer.getInteger("stubserver.port", 443));
        Thread.currentThread().join();
    }
}
