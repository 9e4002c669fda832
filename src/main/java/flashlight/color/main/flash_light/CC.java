package flashlight.color.main.flash_light;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {
    public static  boolean gcmflag=true;
    public static final String BASE_URL = "http://catalog.example/Moreapps/";
    public static final String TAG_ARRAY = "frontlink";
    public static final String TAG_KEY_CATEGORY = "categoryName";
    public static final String TAG_VALUE_CATEGORY = "Prank Apps";
    public static int splashTotal=0;
    public static ArrayList<String> splashIMG;
    public static int moreTotal=0;
    public static ArrayList<String> moreIMG;
    public static ArrayList<String> moreId;
    public static int width,height;
    public static int temp=0;
    public static boolean firstMenuAd=true;
    public static boolean firstFlashAd=true;
    public static int startAd=0;
    public static int minBig=3;
    public static int maxBig=5;
    public static int counter=0;
    public static boolean fetchMoreApps = true;
    public static ArrayList<MoreAppData> liveMoreAppDatas = null;

    public static int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        Log.d(" random value", "" + randomNum);
        return randomNum;
    }


}
