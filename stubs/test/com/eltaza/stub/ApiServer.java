// Stands in for the app's API hosts (streams, streamhub, tv-stream) and channel-list links, on 127.0.0.1.
package com.eltaza.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiServer implements HttpHandler {
    /** name, groupspec, viewers, language, has_epg, then the titles of its hour-long shows, the first begun half an hour ago (on JUST_BEGUN a minute before the request). */
    private static final String[][] CHANNELS = {
        {"Das Erste", "daserste", "1200", "de", "1", "Nachrichten", "Tatort", "Sportschau"},
        {"Arte", "arte", "300", "fr", "1", "Doku", "Konzert", "Doku"},
        {"Kanal S\u00fcd", "kanalsued", "40", "de", "0"}};
    /** time offset to now (s), language, text */
    private static final String[][] MESSAGES = {
        {"-7200", "de", "Willkommen"}, {"-60", "de", "Neue Sender"}, {"-60", "en", "New channels"}};
    public static final String USER = "otr@example.org";
    public static final String PASSWORD = "secret";
    private static final String[] WISHLIST = {"Tatort", "Konzert"};
    private static final String JUST_BEGUN = "Arte";
    private static final String AUTH = "Basic bm86YXV0aA==";

    private final HttpServer server;
    private final long now = System.currentTimeMillis() / 1000;
    private final Map<String, String> lists = new HashMap<String, String>();
    private final List<JSONObject> feedback = new ArrayList<JSONObject>();
    private String session = null;
    private volatile boolean refuseFeedback = false;
    private volatile boolean authRequired = false;
    private volatile int nextStatus = 0;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        String base = "http://127.0.0.1:" + getPort() + "/live/";
        lists.put("a.xml", list(1000, "Eins", base + "1.f4m", "Zwei", base + "2.f4m"));
        lists.put("b.xml", list(2000, "Eins HD", base + "1.f4m", "Drei", base + "3.f4m"));
        lists.put("c.xml", list(500, "Zwei alt", base + "2.f4m"));
    }

    public int getPort() { return server.getAddress().getPort(); }
    public void start() { server.start(); }
    public void stop() { server.stop(0); }

    /** Feedback posts are answered with ERROR instead of OK. */
    public void setRefuseFeedback(boolean refuse) { refuseFeedback = refuse; }
    /** Requests without the guest Basic authorization get 401 with a Basic challenge. */
    public void setAuthRequired(boolean required) { authRequired = required; }
    /** The next request gets this status and an empty body. */
    public void answerNext(int status) { nextStatus = status; }
    public synchronized List<JSONObject> getFeedback() { return new ArrayList<JSONObject>(feedback); }

    private static String list(long timestamp, String... nameUrl) {
        StringBuilder xml = new StringBuilder("<channels><timestamp>" + timestamp + "</timestamp>");
        for (int i = 0; i < nameUrl.length; i += 2) {
            xml.append("<channel><name>").append(nameUrl[i]).append("</name><url>").append(nameUrl[i + 1]).append("</url></channel>");
        }
        return xml.append("</channels>").toString();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = nextStatus;
        nextStatus = 0;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (status == 0 && authRequired && !AUTH.equals(auth)) {
            ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"api\"");
            status = 401;
        }
        try {
            if (status != 0) {
                send(ex, status, "text/plain", new byte[0]);
            } else {
                answer(ex, ex.getRequestURI().getRawPath().split("/"));
            }
        } catch (JSONException e) {
            send(ex, 400, "text/plain", new byte[0]);
        } catch (NumberFormatException e) {
            send(ex, 400, "text/plain", new byte[0]);
        }
    }

    private void answer(HttpExchange ex, String[] p) throws IOException, JSONException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/streams/channel/get_list/")) {
            JSONObject list = new JSONObject();
            for (int i = 0; i < CHANNELS.length; i++) {
                list.put(String.valueOf(i), channel(CHANNELS[i]));
            }
            json(ex, list.toString());
        } else if (path.startsWith("/streams/channel/get_epg/") && p.length == 5) {
            String[] c = find(URLDecoder.decode(p[4], "UTF-8"));
            JSONArray shows = new JSONArray();
            for (int i = 5; c != null && i < c.length; i++) {
                shows.put(new JSONObject().put("id", i).put("title", c[i]).put("description", c[i] + " (" + c[0] + ")")
                        .put("start", start(c, i)).put("end", start(c, i) + 3600));
            }
            json(ex, shows.length() == 0 ? "[]" : new JSONObject().put("epg", shows).toString());
        } else if (path.startsWith("/streamhub/channel/get_recordings/") && p.length == 5) {
            String[] c = find(URLDecoder.decode(p[4], "UTF-8"));
            JSONArray recs = new JSONArray();
            for (int i = 5; c != null && i < c.length; i++) {
                recs.put(new JSONObject().put("epg_id", i).put("title", c[i]).put("description", c[0])
                        .put("start", start(c, i) - 86400).put("end", start(c, i) - 82800).put("file_request", c[1] + "/" + i + ".mp4"));
            }
            json(ex, recs.length() == 0 ? "[]" : new JSONObject().put("recordings", recs).toString());
        } else if (path.startsWith("/streamhub/messages/get/") && p.length >= 6) {
            JSONArray messages = new JSONArray();
            for (String[] m : MESSAGES) {
                long time = now + Long.parseLong(m[0]);
                if (time > Long.parseLong(p[4]) && m[1].equals(p[5])) {
                    messages.put(new JSONObject().put("message", m[2]).put("time", time));
                }
            }
            json(ex, messages.toString());
        } else if (path.equals("/streamhub/feedback/add/") && ex.getRequestMethod().equals("POST")) {
            String form = new String(read(ex.getRequestBody()), "ISO-8859-1");
            JSONObject report = form.startsWith("data=") ? new JSONObject(URLDecoder.decode(form.substring(5), "ISO-8859-1")) : null;
            boolean ok = !refuseFeedback && report != null && report.optJSONArray("feedback") != null;
            if (ok) {
                synchronized (this) {
                    feedback.add(report);
                }
            }
            send(ex, 200, "text/plain", (ok ? "OK" : "ERROR").getBytes("US-ASCII"));
        } else if (path.equals("/streamhub/otr/login/")) {
            String query = ex.getRequestURI().getRawQuery();
            if (("email=" + encode(USER) + "&password=" + encode(PASSWORD)).equals(query)) {
                session = Long.toHexString(System.nanoTime());
                ex.getResponseHeaders().add("Set-Cookie", "otr=" + session + "; Path=/");
                xml(ex, "<user><id>7</id></user>");
            } else {
                xml(ex, "<error>login failed</error>");
            }
        } else if (path.equals("/streamhub/otr/wishlist/")) {
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (session == null || cookie == null || !cookie.contains("otr=" + session)) {
                send(ex, 403, "text/plain", new byte[0]);
                return;
            }
            StringBuilder wishlist = new StringBuilder("<wishlist>");
            for (String title : WISHLIST) {
                wishlist.append("<title>").append(title).append("</title>");
            }
            xml(ex, wishlist.append("</wishlist>").toString());
        } else if (path.startsWith("/lists/") && lists.containsKey(path.substring(7))) {
            xml(ex, lists.get(path.substring(7)));
        } else if (path.equals("/tv-stream/files/get_flash.php") && String.valueOf(ex.getRequestURI().getQuery()).matches("sdk=\\d+&cpu=\\d+&cpufull=.*")) {
            byte[] apk = new byte[64 * 1024];
            byte[] head = ("flash player for " + ex.getRequestURI().getQuery() + "\n").getBytes("UTF-8");
            System.arraycopy(head, 0, apk, 0, head.length);
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private long start(String[] c, int show) {
        return (c[0].equals(JUST_BEGUN) ? System.currentTimeMillis() / 1000 - 60 : now - 1800) + (show - 5) * 3600;
    }

    private String[] find(String name) {
        for (String[] c : CHANNELS) {
            if (c[0].equals(name)) {
                return c;
            }
        }
        return null;
    }

    private JSONObject channel(String[] c) throws JSONException {
        JSONObject json = new JSONObject().put("channelname", c[0]).put("groupspec", c[1]).put("viewer", c[2])
                .put("language", c[3]).put("origin", c[3]).put("image", "").put("epgoffset", 0).put("has_epg", Integer.parseInt(c[4]));
        if (c[4].equals("1")) {
            json.put("currenttitle", c[5]).put("start", start(c, 5)).put("end", start(c, 5) + 3600);
        }
        return json;
    }

    private static String encode(String s) throws IOException {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** JSON in ASCII: other characters as \\u escapes. */
    private static void json(HttpExchange ex, String json) throws IOException {
        StringBuilder ascii = new StringBuilder();
        for (char c : json.toCharArray()) {
            ascii.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        send(ex, 200, "application/json", ascii.toString().getBytes("US-ASCII"));
    }

    /** XML in ASCII: other characters as character references. */
    private static void xml(HttpExchange ex, String xml) throws IOException {
        StringBuilder ascii = new StringBuilder();
        for (char c : xml.toCharArray()) {
            ascii.append(c < 128 ? String.valueOf(c) : "&#" + (int) c + ";");
        }
        send(ex, 200, "text/xml", ascii.toString().getBytes("US-ASCII"));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
