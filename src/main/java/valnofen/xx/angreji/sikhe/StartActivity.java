/*
 * Start screen that offers a grid of other apps and a button into FirstActivity. onCreate computes
 * a signing-certificate hash, creates an interstitial, and starts AppListLoader. On a worker
 * thread, the loader posts the package name to a server whose URL comes from shared preferences
 * and appends the returned apps to appList. Back on the UI thread, it fills the grid when appList
 * is non-empty. Tapping a grid item opens its store page. Back asks for confirmation before
 * finishing.
 */
package valnofen.xx.angreji.sikhe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CategoryGridAdapter;
import unnamed.DictionaryItem;

public class StartActivity extends Activity {
    private static final String TAG = StartActivity.class.getSimpleName();

    private DisplayMetrics metrics;
    private InterstitialAd interstitialAd;
    private LayoutInflater inflater;
    public int writePermissionCode = 105;
    GridView adGrid;
    Context context;
    boolean connected = false;
    ArrayList<DictionaryItem> appList = new ArrayList<DictionaryItem>();
    String signatureHash = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        // Stores the value returned by getSignatureHash, which is an empty string if reading the
        // signatures fails.
        signatureHash = getSignatureHash();
        interstitialAd = new InterstitialAd(this,getString(R.string.inst_placement));
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Without a network, appList stays the empty list created at the field, and the loader
        // skips fetching, so no grid adapter is set.
        if (isNetworkAvailable()) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            appList = DictionaryItem.getInstances();
        }

        // execute runs doInBackground on a worker thread and then onPostExecute on the UI thread.
        // The "" argument carries no data.
        new AppListLoader().execute("");

        // Replaces the activity reference with the application context once the loader has
        // started.
        context = getApplicationContext();
    }

    /**
     * Its public (View) signature is the form an android:onClick layout attribute needs.
     */
    public void goNext(View view) {
        startActivity(new Intent(this, FirstActivity.class));
    }
    /**
     * Hashes each signing certificate with MD5 and Base64-encodes it with flags 0 (DEFAULT), which
     * ends the text with a newline. trim removes that newline, so a 16-byte digest becomes 24
     * characters. When there are several signers, only the last hash is kept. An exception thrown
     * before the first hash returns "".
     */
    private String getSignatureHash() {
        String sigRealString = "";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(signature.toByteArray());
                sigRealString = new String(Base64.encode(md.digest(), 0));
            }

            sigRealString = sigRealString.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sigRealString;
    }
    /**
     * Does blocking network I/O, so it is called from AppListLoader's background thread. It adds
     * to appList, which showGrid reads afterwards.
     */
    public void fetchAppList() {

        HttpClient httpclient = new DefaultHttpClient();

        // Prepare a request object
        try {
            // The endpoint is the "app_list_url" preference, or a built-in default when that key
            // is unset.
            HttpPost httppost = new HttpPost(PreferenceManager.getDefaultSharedPreferences(this).getString("app_list_url", "http://apps.example/www/main.php"));

            JSONObject object = null;
            // 3 is only the initial capacity; the form carries a single pid field set to the
            // package name.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("pid", getPackageName()));
            try {
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Execute the request
            HttpResponse response = null;
            try {
                response = httpclient.execute(httppost);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If execute failed, response is still null here. The NullPointerException is then
            // caught by the catch (Exception) clause below, leaving appList as it was.
            String json_string = EntityUtils.toString(response.getEntity());

            Log.w("msg", json_string);
            try {
                object = new JSONObject(json_string);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Expects a top-level "app_list" array. A missing key or an unparsed body throws, and
            // the outer catch clauses handle it.
            JSONArray s = object.getJSONArray("app_list");


            // Items are appended in response order. A missing key in element p stops the loop,
            // keeping elements 0 to p-1.
            for (int p = 0; p < s.length(); p++) {

                JSONObject jsonObject = s.getJSONObject(p);
                String appName = jsonObject.getString("app_name");
                String packageName = jsonObject.getString("package_name");
                String iconUrl = jsonObject.getString("infinity_icon");

                // DictionaryItem fields are reused here: word holds the app name, meaning holds
                // the package name and example holds the icon URL. The grid click reads
                // getMeaning() as the store package id.
                DictionaryItem item = new DictionaryItem();
                item.setWord(appName);
                item.setMeaning(packageName);
                item.setExample(iconUrl);
                appList.add(item);

            }

        } catch (ClientProtocolException e){
            e.printStackTrace();
        } catch (IOException e){
            e.printStackTrace();
        }catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean havePermission = false;
        // Only request code 112 is handled. A grant breaks out at once. Otherwise the permission
        // is checked again, requested again if still missing, and the toast is shown.
        switch(requestCode) {
            case 112:

                // grantResults is empty when the request was interrupted, so that case falls
                // through to the re-check.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    break;
                }

                if(!havePermission) {
                    havePermission = ContextCompat.checkSelfPermission(StartActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                }

                if(!havePermission) {
                    ActivityCompat.requestPermissions( StartActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            112 );
                }

                Toast.makeText(StartActivity.this,"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",Toast.LENGTH_LONG).show();

                break;

        }

    }

    @Override
    public void onBackPressed() {
        showExitDialog();

    }


    private void showExitDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(StartActivity.this);
        // setCancelable(false) keeps back and outside touches from dismissing the dialog, so only
        // Yes or No closes it.
        builder1.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {

                                finish();

                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder1.create();
        alert.show();

    }

    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Returns false when there is no active network at all, and also when one exists but is
        // not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * doInBackground delegates to runInBackground on a worker thread, and onPostExecute passes its
     * null result to showGrid on the UI thread.
     */
    class AppListLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Loads the app list when a network is available.
         * */
        protected String runInBackground(String... args) {

            // Checks the network again at run time, since it may have changed since onCreate.
            if (isNetworkAvailable()) {
                fetchAppList();
            }

            return null;
        }

        /**
         * Shows the loaded apps in the grid.
         * **/
        protected void showGrid(String file_url) {

            // Runs after the fetch has finished, so appList holds every item that loaded.
            if (appList.size() > 0) {
                CategoryGridAdapter gallery = new CategoryGridAdapter(StartActivity.this, appList);
                adGrid = (GridView) findViewById(R.id.adGrid);
                adGrid.setAdapter(gallery);

                adGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // With only one entry in the list, taps open nothing.
                        if (appList.size() > 1) {
                            try {
                                // The market: scheme needs an installed store app. If no activity
                                // handles it, ActivityNotFoundException triggers a fallback to the
                                // web store page for the same package.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("market://details?id="
                                                + appList.get(position).getMeaning())));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse("https://play.google.com/store/apps/details?id="
                                                + appList.get(position).getMeaning())));
                            }

                        }
                    }
                });
            }

        }

        @Override
        protected String doInBackground(String... aurl) {
            return runInBackground(aurl);
        }

        @Override
        protected void onPostExecute(String unused) {
            showGrid(unused);
        }
    }

}
