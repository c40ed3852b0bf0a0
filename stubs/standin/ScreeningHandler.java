package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Map;

/**
 * The stand-in server's call-screening endpoints.
 *
 * Caller lookup, GET /int-api/NUMBER?id=KEY[&list=NAME]: answers 200 with the verdict of the
 * number's line in int-api.txt (data folder), lines "NUMBER;VERDICT" or "NUMBER;VERDICT;LIST" (the
 * second kind only when the request names that list), VERDICT being the three characters the app
 * parses (e.g. "103": category 1 = unwanted, sub-category 3; "109" with a list: in that list);
 * "0" when no line matches; 403 without an id. Each request is appended to int-api.log.
 *
 * Blocked-call report, POST /secureRecieverv1.php with form fields num, time, app, app_id: appends
 * "num;time;app;app_id" to blocked-calls.txt and answers 200 (400 when num or app_id is missing).
 */
final class ScreeningHandler {
    private ScreeningHandler() {
    }

    static void register(StandInServer server) {
        File dir = server.dataDir();
        server.handle("/int-api/", exchange -> {
            String number = exchange.getRequestURI().getPath().substring("/int-api/".length());
            Map<String, String> query = StandInServer.fields(exchange.getRequestURI().getRawQuery());
            String id = query.getOrDefault("id", "");
            String list = query.getOrDefault("list", "");
            append(new File(dir, "int-api.log"), number + ";" + id + ";" + list);
            if (id.isEmpty()) {
                StandInServer.reply(exchange, 403, "no id");
                return;
            }
            String verdict = "0";
            File data = new File(dir, "int-api.txt");
            if (data.exists()) {
                for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.trim().split(";");
                    if (parts.length < 2 || !parts[0].equals(number)) continue;
                    if (parts.length > 2 && !parts[2].equals(list)) continue;
                    verdict = parts[1];
                    break;
                }
            }
            StandInServer.reply(exchange, 200, verdict);
        });
        server.handle("/secureRecieverv1.php", exchange -> {
            Map<String, String> form = StandInServer.fields(StandInServer.body(exchange));
            String num = form.getOrDefault("num", "");
            String appId = form.getOrDefault("app_id", "");
            if (num.isEmpty() || appId.isEmpty()) {
                StandInServer.reply(exchange, 400, "missing field");
                return;
            }
            append(new File(dir, "blocked-calls.txt"), num + ";" + form.getOrDefault("time", "") + ";" + form.getOrDefault("app", "") + ";" + appId);
            StandInServer.reply(exchange, 200, "");
        });
    }

    private static synchronized void append(File file, String line) throws IOException {
        Files.write(file.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
