// The launcher's part that starts the backend stand-in (stubs/backend) in its own JVM, once per JVM, and points
// the app at it through the JVM's proxy and trust-store settings. Its output goes to target/backend.log.
package com.valmevex.diamond.host;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendProcess {

    static final File TARGET = new File(System.getProperty("host.target", System.getProperty("user.dir") + "/target"));
    static final File LOG = new File(TARGET, "backend.log");

    /** Starts the backend unless this JVM already did, and sets the proxy and trust-store properties. */
    public static synchronized void start() throws Exception {
        if (System.getProperty("http.proxyPort") != null) {
            return;
        }
        String classpath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classpath,
                "com.valmevex.diamond.backend.Backend", new File(TARGET, "backend-key.p12").getPath(), "changeit",
                new File(System.getProperty("user.dir"), "stubs/backend/seed.json").getPath());
        builder.redirectErrorStream(true).redirectOutput(LOG);
        final Process process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                process.destroy();
            }
        }));
        String port = null;
        for (int i = 0; i < 300 && port == null; i++) {
            Thread.sleep(100);
            port = find(Pattern.compile("^PORT (\\d+)$"));
        }
        if (port == null) {
            throw new IllegalStateException("the backend did not start: see " + LOG);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("javax.net.ssl.trustStore", new File(TARGET, "backend-trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** the backend's output so far */
    public static List<String> log() throws IOException {
        return Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8);
    }

    /** the last SMS code the backend's SMS gateway stand-in printed for that phone */
    public static String smsCode(String phone) throws IOException {
        return find(Pattern.compile("^SMS to " + phone + ": (\\d+)$"));
    }

    static String find(Pattern pattern) throws IOException {
        String found = null;
        if (LOG.exists()) {
            for (String line : log()) {
                Matcher m = pattern.matcher(line);
                if (m.matches()) {
                    found = m.group(1);
                }
            }
        }
        return found;
    }
}
