/*
 * Builds its whole view in code: one ImageView, stretched with FIT_XY to fill the screen, shows
 * the drawable named dollicons followed by the "id" extra, so the intent FavPage starts decides
 * which wallpaper appears.
 */
package com.obbevo.dollwallpapershd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows, filling the screen, the wallpaper whose count_id FavPage hands on in the extra "id".
 */
public class FirstPageFav extends Activity {
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The drawable is found by name, as FavPage finds its thumbnails.
        int id = getResources().getIdentifier("dollicons" + getIntent().getIntExtra("id", 0),
                "drawable", getPackageName());
        imageView = new ImageView(this);
        // FIT_XY stretches both ways and ignores the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(id);
        setContentView(imageView);
    }
}
