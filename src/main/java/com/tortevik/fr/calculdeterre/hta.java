/*
 * Shows the hta layout only; it reads no input and computes nothing.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.os.Bundle;

public class hta extends Activity {

    @Override

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hta);

    }
}
