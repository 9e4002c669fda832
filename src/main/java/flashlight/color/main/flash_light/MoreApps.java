/*
 * Shows a grid of other apps fetched from CC.BASE_URL plus json.php and caches the parsed list in
 * CC.liveMoreAppDatas for the rest of the process. CC.fetchMoreApps is cleared before a request
 * starts and set back to true on failure, so a later opening retries. No starts MainActivity, Yes
 * only closes this screen, and Back does nothing.
 */
package flashlight.color.main.flash_light;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends Activity implements View.OnClickListener {

    private MoreAppAdapter mMoreAppAdapter;
    private RecyclerView mMoreAppRecycler;
    ArrayList<MoreAppData> moreAppDatas;
    ImageView iv_no, iv_yes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but still before setContentView, which requestWindowFeature
        // needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.moreapps);

        iv_no = findViewById(R.id.iv_no);
        iv_yes = findViewById(R.id.iv_yes);
        iv_no.setOnClickListener(this);
        iv_yes.setOnClickListener(this);

        // When a fetch is still pending, it starts only while online. Clearing the flag first
        // stops a reopening during the request from sending a second one. If the device is
        // offline, nothing is shown.
        if (CC.fetchMoreApps) {

            if (isOnline()) {
                CC.fetchMoreApps = false;
                getMoreApps();

            }
        } else

        if (!isOnline() && CC.liveMoreAppDatas!=null) {

            // Offline, but an earlier fetch succeeded, so the list is drawn from memory.
            loadRecycler();

        } else {
            if (CC.fetchMoreApps) {
                try {
                    CC.fetchMoreApps = false;
                    getMoreApps();
                } catch (Exception e) {
                }
            }

            else
                {
                // Online with the fetch already done or in progress. The cache is shown if it is
                // filled; otherwise onSuccess draws the grid when the response arrives.
                try {
                    if (CC.liveMoreAppDatas!=null)
                        loadRecycler();
                } catch (Exception e) {
                }
            }
        }

    }

    private void getMoreApps() {
        // No request is sent when the cache already exists; the cached list is just drawn.
        if (CC.liveMoreAppDatas==null&&isOnline()) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();


            params.put(CC.TAG_KEY_CATEGORY, CC.TAG_VALUE_CATEGORY);

            // The request posts categoryName=Prank Apps as a form field and receives the response
            // as text.
            client.post(CC.BASE_URL + "json.php", params, new TextHttpResponseHandler() {


                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    try {

                        // The response must be an object whose frontlink array holds elements with
                        // logo and link_path strings. Anything missing throws and lands in the
                        // catch.
                        JSONObject obj = new JSONObject(responseString);
                        JSONArray results = obj.getJSONArray(CC.TAG_ARRAY);
                        // Entries are added straight into the shared static list, so a parse error
                        // partway leaves a partial list until the catch clears it.
                        CC.liveMoreAppDatas = new ArrayList<>();
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject catObj = results.getJSONObject(i);
                            MoreAppData currentRecord = new MoreAppData();
                            currentRecord.setLogo(catObj.getString("logo"));
                            currentRecord.setLink(catObj.getString("link_path"));
                            CC.liveMoreAppDatas.add(currentRecord);
                        }
                        loadRecycler();


                    } catch (Exception e) {
                        // Resetting both fields lets the next onCreate try the whole fetch again.
                        CC.liveMoreAppDatas = null;
                        CC.fetchMoreApps = true;
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Only the flag is reset here, and the cache stays null, so the next opening
                    // retries.
                    CC.fetchMoreApps = true;
                }
            });
        } else {
            if (CC.liveMoreAppDatas!=null)
            loadRecycler();
        }

    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists, is available and is connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected();
    }


    private void loadRecycler() {
        // Copies the cached entries into a new list for the adapter.
        moreAppDatas = new ArrayList<>();
        for (int i = 0; i < CC.liveMoreAppDatas.size(); i++
                ) {
            if (i < CC.liveMoreAppDatas.size()) {
                moreAppDatas.add(CC.liveMoreAppDatas.get(i));
            }
        }

        mMoreAppRecycler = findViewById(R.id.recycler_more);
        mMoreAppRecycler.setHasFixedSize(true);
        // Three thumbnails per row.
        mMoreAppRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, this);
        mMoreAppRecycler.setAdapter(mMoreAppAdapter);
    }


    @Override
    public void onClick(View v) {
        // MainActivity finished itself before opening this screen, so No starts a new instance of
        // it. Yes closes only this screen.
        if (v.getId() == R.id.iv_no) {
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(i);
            finish();
        }
        if (v.getId() == R.id.iv_yes) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the screen is left through its own buttons.
    }
}
