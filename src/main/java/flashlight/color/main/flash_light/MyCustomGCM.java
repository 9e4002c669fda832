/*
 * Posts this device's Android ID, with the given app key and name, as a form to gcm.php under
 * CC.BASE_URL. It logs the server's answer or the failure under the tag GCM. The call returns at
 * once, and the reply comes later through the response handler.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class MyCustomGCM {

    // Registers this device for the app's pushes with the maker's server, once a run and only when online.
    public static void myGCM(Activity activity, String appKey, String appName) {
        // When offline, the flag stays set, so a later call can still register.
        if (CC.gcmflag && BannerAndFullAD.isNetworkAvailable(activity)) {
            // Cleared before posting, so further calls in the same run send nothing, even if this
            // request fails.
            CC.gcmflag = false;
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            params.put("app_key", appKey);
            params.put("app_name", appName);
            params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            client.post(CC.BASE_URL + "gcm.php", params, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    Log.d("GCM", "registered: " + responseString);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e("GCM", "registration failed", throwable);
                }
            });
        }
    }
}
