/*
 * Shows a string array as a list of text rows, one row for each element, in array order. Rows
 * follow the holder pattern: a new row stores its TextView in the view's tag, and a recycled row
 * reads the TextView back from the tag instead of searching the layout again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valnofen.xx.angreji.sikhe.R;
import valnofen.xx.angreji.sikhe.SecondActivity;

public class SecondListAdapter extends BaseAdapter {

    String[] items;
    Activity activity;
    LayoutInflater inflater;


    public static class ViewHolder {
        public TextView text;

    }

    public SecondListAdapter(SecondActivity context,
                          String[] items
    ) {
        this.items = items;
        this.activity = (Activity) context;

        this.inflater =
                (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the string at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.raw_item, null);
            holder = new ViewHolder();

            holder.text = (TextView) convertView.findViewById(R.id.txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row always shows the text for its
        // current position.
        holder.text.setText(items[position]);

        return convertView;
    }


}
