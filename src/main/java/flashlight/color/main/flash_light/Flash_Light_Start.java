/*
 * Drives the camera torch from on, off and three strobe buttons. A strobe button starts a Timer
 * that runs Strobe every 800, 500 or 100 ms, and each tick alternates the torch between flashOn
 * and flashOff. The camera opens in onCreate and onRestart and is released in onStop. That code
 * and Strobe.run both lock on the activity, so the timer thread never uses a camera that is being
 * released. isLightOn records the torch state so onRestart can light it again.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Flash_Light_Start extends Activity
{
    ImageView button,flash_off,flash_s,flash_m,flash_f;
    private Camera camera;
    PackageManager pm;
    Camera.Parameters params;
    /**
     * Set only by flashOn and flashOff. onRestart reads it to put the torch back after the
     * activity returns.
     */
    boolean isLightOn = false;
    Timer cTimer;
    /**
     * Shared by all three strobe buttons, and each tap flips it. While it is false, Strobe.run
     * returns without touching the torch.
     */
    boolean strobing = false;
    Strobe strobe;

    @Override
    protected void onStop() {
        super.onStop();
        if (camera != null) {
            // The camera is released and nulled under the activity lock. A Strobe tick on the
            // timer thread then sees null and returns instead of using a released camera.
            synchronized (this) {
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopens the camera only when the device reports one, and turns the torch back on if it
        // was lit before onStop.
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            synchronized (this) {
                camera = Camera.open();
                if (isLightOn) flashOn();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any strobe timer still running when the activity goes away.
        if (cTimer != null) cTimer.cancel();
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must come before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flash__light__start);

        // The flag is static in CC, so the interstitial is requested only the first time this
        // screen is created in the process.
        if (CC.firstFlashAd) {
            CC.firstFlashAd = false;
            BannerAndFullAD.loadFullScreenAd(getApplicationContext());
        }

        pm = getPackageManager();
        // Without a camera feature, no button gets a listener and camera stays null.
        if(!pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            Log.e("err", "Device has no Flash!");
        } else
        {
            camera = Camera.open();
            params = camera.getParameters();

            button = findViewById(R.id.buttonFlashlight);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // flash_off is assigned later in onCreate, but onCreate finishes before any
                    // click can run, so it is never null here.
                    button.setVisibility(View.INVISIBLE);
                    flash_off.setVisibility(View.VISIBLE);
                    flashOn();
                }
            });

            flash_off = findViewById(R.id.buttonFlashlightoff);
            flash_off.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    button.setVisibility(View.VISIBLE);
                    flash_off.setVisibility(View.INVISIBLE);
                    flash_s.setVisibility(View.VISIBLE);
                    flash_m.setVisibility(View.VISIBLE);
                    flash_f.setVisibility(View.VISIBLE);
                    flashOff();
                }
            });

            flash_s = findViewById(R.id.flash_slow);
            flash_s.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.setVisibility(View.INVISIBLE);
                    flash_off.setVisibility(View.VISIBLE);
                    // A second tap on the same strobe button flips strobing back to false and
                    // stops the strobe. The other strobe buttons are hidden while it runs, so they
                    // can't be tapped then.
                    strobing = !strobing;

                    if(strobing){
                        flash_s.setImageResource(R.drawable.flash_slow_on);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.GONE);
                        flash_m.setVisibility(View.INVISIBLE);
                        flash_f.setVisibility(View.INVISIBLE);
                        strobe = new Strobe();
                        cTimer = new Timer();
                        // The first tick comes after 800 ms, then one every 800 ms. The torch
                        // changes state on each tick, so a full on–off cycle takes 1600 ms.
                        cTimer.schedule(strobe, 800, 800);

                    }else{
                        flash_s.setImageResource(R.drawable.flash_slow_off);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);
                        flash_m.setVisibility(View.VISIBLE);
                        flash_f.setVisibility(View.VISIBLE);
                        flash_off.setVisibility(View.VISIBLE);
                        // reset turns the torch off before the task and timer are cancelled, so
                        // the strobe never ends with the light on. purge then drops the cancelled
                        // task from the timer's queue.
                        strobe.reset();
                        strobe.cancel();
                        cTimer.cancel();
                        cTimer.purge();
                    }


                }
            });

            flash_m = findViewById(R.id.flash_mid);
            flash_m.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.setVisibility(View.INVISIBLE);
                    flash_off.setVisibility(View.VISIBLE);
                    strobing = !strobing;

                    if(strobing){
                        flash_m.setImageResource(R.drawable.flash_mid_on);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.GONE);
                        flash_s.setVisibility(View.INVISIBLE);
                        flash_f.setVisibility(View.INVISIBLE);
                        strobe = new Strobe();
                        cTimer = new Timer();
                        // 500 ms per tick, so one on–off cycle takes 1000 ms.
                        cTimer.schedule(strobe, 500, 500);

                    }else{
                        flash_m.setImageResource(R.drawable.flash_mid_off);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);
                        flash_s.setVisibility(View.VISIBLE);
                        flash_f.setVisibility(View.VISIBLE);
                        flash_off.setVisibility(View.VISIBLE);
                        strobe.reset();
                        strobe.cancel();
                        cTimer.cancel();
                        cTimer.purge();
                    }

                }
            });

            flash_f = findViewById(R.id.flash_fast);
            flash_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.setVisibility(View.INVISIBLE);
                    flash_off.setVisibility(View.VISIBLE);
                    strobing = !strobing;


                    if(strobing){
                        flash_f.setImageResource(R.drawable.flash_fast_on);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.GONE);
                        flash_s.setVisibility(View.INVISIBLE);
                        flash_m.setVisibility(View.INVISIBLE);
                        strobe = new Strobe();
                        cTimer = new Timer();
                        // 100 ms per tick gives ten torch changes a second, or five flashes.
                        cTimer.schedule(strobe, 100, 100);

                    }else{
                        flash_f.setImageResource(R.drawable.flash_fast_off);
                        flash_off.setVisibility(View.INVISIBLE);
                        button.setVisibility(View.VISIBLE);
                        flash_s.setVisibility(View.VISIBLE);
                        flash_m.setVisibility(View.VISIBLE);
                        flash_off.setVisibility(View.VISIBLE);
                        strobe.reset();
                        strobe.cancel();
                        cTimer.cancel();
                        cTimer.purge();
                    }


                }
            });
        }
    }

    private void flashOn() {
        // Parameters are read fresh from the camera each time, because onRestart may have opened a
        // new Camera object.
        params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
        // The preview starts along with torch mode, and flashOff stops it again.
        camera.startPreview();
        isLightOn = true;

    }

    private void flashOff() {
        params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
        camera.stopPreview();
        isLightOn = false;

    }

    // Toggles the torch on every timer tick to make it blink.
    private class Strobe extends TimerTask{

        /**
         * Starts at 0, so the first tick makes it 1, which is odd, and calls flashOff. The torch
         * first lights on the second tick, for example 200 ms after a fast strobe starts.
         */
        int counter = 0;

        @Override
        public void run() {
            // Runs on the Timer's own thread. The activity lock keeps onStop from releasing the
            // camera in the middle of a torch change.
            synchronized (Flash_Light_Start.this) {
                if (camera == null || !strobing) return;
                counter++;
                refresh();
            }
        }

        private void refresh(){
            // An even count turns the torch on and an odd count turns it off, so consecutive ticks
            // alternate.
            switch (counter%2){
                case 0:
                    flashOn();
                    break;

                case 1:
                    flashOff();
                    break;

            }
        }

        private void reset(){
            // Called from the UI thread when the user stops a strobe. It takes the same lock as
            // run so it can't interleave with a tick.
            synchronized (Flash_Light_Start.this) {
                flashOff();
            }
        }
    }

}
