/*
 * Displays three images from its layout and gives each its own PhotoViewAttacher, so each image
 * can be zoomed and panned on its own; the activity has no other logic.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class explication_couplage extends Activity {
    ImageView imageView;
    ImageView imageView02;
    ImageView imageView03;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication_couplage);
        imageView = (ImageView) findViewById(R.id.imageView);
        // An attacher is bound to a single view, so each of the three images needs its own
        // instance, created after its view is found.
        PhotoViewAttacher photoView = new PhotoViewAttacher(imageView);
        photoView.update();
        imageView02 = (ImageView) findViewById(R.id.imageView02);
        PhotoViewAttacher photoView02 = new PhotoViewAttacher(imageView02);
        photoView02.update();
        imageView03 = (ImageView) findViewById(R.id.imageView03);
        PhotoViewAttacher photoView03 = new PhotoViewAttacher(imageView03);
        photoView03.update();

    }
}
