/*
 * Walks the 30-day course under Robolectric. SecondActivity lists thirty days: days 1 to 25 open
 * ForthActivity with their asset page, and days 26 to 30 open ThirdAcitvity with a topic list from
 * ContentData. Each topic opens a ForthActivity page named by day and topic number. The helpers
 * tap a row and pick up the intent it started, read a row's text, and build ForthActivity from an
 * intent to read the URL its WebView last loaded.
 */
package valnofen.xx.angreji.sikhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContentData;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /** Taps a row of the screen's list and returns the activity it started. */
    private static Intent tap(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // Null view, with the position doubling as row id; Robolectric records the started intent,
        // and getNextStartedActivity takes it off the queue.
        list.performItemClick(null, position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String rowText(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.list);
        // A fresh row with no convertView; the cast assumes the row layout's root is a TextView.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static String loadedUrl(Intent intent) {
        // setup runs the lifecycle through resume, so onCreate has already loaded the page.
        ForthActivity page = Robolectric.buildActivity(ForthActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void daysOneToTwentyFiveOpenTheirPage() {
        SecondActivity days = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertEquals(30, ((ListView) days.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals("First Day (पहले दिन)", rowText(days, 0));
        assertEquals("Thirty Day (तीस दिन)", rowText(days, 29));

        // Positions are zero-based: position 24 is day 25, whose page is 25.html.
        Intent page = tap(days, 24);
        assertEquals(ForthActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/25.html", loadedUrl(page));
    }

    @Test
    public void daysTwentySixToThirtyOpenTheirTopicsAndTheTopicsTheirPage() {
        SecondActivity days = Robolectric.buildActivity(SecondActivity.class).setup().get();
        String[][] topics = {ContentData.modalVerbs, ContentData.adjectiveTypes, ContentData.adverbTypes,
                ContentData.nounTypes, ContentData.pronounTypes};
        for (int day = 26; day <= 30; day++) {
            Intent sub = tap(days, day - 1);
            assertEquals(ThirdAcitvity.class.getName(), sub.getComponent().getClassName());
            ThirdAcitvity topicList = Robolectric.buildActivity(ThirdAcitvity.class, sub).setup().get();
            String[] expected = topics[day - 26];
            assertEquals(expected.length, ((ListView) topicList.findViewById(R.id.list)).getAdapter().getCount());
            assertEquals(expected[expected.length - 1], rowText(topicList, expected.length - 1));

            int last = expected.length - 1;
            // Day and one-based topic number are joined with no separator, so day 26's tenth topic
            // gives 2610.html, as the next test also shows.
            assertEquals("file:///android_asset/" + day + (last + 1) + ".html", loadedUrl(tap(topicList, last)));
        }
    }

    @Test
    public void tenthTopicOfDayTwentySixOpensItsPageAndBackFinishesBoth() {
        // The extra pos is the zero-based day index: 25 is day 26, the first day with topics.
        Intent sub = new Intent().putExtra("pos", 25);
        ThirdAcitvity topicList = Robolectric.buildActivity(ThirdAcitvity.class, sub).setup().get();
        ForthActivity page = Robolectric.buildActivity(ForthActivity.class, tap(topicList, 9)).setup().get();
        assertEquals("file:///android_asset/2610.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());

        // Back finishes the page and then the topic list, one screen per press.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        topicList.onBackPressed();
        assertTrue(topicList.isFinishing());
    }

    @Test
    public void everyPageUrlNamesAShippedPage() throws IOException {
        String[][] arrays = {ContentData.pageUrls, ContentData.section26Urls, ContentData.section27Urls,
                ContentData.section28Urls, ContentData.section29Urls, ContentData.section30Urls};
        for (String[] urls : arrays) {
            for (String url : urls) {
                // Strips the asset URL prefix to get the asset path; open throws if the asset is
                // absent, and read() != -1 requires at least one byte.
                String name = url.substring("file:///android_asset/".length());
                try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(name)) {
                    assertTrue(url, page.read() != -1);
                }
            }
        }
    }
}
