package com.meldanex.jobs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in of the app's API server, written for this project: a small HTTP server on 127.0.0.1
 * and a free port that answers the form-encoded and multipart POSTs of net/ApiService with JSON
 * ({"code":2000,"msg":...,"data":...}), keeping its state in memory ({@link Store}). Each area of
 * the API is a class that registers its paths. Uploaded files are kept and served under /files/.
 */
public class ApiServer {

    public static final int SUCCESS = 2000;
    public static final int TOKEN_EXPIRED = 2002;
    public static final int PASSWORD_ERROR = 2003;
    public static final int BIND_PHONE = 2007;
    public static final int FAILED = 2001;

    /** One path of the API. */
    public interface Handler {
        Object handle(Call call);
    }

    public final Store store = new Store();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Gson mGson = new GsonBuilder().serializeNulls().create();
    private HttpServer mServer;
    private final AtomicInteger mInFlight = new AtomicInteger();
    private volatile long mLastAnswer;

    public ApiServer() {
        new StartApi(this);
        new CommonApi(this);
        new AccountApi(this);
        new WorkApi(this);
        new ServiceLocalApi(this);
        new MallApi(this);
        new ProfileApi(this);
        new RecordsApi(this);
        new CompanyWorkApi(this);
        new CompanyAccountApi(this);
        new MessageApi(this);
    }

    public void route(String path, Handler handler) {
        mRoutes.put(path, handler);
    }

    public ApiServer start() {
        try {
            mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        mServer.createContext("/", this::serve);
        mServer.start();
        System.out.println("[api] stand-in server at " + baseUrl());
        return this;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** The address the app is pointed at (RetrofitUtil's base URL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** The public address of a stored file. */
    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** Whether no request has been open or answered for the given time. */
    public boolean quietFor(long millis) {
        return mInFlight.get() == 0 && System.currentTimeMillis() - mLastAnswer >= millis;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        mInFlight.incrementAndGet();
        try {
            if (path.startsWith("files/")) {
                byte[] file = store.files.get(path.substring("files/".length()));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/png");
                return;
            }
            Handler handler = mRoutes.get(path);
            if (handler == null) {
                send(exchange, 404, ("no such path: " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Call call = new Call(this, exchange.getRequestHeaders().getFirst("token"),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            Object answer;
            try {
                answer = ok(handler.handle(call));
            } catch (ApiException e) {
                answer = answer(e.code, e.getMessage(), null);
            }
            send(exchange, 200, mGson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException | Error e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            mLastAnswer = System.currentTimeMillis();
            mInFlight.decrementAndGet();
        }
    }

    /** Wraps what a handler returns; a handler may also return a whole answer. */
    private Map<String, Object> ok(Object data) {
        if (data instanceof Answer) {
            return ((Answer) data).body;
        }
        return answer(SUCCESS, "success", data);
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    /** A whole answer with its own code, for the non-error codes such as 2007. */
    public static class Answer {
        final Map<String, Object> body;

        public Answer(int code, String msg, Object data) {
            body = answer(code, msg, data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
