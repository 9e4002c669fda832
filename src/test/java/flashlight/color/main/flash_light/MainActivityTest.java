/*
 * Checks that each menu tile starts its screen and that interstitials show on the first menu and
 * the first flash screen, then again only after a few taps. Also checks that the camera permission
 * is requested only while not granted. Shown ads are counted by the lines InterstitialAd.show logs
 * under tag Ads.
 */
package flashlight.color.main.flash_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TILES and SCREENS run in parallel: the tile at index i must start the class at index i.
     */
    static final int[] TILES = {R.id.imgv_flash_img, R.id.imgv_white_black, R.id.imgv_red_blue,
            R.id.imgv_multi_color, R.id.imgv_color_picker, R.id.imgv_mix_color};
    static final Class<?>[] SCREENS = {Flash_Light_Start.class, W_B_Color_Activity.class, Red_Blue_Activity.class,
            Multi_Colorpicker_Activity.class, Color_Picker_Activity.class, Mix_Color_Activity.class};

    @Before
    public void resetRun() {
        // Static flags would otherwise carry over from an earlier test in the same run.
        CC.firstMenuAd = true;
        CC.firstFlashAd = true;
        CC.startAd = 0;
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < TILES.length; i++) {
            menu.findViewById(TILES[i]).performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void interstitialOnFirstOpensThenWithinThreeToFiveTaps() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // The ad's load result is posted to the main looper, so the looper must be idled before
        // shows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        menu.findViewById(R.id.imgv_flash_img).performClick();
        Robolectric.buildActivity(Flash_Light_Start.class, shadowOf(menu).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());

        int tapOfNextAd = 0;
        // The flash tile was tap 1, so red-blue taps count from 2 up to 5, stopping at the third
        // shown ad; the next ad must not come before tap 3. If none comes, tapOfNextAd stays 0 and
        // the assertion fails.
        for (int tap = 2; tap <= 5 && tapOfNextAd == 0; tap++) {
            menu.findViewById(R.id.imgv_red_blue).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogsForTag("Ads").size() == 3) {
                tapOfNextAd = tap;
            }
        }
        assertTrue("next interstitial at tap " + tapOfNextAd, tapOfNextAd >= 3);
    }

    @Test
    public void cameraPermissionIsAskedOnlyWhenNotGranted() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Manifest.permission.CAMERA, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant, a fresh menu must request nothing, so the last requested permission is
        // null.
        assertNull(shadowOf(Robolectric.setupActivity(MainActivity.class)).getLastRequestedPermission());
    }
}
