package unnamed;

import android.app.Activity;

/**
 * Asks for runtime permissions through the framework. The answer arrives in the activity's
 * onRequestPermissionsResult with the given request code.
 */
public class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
