/*
 * Shows the accueil layout as a splash screen. After SPLASH_TIME_OUT milliseconds (2000), it
 * starts MainActivity and calls finish(), so Back does not return to the splash.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class accueil extends Activity {

 private static int SPLASH_TIME_OUT = 2000;

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.accueil);

  new Handler().postDelayed(new Runnable(){
   @Override
   public void run() {
    Intent intent = new Intent(accueil.this, MainActivity.class);
    startActivity(intent);
    finish();
   };
  }, SPLASH_TIME_OUT);
 }


}
