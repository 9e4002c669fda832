/*
 * Shows a full-screen, title-less view whose background is the RGB colour mixed from three seek
 * bars. One listener serves all three bars and rereads every bar on each change. It is called once
 * by hand after setup so the light shows the bars' starting values.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

// A full screen light in the mix of its red, green and blue bars.
public class Mix_Color_Activity extends Activity
{
    View light;
    SeekBar red_bar, green_bar, blue_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mix_color);

        light = findViewById(R.id.light);
        red_bar = findViewById(R.id.red_bar);
        green_bar = findViewById(R.id.green_bar);
        blue_bar = findViewById(R.id.blue_bar);
        SeekBar.OnSeekBarChangeListener mix = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads all three bars rather than the arguments, so any one bar's change
                // refreshes the whole mix: red 255, green 128 and blue 0 give opaque 0xFFFF8000.
                light.setBackgroundColor(Color.rgb(red_bar.getProgress(), green_bar.getProgress(), blue_bar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        red_bar.setOnSeekBarChangeListener(mix);
        green_bar.setOnSeekBarChangeListener(mix);
        blue_bar.setOnSeekBarChangeListener(mix);
        // The bar passed here makes no difference; the call only paints the first mix.
        mix.onProgressChanged(red_bar, red_bar.getProgress(), false);
    }
}
