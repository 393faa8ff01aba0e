/*
 * Shows the first layout, whose two buttons call goCourse and goDictionary to start SecondActivity
 * or DICMainActivity; both handlers take a View, as a layout's onClick attribute requires.
 */
package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu: the 30-day course or the thesaurus.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
    }

    public void goCourse(View view) {
        startActivity(new Intent(this, SecondActivity.class));
    }

    public void goDictionary(View view) {
        startActivity(new Intent(this, DICMainActivity.class));
    }
}
