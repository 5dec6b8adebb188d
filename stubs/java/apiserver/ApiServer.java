/*
 * A small working replacement of the app's API server, for runs and tests on this machine. It answers
 * the paths the app asks, computed from its data (by default /apiserver/data.json on the class path)
 * and the request; replies are {"code":0,"data":...,"msg":"ok"}.
 * Run alone: java -cp <classes>:<fastjson jar> apiserver.ApiServer [port]   (port 8089 by default)
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class ApiServer {
    private final JSONObject data;
    private final JSONArray videos;
    private HttpServer server;
    private int codeCount = 0;

    /** dataJson: {"teacher":{...},"videos":[...],"watchinfo":{"<mv_id>":[...]},"indexview":{...},"mycourses":{...}} */
    public ApiServer(String dataJson) {
        data = JSON.parseObject(dataJson);
        videos = data.containsKey("videos") ? data.getJSONArray("videos") : new JSONArray();
    }

    public static String defaultData() {
        return new Scanner(ApiServer.class.getResourceAsStream("/apiserver/data.json"), "UTF-8").useDelimiter("\\A").next();
    }

    /** Listens on 127.0.0.1:port (0 = a free port). */
    public ApiServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleRequest(exchange);
            }
        });
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handleRequest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject reply = answer(path, query(exchange.getRequestURI().getRawQuery()));
        byte[] body = (reply == null ? reply(404, null, "接口不存在: " + path) : reply).toJSONString()
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply for a path, or null when the path is unknown. */
    private JSONObject answer(String path, Map<String, String> params) {
        if (path.equals("/v1/api/minvideo/videostea")) {
            int limit = toInt(params.get("limit"), 20);
            int page = toInt(params.get("curpage"), 1);
            int from = Math.min(videos.size(), Math.max(0, (page - 1) * limit));
            return reply(0, videos.subList(from, Math.min(videos.size(), Math.max(from, page * limit))), "ok");
        } else if (path.equals("/v1/api/minvideo/videoinfo") || path.equals("/v1/api/minvideo/watchinfo")) {
            JSONObject video = null;
            for (int i = 0; i < videos.size(); i++) {
                if (videos.getJSONObject(i).getString("mv_id").equals(params.get("mvid"))) {
                    video = videos.getJSONObject(i);
                }
            }
            if (video == null) {
                return reply(1001, null, "视频不存在");
            }
            if (path.endsWith("watchinfo")) {
                JSONObject watchInfo = data.getJSONObject("watchinfo");
                Object classes = watchInfo == null ? null : watchInfo.get(video.getString("mv_id"));
                return reply(0, classes == null ? new JSONArray() : classes, "ok");
            }
            video.put("mv_visitCount", String.valueOf(toInt(video.getString("mv_visitCount"), 0) + 1));
            JSONObject detail = (JSONObject) video.clone();
            if (data.containsKey("teacher")) {
                detail.putAll(data.getJSONObject("teacher"));
            }
            return reply(0, detail, "ok");
        } else if (path.equals("/v1/api/common/indexview")) {
            return reply(0, data.get("indexview"), "ok");
        } else if (path.equals("/v1/api/userstep/workcode")) {
            return reply(0, "wc" + params.getOrDefault("type", "") + "-" + ++codeCount, "ok");
        } else if (path.equals("/v1/api/teacher/mycourses")) {
            return reply(0, data.get("mycourses"), "ok");
        }
        return null;
    }

    private static JSONObject reply(int code, Object result, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("data", result); // a null data is left out of the JSON text
        reply.put("msg", msg);
        return reply;
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8"));
        }
        return params;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        System.out.println("API server at " + new ApiServer(defaultData()).start(port).getUrl());
    }
}
