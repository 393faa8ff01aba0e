/*
 * Fills a grid whose cells each show a word's text and an image that Picasso loads from that
 * item's example string. Cells come from the list given at construction, and grid position i maps
 * straight to list index i.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import valnofen.xx.angreji.sikhe.R;

import java.util.ArrayList;

public class CategoryGridAdapter extends BaseAdapter {

    private Context context;
    ArrayList<DictionaryItem> words;



    public CategoryGridAdapter(Context context, ArrayList<DictionaryItem> words) {

        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        // Reports six cells whatever the list size, so the list must hold at least six items or
        // words.get(i) in getView throws.
        return 6;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (view == null) {
            // if it's not recycled, initialize some attributes
            view = inflater.inflate(R.layout.grid_single, null);
        }


        // A recycled view is reused as it is, but both widgets are looked up again on every call.
        TextView name = view.findViewById(R.id.grid_text);

        ImageView image = (ImageView) view.findViewById(R.id.grid_image);
        name.setText(words.get(i).word);
        Picasso.with(context).load(words.get(i).getExample()).into(image);

        return view;

    }
}
