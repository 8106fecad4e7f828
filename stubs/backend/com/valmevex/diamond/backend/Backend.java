// Stand-in for the app's PHP backend (index.php?m=ApiUser&c=..&a=..), run as its own process on 127.0.0.1.
// The app reaches it through the JVM's proxy settings: plain http arrives as an absolute-URL request,
// https as CONNECT host:443, which is answered 200 and then served inside TLS with the key the build makes.
//
// Every API answer is HTTP 200 with the envelope the app's callbacks read:
//   {"status":"success"|"failed", "code":"<string>", "msg":"<text>", "data":<payload>}
// A failure carries the code the app checks (e.g. "0441", "7003", "7004" for CheckOrderPay).
// Each API call is logged as: c/a scheme://host {params} -> status code
// m=Wap pages answer a minimal HTML page naming what they are; any other GET (image URLs) a blank PNG,
// or the picture uploaded under that path.
package com.valmevex.diamond.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class Backend {

    /** A refused request: answered with status "failed" and this code. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final byte[] BLANK_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    final Store store;
    final SSLContext tls;

    Backend(Store store, SSLContext tls) {
        this.store = store;
        this.tls = tls;
    }

    /** args: keystore.p12 password seed.json [port] */
    public static void main(String[] args) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(args[0]);
        ks.load(in, args[1].toCharArray());
        in.close();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, args[1].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        final Backend backend = new Backend(Store.load(args[2]), tls);
        ServerSocket server = new ServerSocket(args.length > 3 ? Integer.parseInt(args[3]) : 0, 50,
                InetAddress.getLoopbackAddress());
        System.out.println("PORT " + server.getLocalPort());
        System.out.flush();
        while (true) {
            final Socket socket = server.accept();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    backend.serveConnection(socket);
                }
            }).start();
        }
    }

    void serveConnection(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String line = readLine(in);
            if (line != null && line.startsWith("CONNECT ")) {
                String host = line.split(" ")[1].split(":")[0];
                readHeaders(in);
                OutputStream out = socket.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, 443, true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                serveRequests(ssl.getInputStream(), ssl.getOutputStream(), "https://" + host, readLine(ssl.getInputStream()));
            } else {
                serveRequests(in, socket.getOutputStream(), null, line);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    void serveRequests(InputStream in, OutputStream rawOut, String origin, String line) throws IOException {
        OutputStream out = new BufferedOutputStream(rawOut);
        while (line != null && !line.isEmpty()) {
            String[] parts = line.split(" ");
            Map<String, String> headers = readHeaders(in);
            byte[] body = readBody(in, headers);
            String target = parts[1];
            String url = target.startsWith("/") ? (origin != null ? origin : "http://" + headers.get("host")) + target : target;
            Req req = new Req(url, headers.get("content-type"), body);
            byte[] answer;
            String type;
            if ("Wap".equals(req.query.get("m"))) {
                type = "text/html; charset=utf-8";
                answer = wapPage(req).getBytes(StandardCharsets.UTF_8);
            } else if ("ApiUser".equals(req.query.get("m"))) {
                type = "application/json; charset=utf-8";
                answer = api(req).getBytes(StandardCharsets.UTF_8);
            } else {
                type = "image/png";
                answer = store.file(req.path);
                if (answer == null) {
                    answer = BLANK_PNG;
                }
            }
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + answer.length
                    + "\r\nConnection: keep-alive\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(answer);
            out.flush();
            line = readLine(in);
        }
    }

    String api(Req req) {
        String c = req.query.get("c");
        String a = req.query.get("a");
        JsonObject envelope = new JsonObject();
        try {
            Method method = Class.forName(Backend.class.getPackage().getName() + "." + c + "Api")
                    .getMethod(a, Store.class, Req.class);
            Object data;
            synchronized (store) {
                data = method.invoke(null, store, req);
            }
            envelope.addProperty("status", "success");
            envelope.addProperty("code", "200");
            envelope.addProperty("msg", "ok");
            envelope.add("data", data == null ? JsonNull.INSTANCE
                    : data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            envelope = failed("404", "no such api: " + c + "/" + a);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Fail) {
                envelope = failed(((Fail) e.getCause()).code, e.getCause().getMessage());
            } else {
                e.getCause().printStackTrace();
                envelope = failed("500", String.valueOf(e.getCause()));
            }
        } catch (IllegalAccessException e) {
            envelope = failed("500", e.toString());
        }
        System.out.println(c + "/" + a + " " + req.origin + " " + req.params + " -> " + envelope.get("status").getAsString()
                + " " + envelope.get("code").getAsString());
        return envelope.toString();
    }

    static JsonObject failed(String code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", "failed");
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.addProperty("data", "");
        return envelope;
    }

    String wapPage(Req req) {
        StringBuilder what = new StringBuilder(req.query.get("c") + "/" + req.query.get("a"));
        for (Map.Entry<String, String> e : req.query.entrySet()) {
            if (!e.getKey().equals("m") && !e.getKey().equals("c") && !e.getKey().equals("a")) {
                what.append(' ').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String title = store.wapTitle(req.query.get("c") + "/" + req.query.get("a"));
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + what + "</p></body></html>";
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("ISO-8859-1");
    }

    static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return headers;
    }

    static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            int size;
            while ((size = Integer.parseInt(readLine(in).trim(), 16)) > 0) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readHeaders(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readFully(in, Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                throw new IOException("short body");
            }
            read += n;
        }
        return bytes;
    }
}
