package search;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Searches one offline number database file for a number (ScreeningService).
 *
 * File format: UTF-8 text, one number a line, sorted by number (plain string order):
 * {@code <digits>;<category digit><sub-category digit>}, e.g. {@code 79001234567;13}. The digits
 * are the number without "+". The first category digit is 1 for unwanted calls (blocked), any other
 * digit for a known good caller; the second digit picks the category label (sCat_1..sCat_8, 0 none).
 * The same format serves every file the service reads: {@code dddata/db<first 3 digits>.zdata},
 * {@code dddata/dbssn.zdata} (numbers shorter than 10 digits) and the legacy {@code zzdata/} files.
 *
 * search() answers the two digits of the number's line, or "0" when the number is not in the file.
 */
public final class DatabaseFileSearch {
    private final String digits;
    private final BufferedInputStream buf;
    private final String path;

    public DatabaseFileSearch(String digits, BufferedInputStream buf, String path) {
        this.digits = digits;
        this.buf = buf;
        this.path = path;
    }

    public String search() {
        // Closing the reader also closes buf, so the stream is used up after one search.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(buf, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int sep = line.indexOf(';');
                // A line without a separator is skipped and does not end the search.
                if (sep < 0) {
                    continue;
                }
                // This must be plain string order to match the file's sort. For example, "8" is
                // greater than "79001234567", so a numeric sort would end the scan early.
                int order = line.substring(0, sep).compareTo(digits);
                if (order == 0) {
                    String code = line.substring(sep + 1).trim();
                    // A code shorter than two characters counts as not found, and anything past
                    // two characters is dropped.
                    return code.length() >= 2 ? code.substring(0, 2) : "0";
                }
                // The lines are sorted, so a greater number means this one is not in the file.
                if (order > 0) {
                    break;
                }
            }
        } catch (IOException e) {
            // A read error is logged and then answered as not found.
            FirebaseCrashlytics.getInstance().log("db read failed: " + path);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // "0" is also the answer at end of file and when a greater number ends the scan.
        return "0";
    }
}
