/*
 * Shows a full-screen, title-less view whose background steps through the colours a subclass
 * supplies, one every TICK milliseconds. onCreate paints the first colour and builds a runnable
 * that posts itself again after each change. onStart posts it and onStop removes it, so colours
 * change only while the screen is started and pick up again from the current index.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// A full screen light that shows its colours in turn, one each tick, while the screen is started.
public abstract class Color_Cycle_Activity extends Activity
{
    static final int TICK = 500;
    private final int[] colors;
    View light;
    int index = 0;
    Handler handler;
    Runnable cycle;

    protected Color_Cycle_Activity(int... colors) {
        this.colors = colors;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_light);

        light = findViewById(R.id.light);
        light.setBackgroundColor(colors[index]);
        handler = new Handler();
        cycle = new Runnable() {
            @Override
            public void run() {
                // Wraps to 0 after the last colour: with two colours the index goes 0, 1, 0.
                index = (index + 1) % colors.length;
                light.setBackgroundColor(colors[index]);
                handler.postDelayed(this, TICK);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        handler.postDelayed(cycle, TICK);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(cycle);
    }
}
