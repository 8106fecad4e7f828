// Part of the backend stand-in: one request, with its query and its url-encoded or multipart form.
package com.valmevex.diamond.backend;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** scheme://host of the request, for the URLs the answers name */
    public final String origin;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public Req(String url, String contentType, byte[] body) {
        URI uri = URI.create(url);
        origin = uri.getScheme() + "://" + uri.getHost();
        path = uri.getPath();
        decodeForm(uri.getRawQuery(), query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), params);
        }
    }

    /** the form value, or "" when it was not sent */
    public String get(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public boolean has(String key) {
        return !get(key).isEmpty();
    }

    /** the comma list sent under key (ids) */
    public List<String> list(String key) {
        return Arrays.asList(get(key).split(","));
    }

    static void decodeForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    void parseMultipart(String boundary, byte[] body) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, partStart, next - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String head = new String(part, 0, split, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
            String name = between(head, "name=\"", "\"");
            if (head.contains("filename=")) {
                files.put(name, content);
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    static String between(String text, String from, String to) {
        int i = text.indexOf(from) + from.length();
        return text.substring(i, text.indexOf(to, i));
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
