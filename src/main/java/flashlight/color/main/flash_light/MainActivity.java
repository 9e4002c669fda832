/*
 * The menu screen. Each of its six image buttons first counts toward an interstitial through
 * BannerAndFullAD.loadFullScreenAdByCounter and then opens its own activity. The first creation in
 * the process requests an ad unconditionally. Each resume asks for camera permission. Back closes
 * the menu and opens MoreApps.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class MainActivity extends Activity {
   ImageView flash_btn;
    ImageView white_black;
    ImageView red_blue;
    ImageView multi_color;
    ImageView color_picker;
    ImageView mix_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyCustomGCM.myGCM(this,"ppaFLight","Flesh Light (PPA)");


        // The flag in CC is static, so only the first menu creation in the process requests this
        // ad.
        if (CC.firstMenuAd) {
            CC.firstMenuAd = false;
            BannerAndFullAD.loadFullScreenAd(getApplicationContext());
        }

        white_black = findViewById(R.id.imgv_white_black);
        white_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds to the shared counter before navigating. With CC's defaults, an ad
                // is requested somewhere between the third and the fifth counted tap.
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
               Intent i = new Intent(MainActivity.this, W_B_Color_Activity.class);
               startActivity(i);
            }
        });

        red_blue = findViewById(R.id.imgv_red_blue);
        red_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                Intent i = new Intent(MainActivity.this, Red_Blue_Activity.class);
                startActivity(i);
            }
        });

        multi_color = findViewById(R.id.imgv_multi_color);
        multi_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                Intent i = new Intent(MainActivity.this, Multi_Colorpicker_Activity.class);
                startActivity(i);

            }
        });

        flash_btn = findViewById(R.id.imgv_flash_img);
        flash_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                // Flash_Light_Start is the torch screen. Its own first creation may request a
                // second unconditional ad, controlled by CC.firstFlashAd.
                Intent i = new Intent(MainActivity.this, Flash_Light_Start.class);
                startActivity(i);
            }
        });

        color_picker = findViewById(R.id.imgv_color_picker);
        color_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                Intent i = new Intent(MainActivity.this, Color_Picker_Activity.class);
                startActivity(i);
            }
        });

        mix_color = findViewById(R.id.imgv_mix_color);
        mix_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAndFullAD.loadFullScreenAdByCounter(getApplicationContext());
                Intent i = new Intent(MainActivity.this, Mix_Color_Activity.class);
                startActivity(i);
            }
        });
    }

   @Override
    public void onResume() {
        super.onResume();
        // Any exception from the permission request is swallowed so that onResume still completes.
        try {
            MarshmallowPermission.cameraPermission(this, getApplicationContext());
        } catch (Exception e) {

        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. MoreApps is started afterwards, and its No
        // button starts the menu again.
        super.onBackPressed();
        startActivity(new Intent(this,MoreApps.class));
        finish();
    }
}
