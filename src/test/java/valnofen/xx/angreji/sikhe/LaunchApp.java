/*
 * Launches the manifest's launcher activity against a running AppListStandIn and prints the
 * activity's class and each grid cell's label. It uses StartActivityTest's helpers to point the
 * app at the server and to finish the list loader's work before the grid is read.
 */
package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test of the default run: starts the app-list stand-in, then
 * launches the app's launcher activity under Robolectric as the launcher does and prints its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // try-with-resources destroys the server process even if the launch throws.
        try (AppListStandIn standIn = new AppListStandIn()) {
            StartActivityTest.setAppListUrl(standIn.url);
            // Resolves the MAIN/LAUNCHER activity from the manifest Robolectric loaded, so the
            // launch follows the manifest instead of a fixed class.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // asSubclass throws ClassCastException if the launcher component is not an Activity.
            Activity start = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
            // The grid's adapter is set when the loader's result reaches the main thread, so this
            // must run before the grid is read.
            StartActivityTest.finishBackgroundWork();

            ListAdapter grid = ((GridView) start.findViewById(R.id.adGrid)).getAdapter();
            System.out.println("Launched " + start.getClass().getSimpleName() + " against " + standIn.url);
            // grid is null when no adapter was set, as when the list never arrived; then only the
            // header line prints.
            for (int i = 0; grid != null && i < grid.getCount(); i++) {
                System.out.println("  grid: " + ((TextView) grid.getView(i, null, null).findViewById(R.id.grid_text)).getText());
            }
        }
    }
}
