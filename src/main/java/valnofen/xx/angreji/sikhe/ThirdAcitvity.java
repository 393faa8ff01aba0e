package valnofen.xx.angreji.sikhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.a;
import com.facebook.ads.c;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.j;
import com.facebook.ads.m;

import unnamed.ContentData;
import unnamed.ThirdListAdapter;

/**
 * Sub-list for positions 25–29 of SecondActivity. It picks a title array and the matching URL
 * array, then opens ForthActivity with the tapped index.
 */
public class ThirdAcitvity extends Activity {
	String[] items;
	int position=0;
	private g bannerAd;
	private j interstitialAd;
	/**
	 * 0 means nothing yet, 1 means an item was tapped, 2 means back was pressed. The e callback
	 * acts on it.
	 */
	int exitState=0;
	int selectedIndex=0;
	
	
	@Override
	public void onResume() {
		super.onResume();		
	}
	
	@Override
	protected void onDestroy() {
        if(bannerAd!=null){
            bannerAd.b();
        }
		if (interstitialAd != null) {
			interstitialAd.b();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third);

		bannerAd = new g(this, getString(R.string.banner_placement),f.c);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adContainer.addView(bannerAd);
		bannerAd.a();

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

			@Override
			public void e(a ad) {
				interstitialAd.a();

				// Opens ForthActivity with the index saved at tap time.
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
		position = intent2.getIntExtra("pos", 0);
		// Each position sets items and ContentData.emptyStrings together, so list row n maps to
		// URL n of the same section. Any other position leaves items null.
		if(position==25){
			items = ContentData.modalVerbs;
			ContentData.emptyStrings = ContentData.section26Urls;
		}

		else if(position==26){
			items = ContentData.adjectiveTypes;
			ContentData.emptyStrings = ContentData.section27Urls;
		}

		else if(position==27){
			items = ContentData.adverbTypes;
			ContentData.emptyStrings = ContentData.section28Urls;
		}

		else if(position==28){
			items = ContentData.nounTypes;
			ContentData.emptyStrings = ContentData.section29Urls;
		}

		else if(position==29){
			items = ContentData.pronounTypes;
			ContentData.emptyStrings = ContentData.section30Urls;
		}


		ThirdListAdapter adapter = new ThirdListAdapter(ThirdAcitvity.this, items); 
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,long id){
				// Saved because the e callback starts ForthActivity later, without access to the
				// tap's position.
				selectedIndex=position;
				// Must be set before d() is called, so the e callback knows to open the page
				// rather than finish.
				exitState = 1;
				if(interstitialAd.c()){
					interstitialAd.d();
				}else{
					Intent it = new Intent(ThirdAcitvity.this,ForthActivity.class);
					it.putExtra("value",position);
					startActivity(it);
				}

			}
		});	
		
		
	}
	
	@Override
	public void onBackPressed() {
		exitState=2;
		if(interstitialAd.c()){
			interstitialAd.d();
		}else{
			finish();
		}			
	}
}
