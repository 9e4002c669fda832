/*
 * Opens the flashlight screen from the menu's flash tile on a device set to have a camera or not.
 * Reads the screen's private camera field by reflection to check the flash mode after the torch
 * and strobe buttons are pressed. Also checks the log entry written when there is no camera.
 */
package flashlight.color.main.flash_light;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlashLightTest {

    private Flash_Light_Start open(boolean hasCamera) {
        // Set before the menu and screen are built, because the camera-less test expects its log
        // entry as soon as setup returns.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, hasCamera);
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.imgv_flash_img).performClick();
        return Robolectric.buildActivity(Flash_Light_Start.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static Camera camera(Flash_Light_Start screen) throws Exception {
        Field camera = Flash_Light_Start.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(screen);
    }

    private static Set<String> modes(Camera camera) throws Exception {
        Set<String> modes = new HashSet<>();
        // Polls up to 30 times, 20 ms apart, and stops once two different flash modes are seen: a
        // blinking flash gives 2, a steady one 1.
        for (int i = 0; i < 30 && modes.size() < 2; i++) {
            Thread.sleep(20);
            modes.add(camera.getParameters().getFlashMode());
        }
        return modes;
    }

    @Test
    public void torchButtonsTurnTheFlashOnAndOff() throws Exception {
        Flash_Light_Start screen = open(true);
        screen.findViewById(R.id.buttonFlashlight).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(screen).getParameters().getFlashMode());
        screen.findViewById(R.id.buttonFlashlightoff).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(screen).getParameters().getFlashMode());
    }

    @Test
    public void strobeBlinksAndSecondTapLeavesTheFlashOff() throws Exception {
        Flash_Light_Start screen = open(true);
        ImageView fast = screen.findViewById(R.id.flash_fast);
        fast.performClick();
        assertEquals(R.drawable.flash_fast_on, shadowOf(fast.getDrawable()).getCreatedFromResId());
        Camera left = camera(screen);
        assertEquals(2, modes(left).size());
        // Stopping must halt the blinking on the camera captured above, leaving one mode.
        // Restarting must resume it on whatever camera the field then holds.
        getInstrumentation().callActivityOnStop(screen);
        assertEquals(1, modes(left).size());
        getInstrumentation().callActivityOnRestart(screen);
        assertEquals(2, modes(camera(screen)).size());

        // A second tap ends the strobe; after a 300 ms wait the flash must read off and the icon
        // must be flash_fast_off again.
        fast.performClick();
        Thread.sleep(300);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(screen).getParameters().getFlashMode());
        assertEquals(R.drawable.flash_fast_off, shadowOf(fast.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deviceWithoutCameraLogsAndStaysOpen() {
        Flash_Light_Start screen = open(false);
        // Expects the first log under tag err to mention the missing flash, and the screen not to
        // finish.
        assertTrue(ShadowLog.getLogsForTag("err").get(0).msg.contains("Device has no Flash!"));
        assertFalse(screen.isFinishing());
    }
}
