/*
 * Requests AdMob interstitial ads and shows each one as soon as it finishes loading. One path
 * requests on every call; the other requests only when a shared counter in CC reaches a randomly
 * chosen threshold. Both paths store the ad in the static interstitialAd field, and the listener
 * reads that field back, so a later request replaces the ad the listener checks.
 */
package flashlight.color.main.flash_light;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD{

    /**
     * Shared by both loading methods and overwritten by each request that goes ahead.
     */
    static InterstitialAd interstitialAd;
    static Handler second;

    static AdView adView;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, because getActiveNetworkInfo returns null
        // then.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void loadFullScreenAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new FullAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The listener is attached after loadAd. When loading succeeds, the ad shows at
                // once with no further call.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

            }
        });

    }
    public static void loadFullScreenAdByCounter(Context context) {
        CC.startAd++;
        // CC.startAd counts calls across the whole app and resets to 0 whenever an ad is
        // requested. With CC's initial minBig 3 and maxBig 5, calls one and two never match,
        // because randInt draws from 3 to 5. Calls three and four match only if the new draw
        // equals the count, and call five always matches.
        if (CC.startAd==CC.maxBig||CC.startAd==CC.randInt(CC.minBig,CC.maxBig)) {
            CC.startAd=0;

            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));

            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new FullAdListener(context) {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                }
            });
        }

    }
}
