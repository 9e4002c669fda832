/*
 * Opens each colour screen through its tile on MainActivity, as a user would, and checks the light
 * view's background colour. Cycling screens are stepped by idling the main looper one TICK at a
 * time; the picker and mixer screens are driven by setting seek-bar progress.
 */
package flashlight.color.main.flash_light;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorLightTest {

    private static ActivityController<? extends Activity> open(int tile, Class<? extends Activity> screen) {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(tile).performClick();
        // setup() runs create, start and resume, so a cycling screen already has its runnable
        // posted when this returns.
        return Robolectric.buildActivity(screen, shadowOf(menu).getNextStartedActivity()).setup();
    }

    private static int light(Activity screen) {
        // Relies on setBackgroundColor having left a ColorDrawable as the background.
        return ((ColorDrawable) screen.findViewById(R.id.light).getBackground()).getColor();
    }

    private static void tick() {
        // Advances the main looper's clock by one tick, running the colour change due then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Color_Cycle_Activity.TICK));
    }

    @Test
    public void cyclingScreensShowTheirNextColourEachTickUntilStopped() {
        // Each row holds the tile id, the screen class, then the colours expected at start and
        // after one and two ticks; red-blue, for example, wraps back to red.
        Object[][] screens = {
                {R.id.imgv_white_black, W_B_Color_Activity.class, Color.WHITE, Color.BLACK, Color.WHITE},
                {R.id.imgv_red_blue, Red_Blue_Activity.class, Color.RED, Color.BLUE, Color.RED},
                {R.id.imgv_multi_color, Multi_Colorpicker_Activity.class, Color.RED, Color.GREEN, Color.BLUE},
        };
        for (Object[] s : screens) {
            ActivityController<? extends Activity> screen = open((Integer) s[0], (Class<? extends Activity>) s[1]);
            assertEquals(s[2], light(screen.get()));
            tick();
            assertEquals(s[3], light(screen.get()));
            tick();
            assertEquals(s[4], light(screen.get()));
            // Stopping removes the runnable, so one more tick must leave the colour unchanged.
            screen.pause().stop();
            tick();
            assertEquals(s[4], light(screen.get()));
        }
    }

    @Test
    public void pickerAndMixerBarsSetTheLight() {
        Activity picker = open(R.id.imgv_color_picker, Color_Picker_Activity.class).get();
        ((SeekBar) picker.findViewById(R.id.hue_bar)).setProgress(120);
        assertEquals(Color.GREEN, light(picker));

        Activity mixer = open(R.id.imgv_mix_color, Mix_Color_Activity.class).get();
        ((SeekBar) mixer.findViewById(R.id.green_bar)).setProgress(128);
        ((SeekBar) mixer.findViewById(R.id.blue_bar)).setProgress(0);
        assertEquals(Color.rgb(255, 128, 0), light(mixer));
    }
}
