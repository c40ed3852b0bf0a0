package standin;

import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the personal (cloud) list download, GET /cl/<name>.txt and /cl/<name>_index.txt:
 * answers 200 with the file of that name from the data folder's "cl" folder, 404 when there is none.
 */
final class CloudListHandler {
    private CloudListHandler() {
    }

    static void handle(File dataDir, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(new File(dataDir, "cl"), path.substring(path.lastIndexOf('/') + 1));
        if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
            StandInServer.reply(exchange, 404, "");
            return;
        }
        StandInServer.reply(exchange, 200, Files.readAllBytes(file.toPath()));
    }
}
