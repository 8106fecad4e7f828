// The start command's entry (run by ./start through JUnit, outside the test suite): opens the launcher activity,
// or the exported activity named by -Dhost.activity as `am start` does, then reads commands from standard input:
//   screen | tap ID | type ID TEXT | item ID N | enter ID | drag ID DY | back | wait S | picture FILE | message FROM TEXT
// (ID#k: the k-th visible view with that id)
// After each it settles and prints any toast, new SMS codes from the backend, and the screen.
package com.valmevex.diamond.host;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        String name = System.getProperty("host.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            String packageName = RuntimeEnvironment.getApplication().getPackageName();
            String className = name.startsWith(".") ? packageName + name
                    : name.contains(".") ? name : packageName + ".activity." + name;
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(packageName, className), PackageManager.GET_META_DATA);
            if (!info.exported) {
                System.out.println("not exported: " + className);
                return;
            }
            intent = new Intent().setClassName(packageName, className);
        }
        int logSeen = 0;
        int openedSeen = 0;
        host.start(intent);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line = "screen";
        do {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap": host.tap(words[1]); break;
                    case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "item": host.item(words[1], Integer.parseInt(words[2])); break;
                    case "enter": host.enter(words[1]); break;
                    case "drag": host.drag(words[1], Integer.parseInt(words[2])); break;
                    case "picture": host.picture(new java.io.File(words[1])); break;
                    case "message": host.message(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": host.back(); break;
                    case "wait": host.waitSeconds(Long.parseLong(words[1])); break;
                    case "screen": case "": host.settle(); break;
                    default: System.out.println("commands: screen | tap ID | type ID TEXT | item ID N | enter ID"
                            + " | drag ID DY | back | wait S | picture FILE | message FROM TEXT   (ID#k: the k-th view with that id)");
                }
            } catch (RuntimeException | java.io.IOException e) {
                System.out.println("(" + e + ")");
            }
            for (; openedSeen < host.opened.size(); openedSeen++) {
                System.out.println("opened: " + host.opened.get(openedSeen));
            }
            for (String toast : host.toasts()) {
                System.out.println("toast: " + toast);
            }
            java.util.List<String> log = BackendProcess.log();
            for (; logSeen < log.size(); logSeen++) {
                if (log.get(logSeen).startsWith("SMS to ")) {
                    System.out.println("backend: " + log.get(logSeen));
                }
            }
            System.out.print(host.screen());
            System.out.print("> ");
            System.out.flush();
        } while ((line = in.readLine()) != null);
        System.out.println();
    }
}
