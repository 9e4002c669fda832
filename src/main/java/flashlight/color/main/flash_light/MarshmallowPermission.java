package flashlight.color.main.flash_light;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class MarshmallowPermission {
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1;

    // From Marshmallow on, the camera must be granted at run time: ask for it when it is not.
    public static void cameraPermission(Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }
}
