package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.a;
import com.facebook.ads.c;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.j;
import com.facebook.ads.m;

import unnamed.ContentData;

/**
 * Shows one page in a WebView. The URL is picked by index from ContentData.emptyStrings.
 */
public class ForthActivity extends Activity {

	WebView web;
	int pos;
    SharedPreferences prefs;
	private g bannerAd;
	private j interstitialAd;

    @Override
    protected void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.b();
		}
        if(bannerAd!=null){
            bannerAd.b();
        }
        super.onDestroy();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forth);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		bannerAd = new g(this, getString(R.string.banner_placement),f.c);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adContainer.addView(bannerAd);
		bannerAd.a();

		web = (WebView)findViewById(R.id.web);

		Intent intent = getIntent();
		// The index goes into ContentData.emptyStrings, which the calling screen sets right before
		// starting this one: pageUrls from SecondActivity, a section array from ThirdAcitvity. An
		// index outside the array throws ArrayIndexOutOfBoundsException.
		pos = intent.getIntExtra("value",0);

		// Set web view to load the URL stored in array
		web.loadUrl(ContentData.emptyStrings[pos]);

		interstitialAd = new j(this, getString(R.string.inst_placement));
        interstitialAd.a();

        interstitialAd.a(new m() {
            @Override
            public void a(a ad, c adError) {

            }

            @Override
            public void a(a ad) {

            }

            @Override
            public void b(a ad) {
            }

            @Override
            public void c(a ad) {

            }

            @Override
            public void d(a ad) {

            }

            // Unlike the other screens, this callback finishes unconditionally, with no exit flag.
            @Override
            public void e(a ad) {
                finish();
            }
        });
	
	}
	
	@Override
	public void onBackPressed() {
        if(interstitialAd.c()){
            interstitialAd.d();
        }else{
            finish();
        }
		
	}
}
