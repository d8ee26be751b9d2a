/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on this machine (JDK
 * com.sun.net.httpserver and Gson) answering ApiService's paths (rest/v1/...action,
 * rest/v2/...action) with the ApiResponse/BaseResponse envelope. Its state lives in memory, seeded
 * at start from stubs/server/seed.json; every answer is computed from that state and the request.
 * It also stands in for the COS bucket that the app uploads pictures to (see CosArea).
 */
package repairserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * 后端替身：路由、信封和登录状态
 */
public final class StandInServer {

    /** 一个接口的处理：返回 data（可为 null），业务失败时抛出 ApiError */
    public interface Action {
        JsonElement handle(Call call);
    }

    /** 一个业务领域：把它的接口登记到服务器上。第二、三部分各自加一个领域类。 */
    public interface Area {
        void register(StandInServer server);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;

    private final Store store;

    private final Map<String, Action> actions = new HashMap<>();

    private final Map<String, Boolean> open = new HashMap<>();

    private final Map<String, Action> preloadParts = new HashMap<>();

    private com.sun.net.httpserver.HttpHandler root;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = Store.seeded(baseUrl());
        for (Area area : areas()) {
            area.register(this);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** 各领域；后续部分在这里加上自己的领域类 */
    private static List<Area> areas() {
        return List.of(new AuthcArea(), new UserArea(), new IssueArea(), new RepairCaseArea(),
                new ArticleArea(), new ServiceArea(), new CosArea(), new WalletArea(), new VipArea(),
                new MallArea(), new AfterSaleArea(), new VideoArea(),
                new DocumentArea(), new FaultCodeArea(), new VinArea(), new OcrArea());
    }

    /**
     * 在给定端口启动（0 取一个空闲端口）
     */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** 服务器地址，如 http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** 登记一个需要登录的接口 */
    public void signedIn(String path, Action action) {
        actions.put(path, action);
        open.put(path, false);
    }

    /** 登记一个不需要登录的接口 */
    public void open(String path, Action action) {
        actions.put(path, action);
        open.put(path, true);
    }

    /** 登记预加载数据（fetchPreloadData）里的一项，如 latestCourses */
    public void preload(String name, Action part) {
        preloadParts.put(name, part);
    }

    Action preloadPart(String name) {
        return preloadParts.get(name);
    }

    /** 登记一个原样回答的路径前缀（上传的文件等），处理方自己写回应 */
    public void raw(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** 登记根路径 "/" 的处理（识别服务的请求），处理方自己写回应 */
    public void root(com.sun.net.httpserver.HttpHandler handler) {
        root = handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.isEmpty() && root != null) {
            root.handle(exchange);
            return;
        }
        Action action = actions.get(path);
        try {
            if (action == null) {
                send(exchange, 404, failure("没有这个接口：" + path, null));
                return;
            }
            Call call = new Call(this, exchange);
            JsonElement data;
            synchronized (store) {
                if (!open.get(path)) {
                    call.user();
                }
                data = action.handle(call);
            }
            JsonObject body = new JsonObject();
            body.addProperty("okey", true);
            body.add("data", data);
            call.responseHeaders.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            send(exchange, 200, body);
        } catch (ApiError e) {
            if (e.location != null) {
                exchange.getResponseHeaders().add("X-App-Location", e.location);
            }
            send(exchange, e.status, failure(e.getMessage(), e.errorCode));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, failure("服务器内部错误", null));
        }
    }

    private static JsonObject failure(String error, String errorCode) {
        JsonObject body = new JsonObject();
        body.addProperty("okey", false);
        body.addProperty("error", error);
        body.addProperty("errorCode", errorCode);
        return body;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * 单独运行：参数为端口，缺省取一个空闲端口；启动后打印地址
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        System.out.println("Point the app at it with -Drepair.server.url=" + server.baseUrl());
        Thread.currentThread().join();
    }
}
