package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The status screen's servers: the offline database download and the message of the day.
 * <ul>
 * <li>{@code GET /db/index}: the names of the files in the data folder's {@code db/}, one a line;
 * {@code GET /db/NAME}: that file as it is (404 if there is none); {@code HEAD} on either answers
 * 200 or 404 alone, for the app's host probe.</li>
 * <li>{@code POST /mc.php}: the data folder's {@code mc.txt} ("id;title;text;button;link") with
 * 200, or 204 when there is no such file.</li>
 * </ul>
 */
final class DatabaseHandler {
    private DatabaseHandler() {
    }

    static void register(StandInServer server) {
        File dbDir = new File(server.dataDir(), "db");
        server.handle("/db/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/db/".length());
            if (exchange.getRequestMethod().equals("HEAD")) {
                // the app's host probe: 200 where the file (or, for "index", the folder) is here
                boolean here = name.equals("index") ? dbDir.isDirectory() : !name.contains("/") && new File(dbDir, name).isFile();
                StandInServer.reply(exchange, here ? 200 : 404, "");
                return;
            }
            if (name.equals("index")) {
                String[] names = dbDir.list();
                if (names == null) {
                    names = new String[0];
                }
                Arrays.sort(names);
                StandInServer.reply(exchange, 200, String.join("\n", names) + "\n");
                return;
            }
            File file = new File(dbDir, name);
            if (name.contains("/") || !file.isFile()) {
                StandInServer.reply(exchange, 404, "");
                return;
            }
            sendFile(exchange, file);
        });
        server.handle("/mc.php", exchange -> {
            StandInServer.body(exchange);
            File message = new File(server.dataDir(), "mc.txt");
            if (!message.isFile()) {
                StandInServer.reply(exchange, 204, "");
                return;
            }
            StandInServer.reply(exchange, 200, new String(Files.readAllBytes(message.toPath()), StandardCharsets.UTF_8).trim());
        });
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }
}
