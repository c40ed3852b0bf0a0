package callfilter.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import app.db.CallRecord;
import app.db.CallsCacheHelper;
import callfilter.app.ui.CacheManagement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cache screen. The Recent tab and number history tests need MainActivity, which compiles
 * once the three tab fragments do: they are in src/test/after-merge/callfilter/app/RecentTest.java,
 * the whole of this file as it is to be once MainActivity is built.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cacheScreenListsTheCachedNumbersAndClearsThem() {
        CallsCacheHelper cache = new CallsCacheHelper(app, 0);
        cache.addToCache(new CallRecord("+15550001", "12.12.2026 9:00", "Spam Co", "3", "3091", null, null));
        cache.addToCache(new CallRecord("+15550002", "12.12.2026 9:05", "", "0", "0", null, null));

        CacheManagement screen = Robolectric.buildActivity(CacheManagement.class).setup().get();
        TextView list = screen.findViewById(R.id.cachePhoneList);
        assertEquals("+15550002, +15550001", list.getText().toString());

        screen.findViewById(R.id.button37).performClick();
        assertEquals("", list.getText().toString());
        assertEquals("", Robolectric.buildActivity(CacheManagement.class).setup().get().getCachedPhones());
    }
}
