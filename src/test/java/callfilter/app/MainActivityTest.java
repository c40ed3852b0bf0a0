package callfilter.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ui.settings.SettingsFragment;
import callfilter.app.ui.status.StatusFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void bottomNavigationShowsEachScreen() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertShown(activity, StatusFragment.class, R.id.textStatus);

            activity.findViewById(R.id.navigation_recent).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(activity, RecentFragment.class, R.id.recentList);

            activity.findViewById(R.id.navigation_settings).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(activity, SettingsFragment.class, R.id.blackListButton);

            assertTrue(activity.getSharedPreferences("Security", 0).getString("key", "").length() > 0);
        }
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type, int viewId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(type.isInstance(fragment));
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        assertTrue(view.isShown() || view.getParent() != null);
    }
}
