/*
 * Stand-in for the translation web service, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the general translation API and the picture translation API as the app
 * calls them. Text goes through the glossary (Glossary); the text in a picture is read by Debian's
 * tesseract. Run in-process by the start and the tests.
 */
package stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves two service endpoints on a loopback port picked at start. Each endpoint checks the appid
 * and MD5 sign from its fields and answers in JSON. Text is rendered word by word through the
 * glossary, and the text in a picture is read by the tesseract program, instead of by the
 * service's own translation and recognition.
 */
public class TranslationServer {
    private final String appId;
    private final String secretKey;
    private final HttpServer server;

    public TranslationServer(String appId, String secretKey) throws IOException {
        this.appId = appId;
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/trans/vip/translate", exchange -> answer(exchange, translate(form(exchange))));
        server.createContext("/api/trans/sdk/picture", exchange -> answer(exchange, picture(multipart(exchange))));
        server.start();
    }

    /** The address that Const.BASE_URL is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, Object> translate(Map<String, byte[]> params) {
        String q = text(params, "q");
        String salt = text(params, "salt");
        if (!appId.equals(text(params, "appid")) || !md5(appId + q + salt + secretKey).equals(text(params, "sign"))) {
            return error("54001", "Invalid Sign");
        }
        if (q.isEmpty()) {
            return error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        }
        String from = text(params, "from");
        String to = text(params, "to");
        List<Map<String, String>> results = new ArrayList<>();
        for (String line : q.split("\n")) {
            // The from field is echoed as sent, so a request with from set to auto gets auto back,
            // where the real service reports the language it detected.
            results.add(Map.of("src", line, "dst", Glossary.translate(line, from, to)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("from", from);
        answer.put("to", to);
        answer.put("trans_result", results);
        return answer;
    }

    private Map<String, Object> picture(Map<String, byte[]> params) throws IOException {
        byte[] image = params.getOrDefault("image", new byte[0]);
        String sign = md5(text(params, "appid") + md5(image) + text(params, "salt") + text(params, "cuid")
                + text(params, "mac") + secretKey);
        if (!appId.equals(text(params, "appid")) || !sign.equals(text(params, "sign"))) {
            return error("54001", "Invalid Sign");
        }
        String source = ocr(image);
        if (source.isEmpty()) {
            return error("69006", "No text found in the picture");
        }
        String from = text(params, "from");
        String to = text(params, "to");
        Map<String, Object> answer = error("0", "success");
        // The data field carries only the summed source and result, without the service's
        // per-region content entries.
        answer.put("data", Map.of("from", from, "to", to, "sumSrc", source,
                "sumDst", Glossary.translate(source, from, to)));
        return answer;
    }

    /** Reads the text in the picture with tesseract, on one line. */
    private static String ocr(byte[] image) throws IOException {
        Path file = Files.createTempFile("picture", ".img");
        try {
            Files.write(file, image);
            Process process = new ProcessBuilder("tesseract", file.toString(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return text.trim().replaceAll("\\s+", " ");
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.delete(file);
        }
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_msg", message);
        return answer;
    }

    private static void answer(HttpExchange exchange, Map<String, Object> body) throws IOException {
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    /** The query and url-encoded form fields. */
    private static Map<String, byte[]> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, byte[]> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> params = new HashMap<>();
        if (type == null || !type.contains("boundary=")) {
            return params;
        }
        String delimiter = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the image bytes come back unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("\r\n" + java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headerEnd < 0 || name < 0 || name > headerEnd) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            params.put(key, part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return params;
    }

    private static String text(Map<String, byte[]> params, String name) {
        return new String(params.getOrDefault(name, new byte[0]), StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
