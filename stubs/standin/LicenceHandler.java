package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the licence check (POST /secureReceiver3v1.php: app_id, purchase_token, order_id).
 * It records each request in licence-checks.txt in the data folder and always refuses: 204, not
 * subscribed (no purchase can be verified here).
 */
final class LicenceHandler implements HttpHandler {
    private final File dataDir;

    LicenceHandler(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = StandInServer.body(exchange);
        synchronized (this) {
            try (FileWriter out = new FileWriter(new File(dataDir, "licence-checks.txt"), StandardCharsets.UTF_8, true)) {
                out.write(body + "\n");
            }
        }
        StandInServer.reply(exchange, 204, "");
    }
}
