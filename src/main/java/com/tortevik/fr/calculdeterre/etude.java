/*
 * Menu screen with a zoomable image and five buttons, each starting another activity through an
 * explicit intent. onCreate binds the buttons and the image and attaches PhotoViewAttacher so the
 * image can be pinched and zoomed. It then sets one listener per button. No extras are put in the
 * intents, so each opened screen starts from its own layout alone.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class etude extends Activity {
    private Button CC1= null;
    private Button CC2= null;
    private Button CC3= null;
    private Button CC4= null;
    private Button CC5= null;
    ImageView imageView;
    @Override

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.etude);
        CC1 = (Button) findViewById(R.id.CC1);
        CC2 = (Button) findViewById(R.id.CC2);
        CC3 = (Button) findViewById(R.id.CC3);
        CC4 = (Button) findViewById(R.id.CC4);
        CC5 = (Button) findViewById(R.id.CC5);
        imageView = (ImageView) findViewById(R.id.imageView);

        // The attacher wraps the view found just above; update() refreshes its scaling from the
        // drawable the layout set.
        PhotoViewAttacher photoView = new PhotoViewAttacher(imageView);
        photoView.update();




        // CC1 opens the 50-ohm grid calculator and CC2 the 15-ohm one with spacing advice. Each
        // new activity is stacked on this one, so Back returns here.
        CC1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent CC1Activite= new Intent(etude.this, emergence.class);
                startActivity(CC1Activite);
            }
        });
        CC2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent CC2Activite= new Intent(etude.this, depart.class);
                startActivity(CC2Activite);
            }
        });
        CC3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent CC3Activite= new Intent(etude.this, aerien.class);
                startActivity(CC3Activite);
            }
        });
        CC4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent CC4Activite= new Intent(etude.this, hta.class);
                startActivity(CC4Activite);
            }
        });
        CC5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent CC5Activite= new Intent(etude.this, poste.class);
                startActivity(CC5Activite);
            }
        });

    }
}
