package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen of neutrebt: only displays the explication layout.
 */
public class explication extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.explication);
    }
}
