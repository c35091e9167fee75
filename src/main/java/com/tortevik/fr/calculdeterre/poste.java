/*
 * Activity that only shows the poste layout; it has no listeners or state.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.os.Bundle;

public class poste extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poste);
    }


}
