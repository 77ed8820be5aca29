package com.ch.host;

import com.ch.server.Store;
import com.ch.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Host (not part of the app): the start command. Starts the server stand-in, opens the app from
 * the manifest's launcher activity under Robolectric, follows a steps file and prints after each
 * step the activity in front, its texts, any toast, dialog or permission prompt.
 *
 *   mvn -B test -Dtest=StartApp -Dsteps=stubs/host/steps/start.txt -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Steps, one a line ("#" starts a comment): click ID-NAME-OR-TEXT, hold ID-NAME-OR-TEXT (a long press),
 * type ID-NAME TEXT, item LIST-ID N, hold LIST-ID N, star ID-NAME N (of a rating bar, from 1),
 * pick FILE (the picture the phone's gallery or camera gives the app's next request for one),
 * sms ID-NAME (types the last code that the server stand-in sent by SMS), gps LAT LNG (the phone's
 * position, as its GPS reports it), swipe ID-NAME [back], back, wait MS, allow, deny (the
 * permission prompt), shot FILE.png (saved under -Dshots=DIR, by default target/shots). An
 * ID-NAME may be a field's hint, "field" for one with no id, and NAME#N the Nth (from 0) of that
 * name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Before
    public void startServer() throws Exception {
        StubServer.startOnce();
    }

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        List<String> lines = steps == null ? java.util.Collections.<String>emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        File shots = new File(System.getProperty("shots", "target/shots"));
        System.out.println("== start: the launcher");
        Phone phone = Phone.launch();
        System.out.print(phone.screen());
        int n = 0;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            n++;
            System.out.println("== " + n + ": " + line);
            String[] w = line.split("\\s+", 3);
            String arg = line.length() > w[0].length() ? line.substring(w[0].length()).trim() : "";
            switch (w[0]) {
                case "click":
                    phone.click(arg);
                    break;
                case "type":
                    phone.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "item":
                    phone.item(w[1], Integer.parseInt(w[2]));
                    break;
                case "hold":
                    if (w.length > 2 && w[2].matches("\\d+")) phone.hold(w[1], Integer.parseInt(w[2]));
                    else phone.hold(arg);
                    break;
                case "star":
                    phone.star(w[1], Integer.parseInt(w[2]));
                    break;
                case "pick":
                    phone.pick(new File(arg));
                    break;
                case "sms": {
                    Store store = StubServer.startOnce().store();
                    String code;
                    synchronized (store) {
                        List<Map<String, Object>> sent = store.table("sms_codes");
                        if (sent.isEmpty()) throw new IllegalStateException("no SMS has come");
                        code = Store.text(sent.get(sent.size() - 1).get("CODE"));
                    }
                    phone.type(w[1], code);
                    break;
                }
                case "swipe":
                    phone.swipe(w[1], w.length < 3 || !"back".equals(w[2]));
                    break;
                case "gps":
                    phone.gps(Double.parseDouble(w[1]), Double.parseDouble(w[2]));
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    phone.waitMs(Long.parseLong(arg));
                    break;
                case "allow":
                case "deny":
                    phone.answerPrompt("allow".equals(w[0]));
                    break;
                case "shot": {
                    File f = new File(arg).isAbsolute() ? new File(arg) : new File(shots, arg);
                    phone.shot(f);
                    System.out.println("  saved " + f.getAbsolutePath());
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.print(phone.screen());
        }
    }
}
