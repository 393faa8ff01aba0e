/*
 * Covers StartActivity: the start button and the menu it opens, the grid of apps loaded from
 * AppListStandIn with their icons, tap-through to the store, offline behaviour, the exit dialog
 * and the storage-permission answer. All tests share one server process and the list address
 * stored in default preferences. launch builds the activity and then finishBackgroundWork, so each
 * test sees the loader's result. The @Before clears DictionaryItem's static instances so lists
 * from earlier tests don't carry over.
 */
package valnofen.xx.angreji.sikhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DictionaryItem;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * One server process for the whole class, started before the first test and destroyed after
     * the last.
     */
    private static AppListStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new AppListStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.close();
    }

    @Before
    public void freshProcess() {
        // The app list is static: each test starts as a new process would.
        DictionaryItem.getInstances().clear();
    }

    /** Waits until the AppListLoader's doInBackground is done, then runs its onPostExecute. */
    static void finishBackgroundWork() throws Exception {
        // A no-op task queued on AsyncTask's serial executor runs only after the loader's
        // doInBackground ends, so this works only if the loader was started with the default
        // serial executor.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        // Throws TimeoutException if the loader takes more than 30 seconds.
        marker.get(30, TimeUnit.SECONDS);
        // Runs the onPostExecute the loader posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setAppListUrl(String url) {
        // Writes the key the app reads its list address from; the grid tests depend on the
        // activity seeing it at launch.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("app_list_url", url).commit();
    }

    private static StartActivity launch(boolean online) throws Exception {
        // With a null active network the app counts as offline; online keeps the shadow's default
        // network.
        if (!online) {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // setup runs create through resume, which starts the loader that finishBackgroundWork then
        // completes.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        finishBackgroundWork();
        return activity;
    }

    @Test
    public void startButtonOpensMenuWhoseButtonsOpenCourseAndThesaurus() throws Exception {
        // Offline suffices here; only the buttons matter.
        StartActivity start = launch(false);
        assertNotNull(start.findViewById(R.id.adGrid));

        start.findViewById(R.id.start).performClick();
        Intent menu = shadowOf(start).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), menu.getComponent().getClassName());

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, menu).setup().get();
        first.findViewById(R.id.course).performClick();
        assertEquals(SecondActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        first.findViewById(R.id.dictionary).performClick();
        assertEquals(DICMainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsFirstSixAppsOfTheServerWithTheirIcons() throws Exception {
        setAppListUrl(standIn.url);
        StartActivity activity = launch(true);

        GridView grid = activity.findViewById(R.id.adGrid);
        // The adapter shows exactly six cells.
        assertEquals(6, grid.getAdapter().getCount());
        // The stand-in leaves out the app whose package was posted as pid: this one.
        String[] expected = {"Hindi Grammar", "Spoken English", "Word Quiz", "Idioms and Phrases",
                "Letter Writing", "English Tenses"};
        List<ImageView> icons = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Cells are built with no convertView; each keeps its ImageView so the icon loads can
            // be checked below.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(expected[i], ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
            icons.add(cell.findViewById(R.id.grid_image));
        }
        // A cell recycled from position 0 shows position 1's app.
        View recycled = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
        assertEquals(expected[1], ((TextView) recycled.findViewById(R.id.grid_text)).getText().toString());
        // Icons arrive asynchronously: each pass advances the main looper 100 ms to run posted
        // work, then sleeps 20 ms of real time, for up to 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (icons.stream().anyMatch(icon -> icon.getDrawable() == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        for (ImageView icon : icons) {
            assertNotNull("icon loaded", icon.getDrawable());
        }
    }

    @Test
    public void tapOpensStoreAppOrElseStorePage() throws Exception {
        setAppListUrl(standIn.url);
        StartActivity activity = launch(true);
        GridView grid = activity.findViewById(R.id.adGrid);

        // Position 2 is Word Quiz; the first tap targets the market scheme with its package as id.
        grid.performItemClick(null, 2, 2);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=example.apps.word.quiz"), market.getData());

        // No activity handles market: here; a browser handles the https page.
        Intent page = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=example.apps.word.quiz"));
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // nothing resolves, and only the https page gets a ResolveInfo, so the second tap must
        // fall back to that page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(page, new ResolveInfo());
        grid.performItemClick(null, 2, 2);
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void offlineMakesNoRequestAndSetsNoAdapter() throws Exception {
        // A loopback socket on a free port; a connection made during launch waits in its backlog,
        // so accepting afterwards still catches it.
        try (ServerSocket probe = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // accept gives up after 200 ms with SocketTimeoutException, the expected outcome.
            probe.setSoTimeout(200);
            setAppListUrl("http://127.0.0.1:" + probe.getLocalPort() + "/www/main.php");
            StartActivity activity = launch(false);

            // No list was fetched, so no adapter was set.
            assertNull(((GridView) activity.findViewById(R.id.adGrid)).getAdapter());
            try {
                probe.accept().close();
                throw new AssertionError("a request was made while offline");
            } catch (SocketTimeoutException expected) {
                // no connection came
            }
        }
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        StartActivity activity = launch(false);

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses; idling runs the posted dismissal before isShowing is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageDenialAsksAgainWithToastAndGrantDoesNothing() throws Exception {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        StartActivity granted = launch(false);
        // 112 is the request code the app's storage request uses; a grant triggers no new request
        // and no toast.
        granted.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(granted).getLastRequestedPermission());
        // The toast count starts at zero here, so this sees only the granted case.
        assertEquals(0, ShadowToast.shownToastCount());

        StartActivity denied = launch(false);
        // A denial repeats the same request with the same code and shows a toast explaining the
        // refusal.
        denied.onRequestPermissionsResult(112, storage, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage."));
    }
}
