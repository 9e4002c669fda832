package flashlight.color.main.flash_light;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class FullAdListener extends AdListener {
    private Context mContext;

    public FullAdListener(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Code to be executed when an ad request fails.
        switch (errorCode) {
            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
            case 3:
                break;
        }
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.

    }

    @Override
    public void onAdLeftApplication() {
        // Code to be executed when the user has left the app.
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when when the user is about to return
        // to the app after tapping on an ad.
    }
}
