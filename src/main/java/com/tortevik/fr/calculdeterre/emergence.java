/*
 * Computes the same ohm.mètre value as depart from two entered numbers and finds how many grids,
 * from one to four, bring the derived resistance below 50 ohms. onCreate binds the views and
 * attaches three click listeners. Calculate writes the value and the grid advice into two text
 * views, mail repeats the arithmetic and hands a message to a chooser, and reset puts the
 * placeholders back. Each click reads the fields again, so no state carries over between clicks.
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

public class emergence extends Activity {

    /**
     * Texts put back into the two result views by razbtListener.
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
    EditText affaire = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergence);
        calculbtem = (Button) findViewById(R.id.calculbtem);
        razbtem = (Button) findViewById(R.id.razbtem);
        Button mail30 = (Button) findViewById(R.id.mail30);
        piquetem = (EditText) findViewById(R.id.piquetem);
        telluem = (EditText) findViewById(R.id.telluem);
        affaire = (EditText) findViewById(R.id.affaire);
        resultbtem = (TextView) findViewById(R.id.resultbtem);
        resultbtgrille = (TextView) findViewById(R.id.resultbtgrille);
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
     * On an empty field or unparseable text it only shows a toast; otherwise it writes the
     * computed value and the grid advice.
     */
    private View.OnClickListener calculbtListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String x = piquetem.getText().toString();
            String w = telluem.getText().toString();

            // Only an empty field is caught here. Non-numeric text makes Float.valueOf throw
            // NumberFormatException, which gets the same toast.
            if (x.matches("") || w.matches(""))
            {
                Toast toast = Toast.makeText(emergence.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG);

                toast.show();
            }
            else {
                float xValue, wValue;
                try {
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(emergence.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                // Computed in double because 6.28 is a double literal, then narrowed to float.
                // Entering 5 and 10 gives 314.0, so Es is (int) 62.8 = 62, Ess is 3844/124 = 31,
                // Esss is 20 and Essss is 15.
                float Rs = (float) (6.28 * xValue * wValue);
                resultbtem.setText(String.valueOf(Rs) + " ohm.mètre");
                int Es =  (int) (Rs * 0.2);
                // avoid a division by zero when the value is below 1 ohm
                int Ess =  Es == 0 ? 0 : (int) (((long) Es * Es) / ((long) Es + Es));
                int Esss =  Es / 3;
                int Essss =  Es / 4;

                // The bound here is 50 ohms rather than 15. With Es 62, 62 fails and 31 passes, so
                // two grids are reported with 31 ohms. Es/4 stays below 50 up to Es 199 (about Rs
                // 1000); beyond that the last branch asks for a case-by-case study.
                if (Es < 50) {
                    resultbtgrille.setText("seulement une grille de terre, valeur obtenu :" + String.valueOf(Es) +"ohms");
                } else if (((long) Es * Es) / ((long) Es + Es) < 50) {
                    resultbtgrille.setText("Il vous faut deux grilles de terre, valeur obtenu :" + String.valueOf(Ess)+"ohms");
                } else if (Es / 3 < 50) {
                    resultbtgrille.setText("Il vous faut trois grilles de terre, valeur obtenu :" + String.valueOf(Esss)+"ohms");
                } else if (Es / 4 < 50) {
                    resultbtgrille.setText("Il vous faut quatres grilles de terre, valeur obtenu :" + String.valueOf(Essss)+"ohms");
                } else {
                    resultbtgrille.setText("Il vous faut plus de quatres grilles, à étudier au cas par cas");
                }
            }}
    };

    /**
     * Recomputes everything from the fields rather than reading the displayed results, so it works
     * even if calculate was never pressed. It refreshes resultbtem only and mails all four grid
     * values, with the affaire text in the subject.
     */
    private View.OnClickListener mailListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String x = piquetem.getText().toString();
            String w = telluem.getText().toString();
            String m = affaire.getText().toString();

            if (x.matches("") || w.matches(""))
            {
                Toast toast = Toast.makeText(emergence.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG);

                toast.show();
            }
            else {
                float xValue, wValue;
                try {
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(emergence.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                float Rs = (float) (6.28 * xValue * wValue);
                resultbtem.setText(String.valueOf(Rs) + " ohm.mètre");
                int Es =  (int) (Rs * 0.2);
                // avoid a division by zero when the value is below 1 ohm
                int Ess =  Es == 0 ? 0 : (int) (((long) Es * Es) / ((long) Es + Es));
                int Esss =  Es / 3;
                int Essss =  Es / 4;

                // The message/rfc822 type narrows the chooser to apps that handle mail; the
                // recipient list is one empty string, left for the user to fill in.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL,  new String[] {""});
                email.putExtra(Intent.EXTRA_SUBJECT,  "retour mesure emergence-mobil'terre " + m  );
                email.putExtra(Intent.EXTRA_TEXT,  "Bonjour, \n" +
                        "voici les valeurs relevées pour la résistivité du sol : " + String.valueOf(Rs) + " ohm.mètre. \n\n" +
                        " Voici la valeur obtenu après la pose : \n" +"Une grille  " + String.valueOf(Es) +" ohms\nDeux grilles " + String.valueOf(Ess) + " ohms\nTrois grilles " +
                        String.valueOf(Esss) + " ohms\nQuatre grilles " + String.valueOf(Essss) + " ohms"+ "\n\n\nCordialement "
                );
                try {
                    startActivity(Intent.createChooser(email,  "choisir une messagerie"));
                } catch (ActivityNotFoundException e) {
                    // cannot send email for some reason
                    Toast.makeText(getApplicationContext(),  "il n'y a pas de messagerie d'installé",  Toast.LENGTH_SHORT).show();

                }


            }}

    };
    /**
     * Empties the three inputs and restores both placeholders; this screen has no coupling text to
     * reset.
     */
    private View.OnClickListener razbtListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            telluem.getText().clear();
            piquetem.getText().clear();
            affaire.getText().clear();
            resultbtem.setText(def);
            resultbtgrille.setText(defg);


        }
    };
}
