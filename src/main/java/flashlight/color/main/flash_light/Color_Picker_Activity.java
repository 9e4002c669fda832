/*
 * Shows a full-screen, title-less view whose background is the fully saturated, full-brightness
 * hue chosen on a seek bar. The listener is attached and then called once by hand, so the light
 * matches the bar's starting position before any touch.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

// A full screen light in the hue picked on its bar.
public class Color_Picker_Activity extends Activity
{
    View light;
    SeekBar hue_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_picker);

        light = findViewById(R.id.light);
        hue_bar = findViewById(R.id.hue_bar);
        SeekBar.OnSeekBarChangeListener pick = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes the hue in degrees: for example, 120 gives pure green,
                // 0xFF00FF00, as ColorLightTest checks.
                light.setBackgroundColor(Color.HSVToColor(new float[]{progress, 1f, 1f}));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        hue_bar.setOnSeekBarChangeListener(pick);
        pick.onProgressChanged(hue_bar, hue_bar.getProgress(), false);
    }
}
