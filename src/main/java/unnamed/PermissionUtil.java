package unnamed;

import android.content.Context;

/**
 * Checks a runtime permission through the framework.
 */
public class PermissionUtil {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
