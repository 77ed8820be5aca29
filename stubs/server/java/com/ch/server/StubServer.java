package com.ch.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Server stand-in: the app's own server (and its partner hosts) replaced by a small HTTP server
 * on 127.0.0.1, on the JDK's built-in HTTP server. It is also the HTTP proxy that the JVM's
 * http.proxyHost/http.proxyPort point at ({@link #pointProxyHere}), so the app's fixed
 * addresses (http://203.0.113.x:8080/..., the *.example hosts) reach it with no URL changed;
 * it answers by path ({@link Routes}) from the in-memory {@link Store}.
 *
 * Alone: main(port), or the system property stub.port — see the README. Tests: {@link #startOnce()}.
 */
public final class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StubServer shared;

    private final HttpServer http;
    private final Store store;
    private final Routes routes;

    /** Starts on the port (0: a free one). */
    public StubServer(int port) throws IOException {
        store = Store.seeded();
        routes = Routes.all();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The one stand-in of this JVM (class loader), started on a free port with the proxy pointed at it. */
    public static synchronized StubServer startOnce() throws IOException {
        if (shared == null) shared = new StubServer(0);
        pointProxyHere(shared.port());
        return shared;
    }

    /** Sends every HTTP client of this JVM through the stand-in on 127.0.0.1:port. */
    public static void pointProxyHere(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("stub.port", "0");
        StubServer s = new StubServer(Integer.parseInt(port));
        System.out.println("stub server on 127.0.0.1:" + s.port() + " (seed " + Store.seedFile() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                if (host == null) host = "";
                if (host.lastIndexOf(':') > host.lastIndexOf(']')) host = host.substring(0, host.lastIndexOf(':'));
            }
            String path = uri.getRawPath() == null ? "/" : decode(uri.getRawPath());
            Req req = new Req(ex.getRequestMethod(), host, path);
            if (uri.getRawQuery() != null) form(req, uri.getRawQuery());
            body(req, ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));

            if ("GET".equals(req.method) && path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            Route route = routes.find(host, path);
            if (route == null) {
                System.err.println("stub server: no route " + req.method + " " + host + path + " " + req.params.keySet());
                send(ex, 404, "application/json", GSON.toJson(Ops.answer("404", "no route " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer;
            synchronized (store) {
                answer = route.handle(req, store);
            }
            String text = answer instanceof String ? (String) answer : GSON.toJson(answer);
            send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] bytes = store.file(path);
        if (bytes == null) {
            File f = new File(Store.seedFile().getParentFile(), "images/" + path);
            if (f.isFile() && f.getCanonicalPath().startsWith(f.getParentFile().getCanonicalPath())) bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    private static void body(Req req, String type, byte[] body) {
        if (body.length == 0) return;
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            multipart(req, type, body);
        } else if (t.startsWith("application/x-www-form-urlencoded") || t.isEmpty()) {
            form(req, new String(body, StandardCharsets.ISO_8859_1));
        } else {
            req.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    static void form(Req req, String raw) {
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.param(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void multipart(Req req, String type, byte[] body) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            String ctype = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
            }
            if (name != null) {
                if (fileName != null) req.files.add(new Req.Upload(name, fileName, ctype, content));
                else req.param(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
