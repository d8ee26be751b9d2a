package repairserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 故障码：乘用车故障码（按品牌分页签）、商用车故障码搜索、详情页（由本服务器提供）和纠错
 */
final class FaultCodeArea implements StandInServer.Area {

    /** 一个故障码 */
    static final class Code {
        long id;
        String code;
        int brandId;
        String brand;
        String name;
        String categoryText;
        int seriesId;
        String series;
        String applicable;
        String description;
        String cause;
        String solution;
    }

    private final Map<Long, Code> carCodes = new LinkedHashMap<>();
    private final Map<Long, Code> truckCodes = new LinkedHashMap<>();
    private final List<JsonObject> corrections = new ArrayList<>();

    @Override
    public void register(StandInServer s) {
        com.google.gson.Gson gson = Store.gson();
        s.store().seed.getAsJsonArray("carFaultCodes").forEach(e -> {
            Code x = gson.fromJson(e, Code.class);
            carCodes.put(x.id, x);
        });
        s.store().seed.getAsJsonArray("truckFaultCodes").forEach(e -> {
            Code x = gson.fromJson(e, Code.class);
            truckCodes.put(x.id, x);
        });

        s.open("rest/v1/faultcode/fetchWholeCarFaultCode.action", c -> {
            String code = normal(c.required("请输入故障码", "code"));
            JsonArray tabs = new JsonArray();
            Code first = null;
            for (Code x : carCodes.values()) {
                if (normal(x.code).equals(code)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("faultCodeId", x.id);
                    o.addProperty("brandId", x.brandId);
                    o.addProperty("code", x.code);
                    o.addProperty("name", x.brand);
                    o.addProperty("selected", first == null);
                    tabs.add(o);
                    first = first == null ? x : first;
                }
            }
            if (first == null) {
                throw ApiError.fail("没有找到故障码 " + code);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", first.code);
            o.add("brands", tabs);
            o.add("firstFaultCode", detail(first));
            return o;
        });
        s.open("rest/v1/faultcode/fetchOneCarFaultCode.action", c -> detail(require(carCodes, c.lng("faultCodeId"))));
        s.open("rest/v1/faultcode/fetchWholeTruckFaultCode.action", c -> {
            String code = normal(c.required("请输入故障码", "code"));
            JsonArray list = new JsonArray();
            for (Code x : truckCodes.values()) {
                if (normal(x.code).contains(code) || x.name.contains(code)) {
                    list.add(truck(x));
                }
            }
            JsonObject o = new JsonObject();
            o.add("faultCodes", list);
            return o;
        });
        s.open("rest/v1/faultcode/fetchTruckFaultCodeDetail.action", c -> {
            Code x = require(truckCodes, c.lng("faultCodeId"));
            JsonObject o = new JsonObject();
            o.addProperty("url", c.server.baseUrl() + "faultcode/truck/" + x.id + ".html");
            JsonObject series = null;
            for (com.google.gson.JsonElement e : c.store.seed.getAsJsonArray("documentSeries")) {
                if (e.getAsJsonObject().get("id").getAsInt() == x.seriesId) {
                    series = e.getAsJsonObject().deepCopy();
                }
            }
            o.add("vehicleSeries", series);
            return o;
        });
        s.signedIn("rest/v1/faultcode/correctTruckFaultCode.action", c -> {
            Code x = require(truckCodes, c.lng("faultCodeId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", c.user().id);
            o.addProperty("faultCodeId", x.id);
            o.addProperty("content", c.required("请填写纠错内容", "content"));
            o.addProperty("ctime", System.currentTimeMillis());
            corrections.add(o);
            return null;
        });
        s.raw("/faultcode/truck/", ex -> page(s, ex));
    }

    /** 比较用的故障码：大写、去掉空白 */
    private static String normal(String code) {
        return code.toUpperCase().replaceAll("\\s+", "");
    }

    private static Code require(Map<Long, Code> codes, long id) {
        Code x = codes.get(id);
        if (x == null) {
            throw ApiError.notFound("故障码");
        }
        return x;
    }

    private static JsonObject detail(Code x) {
        JsonObject o = new JsonObject();
        o.addProperty("description", x.description);
        o.addProperty("cause", x.cause);
        o.addProperty("solution", x.solution);
        return o;
    }

    private static JsonObject truck(Code x) {
        JsonObject o = new JsonObject();
        o.addProperty("id", x.id);
        o.addProperty("code", x.code);
        o.addProperty("name", x.name);
        o.addProperty("brand", x.brand);
        o.addProperty("categoryText", x.categoryText);
        o.addProperty("series", x.series);
        o.addProperty("applicable", x.applicable);
        return o;
    }

    /** 商用车故障码详情页：/faultcode/truck/编号.html */
    private void page(StandInServer s, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/faultcode/truck/".length()).replace(".html", "");
        Code x = name.matches("\\d+") ? truckCodes.get(Long.parseLong(name)) : null;
        String html;
        if (x == null) {
            html = "<html><body><p>故障码不存在</p></body></html>";
        } else {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(x.code) + "</title></head><body>"
                    + "<h1>" + esc(x.code) + " " + esc(x.name) + "</h1>"
                    + "<p>品牌：" + esc(x.brand) + " " + esc(x.series) + "（" + esc(x.categoryText) + "）</p>"
                    + "<p>适用：" + esc(x.applicable) + "</p>"
                    + "<h2>故障描述</h2><p>" + esc(x.description) + "</p>"
                    + "<h2>可能原因</h2><p>" + esc(x.cause) + "</p>"
                    + "<h2>解决方法</h2><p>" + esc(x.solution) + "</p></body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(x == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
