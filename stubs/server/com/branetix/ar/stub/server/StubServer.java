/*
 * Stand-in for the app's server: the API host of ApiHelper.BASE_API (/api/...), the upload host
 * of UploadARScanLoader (/m/upload), the id98 identity/bank-card/phone checks of BankLoader and
 * AuthenticationActivity (/api/idcard, /api/v2/bankcard, /api/cellphone) and the catalogue host
 * of ArBaiKeClassifActivity (/main/js/bkcatalist.js). It runs on 127.0.0.1 and keeps all data in
 * memory (Store); the app reaches it through the system property "ar.server" (OkHttpManager keeps
 * each request's path and query). Files it stores are served back from its own host.
 * Merchant-only data (activities, one-yuan, goods, banks, categories, a demo merchant) comes from
 * seed.json on the class path; its pictures are patterns this server draws, not real photos (so is
 * the photo a new account gets). The invite QR code is a real one (ZXing).
 */
package com.branetix.ar.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {
    private final HttpServer http;
    private final String base;
    private final Store store;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private int fileCount;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(base, new String(readAll(StubServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a free loopback port. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** "http://127.0.0.1:PORT/", the value for the system property "ar.server". */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts the server (on the port given as first argument, else a free one) and prints its URL. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    // ------------------------------------------------------------------ calls for tests

    /** The payment service reports order orno (UserCz or an envelope paid by Alipay/WeChat) paid:
     *  a recharge is credited to the balance, an envelope goes out. False if unknown or paid. */
    public synchronized boolean markPaid(String orno) {
        return store.markPaid(orno);
    }

    /** The SMS code last sent to phone (GetCode), or null. */
    public synchronized String smsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Records that user mid invited user inviteeMid (listed by XjUser). */
    public synchronized void addInvite(String mid, String inviteeMid) {
        store.addInvite(mid, inviteeMid);
    }

    /** Records an earning of money ("1.50") for mid from fromMid (listed by SyInfo) and credits it. */
    public synchronized void addEarning(String mid, String fromMid, String money) {
        store.addEarning(mid, fromMid, money);
    }

    /** The user's balance ("12.30"), or null for an unknown user. */
    public synchronized String balance(String mid) {
        BigDecimal balance = store.balance(mid);
        return balance == null ? null : Store.fmt(balance);
    }

    // ------------------------------------------------------------------ requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            List<Part> parts = new ArrayList<>();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            } else if (type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class).entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else if (type.startsWith("multipart/")) {
                parts = multipart(body, match(type, "boundary=\"?([^\";]+)"));
            }
            Object reply;
            synchronized (this) {
                reply = route(path, p, parts);
            }
            if (reply == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof Object[]) {
                send(ex, 200, (String) ((Object[]) reply)[0], (byte[]) ((Object[]) reply)[1]);
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A JSON-able map, an {contentType, bytes} pair, or null for 404. */
    private Object route(String path, Map<String, String> p, List<Part> parts) {
        switch (path) {
            case "/api/app/filehandler.ashx": return upload(parts, "file", "files/");
            case "/m/upload": return upload(parts, "upFile", "img/");
            case "/api/appAlipay/pay.ashx": return store.payOrder(p);
            // The code here depends only on the form of the details. Any non-blank name with an ID
            // number whose check character is right passes, and the same holds for the phone and
            // the Luhn-valid card number checked below. The id98 service is an identity check,
            // which decides whether the details belong to one person rather than whether each is
            // well formed.
            case "/api/idcard": return id98(isName(p.get("name")) && isIdNumber(p.get("cardno")), p);
            case "/api/cellphone": return id98(isName(p.get("name")) && isIdNumber(p.get("cardno")) && isPhone(p.get("phone")), p);
            case "/api/v2/bankcard": return id98(isName(p.get("name")) && isIdNumber(p.get("idcardno"))
                    && isBankCard(p.get("bankcardno")) && isPhone(p.get("tel")), p);
            case "/main/js/bkcatalist.js": return store.categories();
            default: break;
        }
        if (path.startsWith("/api/") && path.endsWith(".ashx")) {
            return store.action(path, p);
        }
        if (path.startsWith("/files/qr-") && path.endsWith(".png")) {
            String mid = path.substring("/files/qr-".length(), path.length() - 4);
            return store.users.containsKey(mid) ? new Object[]{"image/png", qrCode(Store.INVITE_LINK + mid)} : null;
        }
        if (path.startsWith("/files/") || path.startsWith("/img/")) {
            String name = path.substring(path.indexOf('/', 1) + 1);
            return files.containsKey(name) ? new Object[]{mimeType(name), files.get(name)} : null;
        }
        if (path.startsWith("/seed/")) {
            // Seed pictures are drawn from their name; other seed files (videos, models) are only
            // named placeholders.
            return path.endsWith(".png") ? new Object[]{"image/png", pattern(path)}
                    : new Object[]{mimeType(path), ("stand-in file " + path).getBytes(StandardCharsets.UTF_8)};
        }
        if (path.startsWith("/page/")) {
            String html = page(path);
            return html == null ? null : new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return null;
    }

    /** Stores each part named partName and answers its URL: FileEntity (filePath, comma-joined)
     *  for app/filehandler.ashx, UploadImage (resultCode "0", resultData ".../img/NAME.jpg") for m/upload. */
    private Map<String, Object> upload(List<Part> parts, String partName, String dir) {
        StringBuilder urls = new StringBuilder();
        for (Part part : parts) {
            if (partName.equals(part.name)) {
                String ext = part.filename != null && part.filename.contains(".")
                        ? part.filename.substring(part.filename.lastIndexOf('.')) : ".jpg";
                String name = "f" + (++fileCount) + "_" + System.currentTimeMillis() + ext;
                files.put(name, part.data);
                urls.append(urls.length() > 0 ? "," : "").append(base).append(dir).append(name);
            }
        }
        Map<String, Object> r = new HashMap<>();
        if (dir.equals("img/")) {
            r.put("resultCode", urls.length() > 0 ? "0" : "1");
            r.put("resultData", urls.toString());
            return r;
        }
        r = Store.reply(urls.length() > 0 ? "0000" : "0001", urls.length() > 0 ? "上传成功" : "没有文件");
        r.put("filePath", urls.toString());
        return r;
    }

    /** id98's answer: isok 1 (request served), code 1 when the details check out, 2 when not. */
    private static Map<String, Object> id98(boolean match, Map<String, String> p) {
        Map<String, Object> r = new HashMap<>();
        // Any non-empty appkey gives isok 1 in this stub. A real service would refuse a key it
        // does not recognise.
        r.put("isok", Store.empty(p.get("appkey")) ? 0 : 1);
        r.put("code", match ? 1 : 2);
        Map<String, String> data = new HashMap<>(p);
        data.remove("appkey");
        r.put("data", data);
        return r;
    }

    /** Pages the server links to: a picture-text attachment, a baike entry, an envelope's share page. */
    private String page(String path) {
        String[] seg = path.split("/");
        if (seg.length != 4) {
            return null;
        }
        Map<String, String> record;
        switch (seg[2]) {
            case "hudong":
                record = store.annexes.get(seg[3]);
                if (record == null) {
                    return null;
                }
                // A picture-text article's content is the rich editor's HTML, its pictures within.
                boolean rich = "pic".equals(record.get("type"));
                return html(record.get("title"), rich ? "" : record.get("fenmianimg"), record.get("content"), rich);
            case "baike":
                record = store.baike.get(seg[3]);
                if (record == null) {
                    return null;
                }
                Map<String, String> annex = store.annexes.get(record.get("typeid"));
                String images = record.get("bk_imgurl") + (annex != null && "pic".equals(annex.get("type")) ? "," + annex.get("fenmianimg") : "");
                return html(record.get("bk_title"), images, store.baikeText(record), false);
            case "hb":
                record = store.envelopes.get(seg[3]);
                Map<String, String> poster = record == null ? null : store.users.get(record.get("mid"));
                return record == null ? null : html((poster == null ? "" : poster.get("name")) + "的红包", record.get("imgurl"), record.get("message"), false);
            default:
                return null;
        }
    }

    /** A page of the title, pictures and text: plain text is escaped, HTML (rich) goes in as it is. */
    private static String html(String title, String images, String text, boolean rich) {
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
        for (String img : String.valueOf(images).split(",")) {
            if (img.startsWith("http")) {
                s.append("<img src=\"").append(esc(img)).append("\" style=\"max-width:100%\">");
            }
        }
        return s.append(rich ? String.valueOf(text) : "<p>" + esc(text) + "</p>").append("</body></html>").toString();
    }

    /** The invite QR code: a QR code of the text that a scanner reads (ZXing), its quiet zone included. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            return png(matrix.getWidth(), matrix::get);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A PNG drawn from the text's bytes: a 29x29 grid whose cell i is dark when bit i (cycling)
     * of the UTF-8 bytes is set, with three corner squares like a QR code. It stands for the seed
     * pictures; it is not a QR code a scanner can read.
     */
    static byte[] pattern(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int n = 29;
        return png(n, (x, y) -> {
            int cx = x < 7 ? x : x >= n - 7 ? x - (n - 7) : -1, cy = y < 7 ? y : y >= n - 7 ? y - (n - 7) : -1;
            boolean corner = cx >= 0 && cy >= 0 && !(x >= n - 7 && y >= n - 7);
            int bit = (y * n + x) % (bytes.length * 8);
            return corner ? Math.max(Math.abs(cx - 3), Math.abs(cy - 3)) != 2
                    : (bytes[bit / 8] >> (7 - bit % 8) & 1) == 1;
        });
    }

    /** An n x n grid of 8-pixel cells, black where dark(x, y), on white. */
    private static byte[] png(int n, BiPredicate<Integer, Integer> dark) {
        int cell = 8;
        BufferedImage img = new BufferedImage(n * cell, n * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, n * cell, n * cell);
        g.setColor(Color.BLACK);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                if (dark.test(x, y)) {
                    g.fillRect(x * cell, y * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ checks (id98)

    static boolean isPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    private static boolean isName(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** An 18-character resident ID number with a correct GB 11643 check character. */
    static boolean isIdNumber(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    /** 12 to 19 digits passing the Luhn check. */
    static boolean isBankCard(String s) {
        if (s == null || !s.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(s.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    /** Great-circle distance in metres. */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** multipart/form-data parts; names and filenames read from each Content-Disposition. */
    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0 && pos + delimiter.length + 2 <= body.length && body[pos + delimiter.length] != '-') {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = match(headers, "[ ;]name=\"([^\"]*)\"");
            part.filename = match(headers, "filename=\"([^\"]*)\"");
            part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            into.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String enc(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String mimeType(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
