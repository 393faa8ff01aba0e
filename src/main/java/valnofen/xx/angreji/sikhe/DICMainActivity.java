/*
 * Lists dictionary words from a local database, narrows the list as the user types, and opens
 * DICSecondActivity for a tapped word. onCreate wires the search box to the adapter's filter,
 * whose FilterQueryProvider answers each filter request with dbHelper.searchWords. A tapped row's
 * _id travels to the next screen as "category_id". An interstitial ad is loaded at start and
 * reloaded after every dismissal, and back either shows it or finishes. onDestroy releases the ad,
 * then the adapter's cursor, then the database.
 */
package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.IOException;

import unnamed.DictionaryDatabaseHelper;
import unnamed.WordCursorAdapter;

public class DICMainActivity extends Activity{
    SharedPreferences prefs;

	private InterstitialAd interstitialAd;

    TextView loadingView;
    EditText searchBox;
    ListView categoryList;
    WordCursorAdapter categoryAdapter;
    DictionaryDatabaseHelper dbHelper;

    /**
     * onBackPressed sets this to 2. onInterstitialDismissed below finishes the activity only when
     * it is 2, so leaving waits for that callback whenever the isAdLoaded() branch in onBackPressed
     * is taken.
     */
    int exitState = 0;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dic_main);
    prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
      
	loadingView = (TextView)findViewById(R.id.loading);
	loadingView.setVisibility(View.GONE);
    categoryList = (ListView)findViewById(R.id.listCategory);      
    searchBox = (EditText)findViewById(R.id.search);
    searchBox.addTextChangedListener(new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Every space is removed before filtering, so typing "to day" searches for "today".
			String txt = s.toString().replaceAll(" ", "");
			// This uses categoryAdapter, which onCreate assigns further down, so the listener must
			// not fire before that assignment. Filter.filter runs the query off the UI thread and
			// then hands the new cursor to the adapter.
			categoryAdapter.getFilter().filter(txt);
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	});
    
    dbHelper = new DictionaryDatabaseHelper(this);
    // An IOException from ensureDatabase is only logged, and openDatabase still runs next.
    try {
		dbHelper.ensureDatabase();
	} catch (IOException e) {
		e.printStackTrace();
	}
    // The cursor from getAllWords is owned by the adapter from here on, and changeCursor(null) in
    // onDestroy closes it.
    dbHelper.openDatabase();
	Cursor cur = dbHelper.getAllWords();
	
	// Shows the "word" column of each row in the R.id.text1 view of the dic_listadd layout.
	String[] columnsSource = new String[] {
			"word"
	}; 		
	int[] columnsTarget = new int[] {
			R.id.text1
	}; 
	
	categoryAdapter = new WordCursorAdapter(DICMainActivity.this, R.layout.dic_listadd,cur,columnsSource,columnsTarget,0);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> list, View view,int position, long id){
				// The adapter returns its cursor already moved to the tapped row, so _id is read
				// from that row.
				Cursor cursor = (Cursor) list.getItemAtPosition(position);
				String str = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
				Intent intent = new Intent(DICMainActivity.this,DICSecondActivity.class);
		        // Integer.valueOf throws NumberFormatException if _id is not numeric.
		        // DICSecondActivity reads this extra with a default of 1.
		        intent.putExtra("category_id", Integer.valueOf(str));
		        startActivity(intent);
			}
		});	
		categoryAdapter.setFilterQueryProvider(new FilterQueryProvider() {
			@Override
			public Cursor runQuery(CharSequence s) {
				// Receives the space-stripped text from onTextChanged, and the cursor it returns
				// replaces the adapter's current one.
				return dbHelper.searchWords(s.toString());
			}
		});
		
		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));

		interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloads at once, so a later back press has a fresh ad to show.
                interstitialAd.loadAd();
                if(exitState==2){
                    finish();
                }
            }
        });

		// Until this load completes, isAdLoaded() is false and back finishes at once.
		interstitialAd.loadAd();


    }


	@Override
    protected void onDestroy() {

		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		// The cursor is released before the database is closed.
		categoryAdapter.changeCursor(null);
		dbHelper.close();

        super.onDestroy();
    }

	
    @Override
	public void onBackPressed() {
        // Records that leaving was requested before either branch runs, so
        // onInterstitialDismissed can finish later.
        exitState=2;
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }else{
            finish();
        }
	}

}
