/*
 * Shows the favourite wallpapers in a grid and opens the tapped one in FirstPageFav. Each time the
 * activity resumes, it reads the count_id of every fav row whose isfav is 1 and turns that number
 * into a drawable resource named dollicons plus the number. The resource id and the count_id are
 * kept at the same index in mThumbIds and listID. ImageAdapterFav draws from mThumbIds and the
 * click handler reads listID, so the two lists must stay in step. A banner ad and an interstitial
 * ad are requested when the activity is created.
 */
package com.obbevo.dollwallpapershd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class FavPage extends Activity {
    GridView gridView;
    /**
     * Drawable resource ids for the grid cells, one per favourite row, in query order.
     */
    ArrayList<Integer> mThumbIds = new ArrayList<Integer>();
    /**
     * The count_id for each cell, at the same index as its drawable in mThumbIds.
     */
    ArrayList<Integer> listID = new ArrayList<Integer>();
    Button back1;
    Bitmap originalBitmap;
    BitmapDrawable scaledDrawable;
    TextView favtextview;
    DBHelper helper;
    SQLiteDatabase mydb;
    private InterstitialAd interstitialAd;
    AdRequest adRequestInter;

    /**
     * Builds a new interstitial ad and shows it as soon as it loads. If the load fails, nothing is
     * shown.
     */
    void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        // Create ad request.
        adRequestInter = new AdRequest.Builder().build();

        // Begin loading the interstitial.
        interstitialAd.loadAd(adRequestInter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_layout);
        back1 = findViewById(R.id.back1);

        gridView = findViewById(R.id.grid_view);
        favtextview = findViewById(R.id.favtextview);
        // Both lists are still empty here. onResume always follows onCreate, and it fills the
        // lists and sets a fresh adapter.
        gridView.setAdapter(new ImageAdapterFav(this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Intent i = new Intent(getApplicationContext(),
                        FirstPageFav.class);
                // The grid position indexes listID directly, which works because the adapter lists
                // cells in the same order as listID.
                Log.e("listID.get(position)", String.valueOf(listID.get(position)));
                i.putExtra("id", listID.get(position));
                startActivity(i);
            }
        });

        back1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Load ads into Banner Ads
        AdView mAdView = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Load ads into Interstitial Ads
        loadInterstitialAd();

    }

    @Override
    protected void onPause() {

        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onResume() {

        super.onResume();

        Log.e("OnResume", "OnResume");
        // onResume runs again on each return to this screen, for example after FirstPageFav
        // closes, so without clearing, every favourite would be added to the lists once more.
        if (mThumbIds != null)
            mThumbIds.clear();

        if (listID != null)
            listID.clear();

        helper = new DBHelper(this, "dollwallpaper_app", null, 1);
        mydb = helper.getWritableDatabase();
        // Only rows flagged as favourite are read; if two rows share a count_id, that wallpaper
        // appears twice.
        Cursor c1 = mydb.rawQuery("Select count_id from fav where isfav=? ",
                new String[]{"1"});
        if (c1 != null) {

            if (c1.getCount() > 0) {

                if (c1.moveToFirst()) {
                    do {
                        Log.e("str1", "R.drawable.dollicons" + c1.getInt(0));
                        // For example, count_id 7 looks up the drawable dollicons7. getIdentifier
                        // returns 0 when no resource has that name, and the 0 is still added to
                        // the list.
                        int id = getResources().getIdentifier("dollicons" + c1.getInt(0), "drawable",
                                getPackageName());
                        Log.e("id", "" + id);
                        mThumbIds.add(id);
                        listID.add(c1.getInt(0));
                    } while (c1.moveToNext());
                }
                Log.e("Record", "Record");

                // The empty-list message is shown only when the query returns no rows.
                favtextview.setVisibility(View.GONE);

            } else {
                // Record Not Present
                favtextview.setVisibility(View.VISIBLE);
                Log.e("NO Record", "NoRecord");
            }
            c1.close();
        } else {
            Log.e("&^&*^(*&(", "&^*%%*^*&");
        }
        // The adapter reads only the in-memory lists, so the cursor and the database can be closed
        // before the grid is rebuilt.
        mydb.close();
        gridView.setAdapter(new ImageAdapterFav(this));
    }

    /**
     * Returns true for the large and xlarge screen size classes, because the masked size value
     * rises with screen size.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public class ImageAdapterFav extends BaseAdapter {
        private Context mContext;

        public ImageAdapterFav(Context c) {
            mContext = c;
        }

        /**
         * Cell count comes from mThumbIds alone, which is why both lists must be filled together.
         */
        public int getCount() {
            return mThumbIds.size();
        }

        public Object getItem(int position) {
            return mThumbIds.get(position);
        }

        /**
         * Each item reports 0 as its id, so the click handler relies on position, not id.
         */
        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is built on every call, so convertView is never reused.
            ImageView imageView = new ImageView(mContext);

            originalBitmap = null;

            if (originalBitmap != null) {
                originalBitmap.recycle();
                originalBitmap = null;
            }
            System.gc();

            originalBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                    mThumbIds.get(position));

            // On tablets each thumbnail is scaled to 585 by 585 pixels in a cell 685 pixels tall;
            // on phones it is scaled to 425 by 515 in a cell 645 pixels tall.
            if (isTablet(mContext)) {

                Log.e("TABLET", "TAB");
                Bitmap resized = Bitmap.createScaledBitmap(originalBitmap, 585, 585, true);

                scaledDrawable = new BitmapDrawable(resized);
                imageView.setBackgroundDrawable(scaledDrawable);

                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, 685));

                originalBitmap = null;
            } else {
                Log.e("PHONE", "Phone");
                Bitmap resized = Bitmap.createScaledBitmap(originalBitmap, 425, 515, true);

                scaledDrawable = new BitmapDrawable(resized);
                imageView.setBackgroundDrawable(scaledDrawable);

                imageView.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.FILL_PARENT, 645));

                originalBitmap = null;

            }

            return imageView;
        }
    }


}
