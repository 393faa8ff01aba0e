package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.ContentData;

/**
 * Shows one page in a WebView. The URL is picked by index from ContentData.currentUrls.
 */
public class ForthActivity extends Activity {

	WebView web;
	int pos;
    SharedPreferences prefs;
	private AdView bannerAd;
	private InterstitialAd interstitialAd;

    @Override
    protected void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
        if(bannerAd!=null){
            bannerAd.destroy();
        }
        super.onDestroy();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forth);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		bannerAd = new AdView(this, getString(R.string.banner_placement),AdSize.BANNER_HEIGHT_50);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		web = (WebView)findViewById(R.id.web);

		Intent intent = getIntent();
		// The index goes into ContentData.currentUrls, which the calling screen sets right before
		// starting this one: pageUrls from SecondActivity, a section array from ThirdAcitvity. An
		// index outside the array throws ArrayIndexOutOfBoundsException.
		pos = intent.getIntExtra("value",0);

		// Set web view to load the URL stored in array
		web.loadUrl(ContentData.currentUrls[pos]);

		interstitialAd = new InterstitialAd(this, getString(R.string.inst_placement));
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

            // Unlike the other screens, this callback finishes unconditionally, with no exit flag.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                finish();
            }
        });
	
	}
	
	@Override
	public void onBackPressed() {
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }else{
            finish();
        }
		
	}
}
