/*
 * Computes a value in ohm.mètre from two entered numbers, then derives the resistance obtained
 * with one to four grids. It reports how many grids bring that resistance below 15 ohms and what
 * spacing to take. onCreate binds the views and attaches the three click listeners. The calculate
 * listener fills the three result views, the mail listener repeats the same arithmetic and hands a
 * message to a chooser, and the reset listener restores the placeholders. Each click reads the
 * fields afresh, so nothing carries over between clicks.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class depart extends Activity {

    /**
     * Placeholder texts that the reset listener writes back into resultbtem and resultbtgrille.
     */
    private final String def ="valeur";
    private final String defg ="nombre de grilles";
    Button razbtem = null;
    Button calculbtem = null;
    Button mail30 = null;
    EditText piquetem = null;
    EditText telluem = null;

    TextView resultbtem;
    TextView resultbtgrille;
    TextView resultbtcoupl;
    EditText affaire = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.depart);
        calculbtem = (Button) findViewById(R.id.calculbtem);
        razbtem = (Button) findViewById(R.id.razbtem);
        Button mail30 = (Button) findViewById(R.id.mail30);
        piquetem = (EditText) findViewById(R.id.piquetem);
        telluem = (EditText) findViewById(R.id.telluem);
        affaire = (EditText) findViewById(R.id.affaire);
        resultbtem = (TextView) findViewById(R.id.resultbtem);
        resultbtgrille = (TextView) findViewById(R.id.resultbtgrille);
        resultbtcoupl = (TextView) findViewById(R.id.resultbtcoupl);
        // The listener fields are already set when onCreate runs, because instance field
        // initializers execute when the activity is constructed.
        calculbtem.setOnClickListener(calculbtListener);
        razbtem.setOnClickListener(razbtListener);
        piquetem.addTextChangedListener(textWatcher);
        telluem.addTextChangedListener(textWatcher);
        affaire.addTextChangedListener(textWatcher);
        mail30.setOnClickListener(mailListener);

    }
    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {

        }
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    };

    /**
     * Reads both fields and shows a toast on missing or unparseable input, leaving the result
     * views unchanged; otherwise it fills all three views. The mail listener duplicates this
     * arithmetic, so a formula change has to be made in both places.
     */
    private View.OnClickListener calculbtListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String x = piquetem.getText().toString();
            String w = telluem.getText().toString();

            // Only a fully empty field is rejected here. Blank spaces or other non-numeric text
            // still reach Float.valueOf, whose NumberFormatException gets the same toast.
            if (x.matches("") || w.matches(""))
            {
                Toast toast = Toast.makeText(depart.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG);

                toast.show();
            }
            else {
                float xValue, wValue;
                try {
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(depart.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                // 6.28 is a double literal, so the product is taken in double and then narrowed to
                // float: entering 2 and 10 gives 125.6. Float.valueOf also accepts forms such as
                // "1e3" or "NaN"; in the int casts below, NaN becomes 0 and infinity becomes
                // Integer.MAX_VALUE.
                float Rs = (float) (6.28 * xValue * wValue);
                resultbtem.setText(String.valueOf(Rs) + " ohm.mètre");
                // One grid is taken as a fifth of Rs, truncated toward zero: 125.6 gives 25.12,
                // stored as 25. For two grids, Es*Es/(Es+Es) equals Es/2 in integer division (25
                // gives 12); Es*Es is taken in long, as it overflows int once Es exceeds 46340.
                int Es =  (int) (Rs * 0.2);
                // avoid a division by zero when the value is below 1 ohm
                int Ess =  Es == 0 ? 0 : (int) (((long) Es * Es) / ((long) Es + Es));
                // Three and four grids are taken as a third and a quarter of Es, truncated: 25
                // gives 8 and 6.
                int Esss =  Es / 3;
                int Essss =  Es / 4;


                // Each band takes its lower bound: an Rs of exactly 300, 500 or 1000 goes with the
                // larger values. Only NaN matches no branch, and resultbtcoupl keeps its text.
                if( Rs <300f){
                    resultbtcoupl.setText("prendre un éloignement d'au moins 8m");
                }

                else if(Rs <500f & Rs >=300f){
                    resultbtcoupl.setText("prendre un éloignement d'au moins 16m");
                }

                else if(Rs <1000f & Rs >=500f){
                    resultbtcoupl.setText("prendre un éloignement d'au moins 24m");
                }

                else if(Rs >=1000f){
                    resultbtcoupl.setText("A étudier au cas par cas");
                }








                // The first count whose value falls below 15 is chosen. With Es 25, 25 fails but
                // 625/50 = 12 passes, so two grids are reported with 12 ohms; for that case Rs
                // 125.6 also gives the 8m spacing above. An Es of 0 is caught by this first test,
                // so the unguarded division on the next branch only runs when Es is at least 15.
                if (Es < 15) {
                    resultbtgrille.setText("seulement une grille de terre, valeur obtenu :" + String.valueOf(Es) +" ohms");
                } else if (((long) Es * Es) / ((long) Es + Es) < 15) {
                    resultbtgrille.setText("Il vous faut deux grilles de terre, valeur obtenu :" + String.valueOf(Ess)+" ohms");
                } else if (Es / 3 < 15) {
                    resultbtgrille.setText("Il vous faut trois grilles de terre, valeur obtenu :" + String.valueOf(Esss)+" ohms");
                } else if (Es / 4 < 15) {
                    resultbtgrille.setText("Il vous faut quatres grilles de terre, valeur obtenu :" + String.valueOf(Essss)+" ohms");
                } else {
                    resultbtgrille.setText("Il vous faut plus de quatres grilles, à étudier au cas par cas");
                }
            }}
    };

    /**
     * Repeats the validation and arithmetic of calculbtListener but updates only resultbtem on
     * screen. It mails all four grid values whichever count would be chosen, with the affaire text
     * appended to the subject.
     */
    private View.OnClickListener mailListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String x = piquetem.getText().toString();
            String w = telluem.getText().toString();
            String m = affaire.getText().toString();

            if (x.matches("") || w.matches(""))
            {
                Toast toast = Toast.makeText(depart.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG);

                toast.show();
            }
            else {
                float xValue, wValue;
                try {
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(depart.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                float Rs = (float) (6.28 * xValue * wValue);
                resultbtem.setText(String.valueOf(Rs) + " ohm.mètre");
                int Es =  (int) (Rs * 0.2);
                // avoid a division by zero when the value is below 1 ohm
                int Ess =  Es == 0 ? 0 : (int) (((long) Es * Es) / ((long) Es + Es));
                int Esss =  Es / 3;
                int Essss =  Es / 4;

                // The message/rfc822 type asks the chooser for apps that handle mail messages; the
                // recipient array holds one empty address, left for the user to fill in.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL,  new String[] {""});
                email.putExtra(Intent.EXTRA_SUBJECT,  "retour mesure-mobil'terre " + m  );
                email.putExtra(Intent.EXTRA_TEXT,  "Bonjour, vous venez de réaliser un calcul pour un départ BT avec une seule emergence, soit une valeur limite de 15 ohms.\n" +
                        "voici les valeurs relevées pour la résistivité du sol " + String.valueOf(Rs) + " ohm.mètre. \n" +
                        "Voici la valeur obtenu après la pose :\n" +" Une grille  " + String.valueOf(Es) +" ohms\n Deux grilles " + String.valueOf(Ess) + " ohms\n Trois grilles " +
                        String.valueOf(Esss) + " ohms \n Quatre grilles " + String.valueOf(Essss) + " ohms" + "\n\n Cordialement") ;
                try {
                    // createChooser always shows the picker rather than a saved default; if
                    // starting it throws ActivityNotFoundException, a short toast is shown
                    // instead.
                    startActivity(Intent.createChooser(email,  "choisir une messagerie"));
                } catch (ActivityNotFoundException e) {

                    Toast.makeText(getApplicationContext(),  "il n'y a pas de messagerie d'installé",  Toast.LENGTH_SHORT).show();

                }


            }}

    };
    /**
     * Restores the placeholder texts, and empties resultbtcoupl so that its hint shows again.
     */
    private View.OnClickListener razbtListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the three inputs and the three result texts are reset.
            telluem.getText().clear();
            piquetem.getText().clear();
            affaire.getText().clear();
            resultbtem.setText(def);
            resultbtgrille.setText(defg);
            resultbtcoupl.setText("");


        }
    };

    }
