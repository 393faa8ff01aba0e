/*
 * Covers the thesaurus. DICMainActivity copies its bundled database into the app's databases
 * folder on first open, lists every word and filters the list as the search text changes. Tapping
 * a row opens DICSecondActivity with that word's fields. Each test deletes the copy first, so the
 * first-open copy runs every time.
 */
package valnofen.xx.angreji.sikhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThesaurusTest {
    /** Where DictionaryDatabaseHelper keeps its copy: the app's data folder on a device. */
    private static final File COPY = new File("/data/data/valnofen.xx.angreji.sikhe/databases/lock_dictionary.db");

    @Before
    public void noCopyYet() {
        // A device has the databases folder; Robolectric doesn't make it.
        COPY.getParentFile().mkdirs();
        COPY.delete();
    }

    private static ListView wordList(DICMainActivity activity) {
        return activity.findViewById(R.id.listCategory);
    }

    /** Lets the list's filter run on its own thread and hand its cursor back. */
    private static int countAfterFilter(ListAdapter adapter, int expected) throws InterruptedException {
        // The filter runs on its own thread and posts its cursor to the main looper, so this
        // sleeps and idles until the count matches or 10 seconds pass. It then returns the current
        // count, so a timeout shows up as a failed assertEquals with the real value.
        long end = System.currentTimeMillis() + 10000;
        while (adapter.getCount() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter.getCount();
    }

    private static DICSecondActivity openWord(DICMainActivity main, int position) {
        wordList(main).performItemClick(null, position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DICSecondActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DICSecondActivity.class, intent).setup().get();
    }

    private static String text(DICSecondActivity word, int id) {
        return ((TextView) word.findViewById(id)).getText().toString();
    }

    @Test
    public void firstOpenCopiesTheDatabaseOnceAndListsEveryWord() {
        // Holds because of the @Before step.
        assertFalse(COPY.exists());
        DICMainActivity first = Robolectric.buildActivity(DICMainActivity.class).setup().get();
        // Seven words in the bundled database.
        assertTrue(COPY.exists());
        assertEquals(7, wordList(first).getAdapter().getCount());

        // Adds a row to the copy; the next open lists 8, so the copy is reused, whereas copying
        // again would restore the bundled 7.
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(COPY.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        copy.execSQL("INSERT INTO tbl_thesaurus(word, meanings_hindi) VALUES (?, ?)", new Object[]{"zeal", "[]"});
        copy.close();
        DICMainActivity later = Robolectric.buildActivity(DICMainActivity.class).setup().get();
        assertEquals(8, wordList(later).getAdapter().getCount());
    }

    @Test
    public void searchListsWordsBeginningWithTheTextWithoutSpaces() throws InterruptedException {
        DICMainActivity main = Robolectric.buildActivity(DICMainActivity.class).setup().get();
        ListAdapter adapter = wordList(main).getAdapter();
        EditText search = main.findViewById(R.id.search);

        // Spaces are dropped, so "a b" searches for words beginning "ab": three of them, with
        // abandon at row 1.
        search.setText("a b");
        assertEquals(3, countAfterFilter(adapter, 3));
        assertEquals("abandon", ((TextView) adapter.getView(1, null, wordList(main))).getText().toString());
        search.setText("u");
        // Nothing begins with u, and empty text brings back all seven.
        assertEquals(0, countAfterFilter(adapter, 0));

        search.setText("");
        assertEquals(7, countAfterFilter(adapter, 7));
    }

    @Test
    public void tappingAWordShowsItsEntry() {
        DICMainActivity main = Robolectric.buildActivity(DICMainActivity.class).setup().get();

        DICSecondActivity able = openWord(main, 0);
        // Each field carries its label prefix.
        assertEquals("English Word : able", text(able, R.id.engWord));
        assertEquals("Meaning : योग्य", text(able, R.id.meanWord));
        assertEquals("Similler Word : capable, competent", text(able, R.id.simWord));
        assertEquals("Opposite Word : unable", text(able, R.id.antiWord));

        DICSecondActivity about = openWord(main, 2);
        assertEquals("English Word : about", text(about, R.id.engWord));
        // about has no opposite word, and the field is empty with no label at all.
        assertEquals("", text(about, R.id.antiWord));
    }

    @Test
    public void backFinishesBothScreens() {
        DICMainActivity main = Robolectric.buildActivity(DICMainActivity.class).setup().get();
        DICSecondActivity word = openWord(main, 0);
        // Back finishes the word screen and then the list, one press each.
        word.onBackPressed();
        assertTrue(word.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
