/*
 * Adds nothing to SimpleCursorAdapter: each cursor column named in from fills the view whose id
 * sits at the same index of to.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * Binds the thesaurus cursor's columns to the row layout's views.
 */
public class WordCursorAdapter extends SimpleCursorAdapter {

    public WordCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }
}
