/*
 * Replacement of the app's backend for this machine (the real one cannot be had): a small HTTP
 * server on the loopback address that answers every endpoint the app calls from its data file
 * (stubs/server/data.json) and the request. Billing always answers unpaid / not subscribed.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {

    private final HttpServer http;
    private final Api api;
    private final Gson gson = new Gson();
    private final List<String> answered = new CopyOnWriteArrayList<>();

    private BackendServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts the server on the loopback address (port 0 picks a free port) with the given data. */
    public static BackendServer start(int port, Path dataFile) throws IOException {
        Data data;
        try (Reader in = java.nio.file.Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, new Api(data));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The paths answered so far, each once its reply is sent. */
    public List<String> answered() {
        return answered;
    }

    /** The base URL, e.g. http://localhost:8089/ */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        Api.Res res;
        try {
            res = api.handle(new Req(ex));
        } catch (Exception e) {
            res = new Api.Res(500, null, Api.map("status", false, "message", String.valueOf(e)));
        }
        byte[] bytes = res.body instanceof byte[] ? (byte[]) res.body : gson.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type != null ? res.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(res.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        answered.add(ex.getRequestURI().getPath());
    }

    /** Arguments: [port] [dataFile], by default 8089 and stubs/server/data.json. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Backend replacement serving " + data + " at " + start(port, data).url());
    }
}
