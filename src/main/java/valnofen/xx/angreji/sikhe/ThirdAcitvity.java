/*
 * Shows one of five sub-lists chosen by the "pos" extra (25 to 29) from SecondActivity, and opens
 * ForthActivity for the tapped row. It shows an interstitial first when one is loaded. onCreate
 * points ContentData.currentUrls at the section's URL array, and ForthActivity indexes that array.
 * exitState tells onInterstitialDismissed whether to open the tapped page (1) or finish (2), and
 * selectedIndex carries the tapped row across the ad. Both ads are destroyed in onDestroy.
 */
package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.ContentData;
import unnamed.ThirdListAdapter;

public class ThirdAcitvity extends Activity {
	String[] items;
	int position=0;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	/**
	 * 0 means nothing yet, 1 means an item was tapped, 2 means back was pressed.
	 * onInterstitialDismissed acts on it.
	 */
	int exitState=0;
	/**
	 * The row tapped last, used when the page is opened after the ad closes.
	 */
	int selectedIndex=0;
	
	
	@Override
	public void onResume() {
		super.onResume();		
	}
	
	@Override
	protected void onDestroy() {
        if(bannerAd!=null){
            bannerAd.destroy();
        }
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);

		bannerAd = new AdView(this, getString(R.string.banner_placement),AdSize.BANNER_HEIGHT_50);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));

		// The listener is attached after loadAd, but show is only called from user taps or back,
		// so it is in place before any dismissal.
		interstitialAd.loadAd();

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
				// Reloads so the next tap or back can show another ad.
				interstitialAd.loadAd();

				// Opens the page but keeps this screen, so returning from ForthActivity shows the
				// list again. exitState stays 1 until the next tap or back.
				if(exitState==1){

					Intent it = new Intent(ThirdAcitvity.this,ForthActivity.class);
					it.putExtra("value",selectedIndex);
					startActivity(it);
				}
				if(exitState==2){
					finish();
				}
			}
		});

		Intent intent2 = getIntent();
		// The default 0 matches none of the branches below.
		position = intent2.getIntExtra("pos", 0);
		// Each position sets items and ContentData.currentUrls together, so list row n maps to
		// URL n of the same section. Any other position leaves items null.
		if(position==25){
			items = ContentData.modalVerbs;
			ContentData.currentUrls = ContentData.section26Urls;
		}

		else if(position==26){
			items = ContentData.adjectiveTypes;
			ContentData.currentUrls = ContentData.section27Urls;
		}

		else if(position==27){
			items = ContentData.adverbTypes;
			ContentData.currentUrls = ContentData.section28Urls;
		}

		else if(position==28){
			items = ContentData.nounTypes;
			ContentData.currentUrls = ContentData.section29Urls;
		}

		else if(position==29){
			items = ContentData.pronounTypes;
			ContentData.currentUrls = ContentData.section30Urls;
		}


		// The adapter receives whatever items was set to, which is null for positions outside 25
		// to 29.
		ThirdListAdapter adapter = new ThirdListAdapter(ThirdAcitvity.this, items); 
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,long id){
				// Saved because onInterstitialDismissed starts ForthActivity later, without access to the
				// tap's position.
				selectedIndex=position;
				// Must be set before show() is called, so onInterstitialDismissed knows to open the page
				// rather than finish.
				exitState = 1;
				if(interstitialAd.isAdLoaded()){
					interstitialAd.show();
				}else{
					Intent it = new Intent(ThirdAcitvity.this,ForthActivity.class);
					// Without an ad, the page opens at once. For example, with pos 26, tapping row
					// 2 loads section27Urls[2].
					it.putExtra("value",position);
					startActivity(it);
				}

			}
		});	
		
		
	}
	
	@Override
	public void onBackPressed() {
		exitState=2;
		// exitState is set to 2 first, so a shown ad finishes the screen when dismissed.
		if(interstitialAd.isAdLoaded()){
			interstitialAd.show();
		}else{
			finish();
		}			
	}
}
