/*
 * Tests the more-apps screen that the menu opens on back, using the local catalog server started
 * before each test, and the menu's push registration. Static fetch and registration flags are
 * reset so each test behaves like a fresh run. Network replies arrive off the main thread, so the
 * tests poll, idling the main looper until the expected views or logs appear.
 */
package flashlight.color.main.flash_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void freshRunWithServer() throws Exception {
        ServerStandIn.ensureRunning();
        // Reset so the menu registers again and the catalog is fetched afresh instead of reused
        // from an earlier test.
        CC.gcmflag = true;
        CC.fetchMoreApps = true;
        CC.liveMoreAppDatas = null;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s, each idling the main looper so posted callbacks
        // run. It returns quietly on timeout and leaves the next assertions to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MoreApps openFromMenu() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MoreApps.class, next).setup().get();
    }

    private static RecyclerView grid(MoreApps moreApps) {
        return moreApps.findViewById(R.id.recycler_more);
    }

    @Test
    public void backOnMenuShowsPrankAppsWhoseLogosOpenTheirLinks() throws Exception {
        MoreApps moreApps = openFromMenu();
        idleUntil(() -> grid(moreApps).getChildCount() > 0);

        RecyclerView grid = grid(moreApps);
        assertEquals(4, grid.getAdapter().getItemCount()); // the stand-in's Prank Apps, not its Photo Apps
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.getChildAt(1).findViewById(R.id.more_app_thumbnail).performClick();
        Intent opened = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.fake_call", opened.getDataString());

        // With no active network, a new MoreApps must still list the 4 apps fetched earlier in
        // this run.
        shadowOf((ConnectivityManager) moreApps.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MoreApps offline = Robolectric.setupActivity(MoreApps.class);
        assertEquals(4, grid(offline).getAdapter().getItemCount());
    }

    @Test
    public void noGoesBackToTheMenuYesLeavesBackDoesNothing() {
        MoreApps moreApps = openFromMenu();
        // Back on MoreApps leaves the screen open; No returns to the menu and finishes, while Yes
        // only finishes.
        moreApps.onBackPressed();
        assertFalse(moreApps.isFinishing());
        moreApps.findViewById(R.id.iv_no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(moreApps.isFinishing());

        MoreApps again = Robolectric.setupActivity(MoreApps.class);
        again.findViewById(R.id.iv_yes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void menuRegistersThisDeviceOnceARun() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> registrations() > 0);
        Robolectric.setupActivity(MainActivity.class);
        // This wait times out when no second registration arrives, and the count must then still
        // be 1, since the device registers once per run.
        idleUntil(() -> registrations() > 1);
        assertEquals(1, registrations());
    }

    // Answers to this device's registrations; earlier tests' menus don't count.
    private static long registrations() {
        // Matches the form that CatalogServer echoes back as JSON and MyCustomGCM logs. The id
        // device-1 set above leaves out registrations sent by other tests' menus.
        return ShadowLog.getLogsForTag("GCM").stream().filter(log -> log.msg.contains(
                "\"app_key\":\"ppaFLight\",\"app_name\":\"Flesh Light (PPA)\",\"device_id\":\"device-1\"")).count();
    }
}
