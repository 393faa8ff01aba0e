/*
 * Shows the dayTitles list under a banner ad and sends each tapped row to a next screen. Rows 0 to
 * 24 open a single page in ForthActivity, after ContentData.currentUrls is pointed at pageUrls.
 * Rows 25 and above open ThirdAcitvity, which maps positions 25 to 29 to sub-lists. state and pos
 * record the last choice.
 */
package valnofen.xx.angreji.sikhe;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import unnamed.ContentData;
import unnamed.SecondListAdapter;

@TargetApi(Build.VERSION_CODES.ECLAIR)
public class SecondActivity extends Activity {

	SecondListAdapter adapter;
	private AdView bannerAd;


    int state = 0;
    int pos = 0;
	@Override
	protected void onDestroy() {
        if(bannerAd!=null){
            bannerAd.destroy();
        }
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.second);

		bannerAd = new AdView(this, getString(R.string.banner_placement),AdSize.BANNER_HEIGHT_50);

		LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
		adContainer.addView(bannerAd);
		bannerAd.loadAd();

		adapter = new SecondListAdapter(SecondActivity.this, ContentData.dayTitles); 
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,long id){
				// Rows below 25 index pageUrls directly, so row 3 loads pageUrls[3] in
				// ForthActivity.
				if(position<25){
					state = 1;
					pos= position;
					// currentUrls is shared static state. It must be set before ForthActivity
					// starts, because ForthActivity indexes it in onCreate.
					ContentData.currentUrls = ContentData.pageUrls;
					Intent it = new Intent(SecondActivity.this,ForthActivity.class);
					it.putExtra("value", position);
					startActivity(it);
				}
				else{
                    state = 2;
                    pos= position;
					Intent it = new Intent(SecondActivity.this,ThirdAcitvity.class);
					// ThirdAcitvity reads "pos" to pick its section. For example, row 27 gives
					// adverbTypes with section28Urls.
					it.putExtra("pos",position);
					startActivity(it);
				}
			}
		});			
	}

	@Override
	public void onBackPressed() {
        // Back finishes at once, with no interstitial on this screen.
        state = 3;
        finish();
    }

}
