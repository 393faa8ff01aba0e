/*
 * Shows one dictionary entry (the word, its meaning, similar words and opposite words) for the _id
 * received as "category_id". loadContent opens the database, reads the matching tbl_thesaurus row,
 * and parses its meanings_hindi column as a JSON array to fill the four TextViews, then closes the
 * cursor and the helper. The interstitial ad and back handling follow the same exitState handshake
 * as DICMainActivity.
 */
package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DictionaryDatabaseHelper;

public class DICSecondActivity extends Activity{
	TextView engWord;
	TextView meanWord;
	TextView antiWord;
	TextView simWord;
	SQLiteDatabase db;
	String engWD ="";
	String mean="";
	String hindiData="";
	int value =0;
	String oppData="";
	
	private InterstitialAd interstitialAd;
    int exitState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dic_second);
    	
		engWord = (TextView)findViewById(R.id.engWord);
		meanWord = (TextView)findViewById(R.id.meanWord);
		antiWord = (TextView)findViewById(R.id.antiWord);
		simWord = (TextView)findViewById(R.id.simWord);

		Intent intent = getIntent();
		// If the extra is missing, entry 1 is shown.
		value = intent.getIntExtra("category_id",1);
		
	    loadContent();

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
                // Reloads so the next back press can show another ad.
                interstitialAd.loadAd();
                if(exitState==2){
                    finish();
                }
            }
        });

        interstitialAd.loadAd();

	}
	
	
/**
 * Runs synchronously on the UI thread from onCreate, after the TextViews are bound, because it
 * writes to them.
 */
private void loadContent() {
        DictionaryDatabaseHelper dbHelper = new DictionaryDatabaseHelper(DICSecondActivity.this);
		
		Cursor cr = null;
		try {
			db = dbHelper.openDatabase();
			// Every matching row is visited, and each one overwrites the TextViews, so the last
			// row is the one displayed.
			cr = db.rawQuery("select * from tbl_thesaurus " + "WHERE _id = "+value,null);
			// When no row matches, the TextViews keep their layout text.
			if(cr.getCount() > 0) {
				cr.moveToFirst();
		  		do{
		  			engWD = cr.getString(cr.getColumnIndex("word"));
		  			engWord.setText("English Word : "+engWD);
		  			mean = cr.getString(cr.getColumnIndex("meanings_hindi"));
		  			try {
						JSONArray jsonArray = new JSONArray(mean);
						// Each array element overwrites the same three views. For example, with
						// two elements whose sdsc values are "a" and "b", the screen ends up
						// showing "Meaning : b".
						for(int i = 0;i < jsonArray.length();i++){
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							// getString throws JSONException if a key is absent. That skips the
							// remaining elements, but views already set keep their text.
							hindiData = jsonObject.getString("sdsc");
							meanWord.setText("Meaning : "+hindiData);
							String simData = jsonObject.getString("swds");
							simWord.setText("Similler Word : "+simData);
							oppData = jsonObject.getString("anwds");
							// An empty anwds clears the line instead of showing a bare "Opposite
							// Word : " label.
							if(oppData.contentEquals("")){
								antiWord.setText("");
							}
							else{
							antiWord.setText("Opposite Word : "+oppData);
							}
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
		  		}while(cr.moveToNext());
			}
		} 
		catch (SQLException error) {
			// Rethrown so the caller still sees the SQLException, while the finally block closes
			// the cursor and helper first.
			throw error;
		}
		finally {
			if (cr != null) {
				cr.close();
			}
			dbHelper.close();
		}
		
	}
	
	@Override
    protected void onDestroy() {

		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
        super.onDestroy();
    }
	
	@Override
	public void onBackPressed() {
        // Same exit handshake as DICMainActivity: the value 2 lets onInterstitialDismissed
        // finish this screen.
        exitState=2;
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }else{
            finish();
        }
		
	}
	
}
