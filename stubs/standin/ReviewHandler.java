package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Stand-in for the review upload (POST /secureReceiver2v1.php: num, type, category, who, text,
 * key, hash, version, model). A review whose hash is the 32-digit hex MD5 of "cl" + key is
 * appended to reviews.txt in the data folder (one line of form fields) and answered 200; any
 * other request is refused with 406.
 */
final class ReviewHandler implements HttpHandler {
    private final File dataDir;

    ReviewHandler(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = StandInServer.body(exchange);
        Map<String, String> fields = StandInServer.fields(body);
        String key = fields.getOrDefault("key", "");
        if (!"POST".equals(exchange.getRequestMethod()) || !md5Hex("cl" + key).equals(fields.get("hash"))) {
            StandInServer.reply(exchange, 406, "");
            return;
        }
        synchronized (this) {
            try (FileWriter out = new FileWriter(new File(dataDir, "reviews.txt"), StandardCharsets.UTF_8, true)) {
                out.write(body + "\n");
            }
        }
        StandInServer.reply(exchange, 200, "");
    }

    static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
