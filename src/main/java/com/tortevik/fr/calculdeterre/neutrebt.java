/*
 * Reads two numbers from the piquet and tellu fields, computes Rs = 6.28 × piquet × tellu shown in
 * ohm.mètre, and derives ten values A to J as fixed fractions of Rs, each truncated to an int and
 * shown in ohms. The calcul and mail buttons run the same computation, and the mail button also
 * puts the results into an email offered through a chooser. The reset button clears both fields
 * and puts def back in all eleven result views, and the help button opens explication. The
 * listener fields are set when the object is built, so they are ready when onCreate attaches them.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class neutrebt extends Activity {
    /**
     * Placeholder that the reset listener writes into resultbt and A1 to J1.
     */
    private final String def = "valeur";
    Button razbt = null;
    Button calculbt = null;
    Button mail40 = null;
    Button aide = null;
    EditText piquet = null;
    EditText tellu = null;
    TextView resultbt = null;
    TextView A1 = null;
    TextView B1 = null;
    TextView C1 = null;
    TextView D1 = null;
    TextView E1 = null;
    TextView F1 = null;
    TextView G1 = null;
    TextView H1 = null;
    TextView I1 = null;
    TextView J1 = null;

    /**
     * Attached to both input fields but every callback is empty, so typing never recomputes
     * anything; results change only on button clicks.
     */
    private TextWatcher textWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must run before any findViewById call, or each lookup finds no view and
        // the later setOnClickListener calls fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neutrebt);
        Button aide = (Button) findViewById(R.id.button222);
        Button mail40 = (Button) findViewById(R.id.mail40);
        calculbt =  (Button) findViewById(R.id.calculbt);
        razbt =  (Button) findViewById(R.id.razbt) ;
        piquet = (EditText) findViewById(R.id.piquet);
        tellu = (EditText) findViewById(R.id.tellu);
        resultbt = (TextView) findViewById(R.id.resultbt);
        A1 = (TextView) findViewById(R.id.A1);
        B1 = (TextView) findViewById(R.id.B1);
        C1 = (TextView) findViewById(R.id.C1);
        D1 = (TextView) findViewById(R.id.D1);
        E1 = (TextView) findViewById(R.id.E1);
        F1 = (TextView) findViewById(R.id.F1);
        G1 = (TextView) findViewById(R.id.G1);
        H1 = (TextView) findViewById(R.id.H1);
        I1 = (TextView) findViewById(R.id.I1);
        J1 = (TextView) findViewById(R.id.J1);

        mail40.setOnClickListener(mailListener);
        calculbt.setOnClickListener(calculbtListener);
        razbt.setOnClickListener(razbtListener);
        piquet.addTextChangedListener(textWatcher);
        tellu.addTextChangedListener(textWatcher);
        aide.setOnClickListener(aidebtListener);
    }


    /**
     * Validates both inputs, computes Rs and the ten values, and fills the result views; on empty
     * or unparsable input it only shows a toast and leaves earlier results on screen.
     */
    private View.OnClickListener calculbtListener = new View.OnClickListener() {
        @Override

        public void onClick(View v) {
            String x = piquet.getText().toString();
            String w = tellu.getText().toString();
            // matches("") is true only for an empty string, so any other text in either field goes
            // on to Float.valueOf; text that is no number gets the same toast.
            if (!x.matches("") && !w.matches("")) {
                float xValue, wValue;
                try {
                    // Float.valueOf ignores surrounding whitespace but rejects a decimal comma, so
                    // "1,5" lands in the catch and gets the toast.
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(neutrebt.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                // The product is computed in double and then narrowed to float: piquet 2 and tellu
                // 10 give 125.6, shown as "125.6 ohm.mètre".
                float Rs = (float) (6.28 * xValue * wValue); //calcul  de la resistivité
                resultbt.setText(String.valueOf(Rs)+ " ohm.mètre");
                // The int cast truncates toward zero and clamps floats beyond the int range to
                // Integer.MAX_VALUE or MIN_VALUE: Rs 125.6 gives As = (int) 75.36 = 75 and Js =
                // (int) 7.536 = 7.
                int As = (int) (Rs * 0.6); // calcul en fonction forme du poteau
                int Bs = (int) (Rs * 0.17);
                int Cs = (int) (Rs * 0.34);
                int Ds = (int) (Rs * 0.38);
                int Es = (int) (Rs * 0.2);
                int Fs = (int) (Rs * 0.24);
                int Gs = (int) (Rs * 0.14);
                // Hs and Is use the same factor 0.1, so H1 and I1 always show the same number.
                int Hs = (int) (Rs * 0.1);
                int Is = (int) (Rs * 0.1);
                int Js = (int) (Rs * 0.06);

                A1.setText(String.valueOf(As)+" ohms"); // affichage résultat en fonction de la forme du poteau
                B1.setText(String.valueOf(Bs)+" ohms");
                C1.setText(String.valueOf(Cs)+" ohms");
                D1.setText(String.valueOf(Ds)+" ohms");
                E1.setText(String.valueOf(Es)+" ohms");
                F1.setText(String.valueOf(Fs)+" ohms");
                G1.setText(String.valueOf(Gs)+" ohms");
                H1.setText(String.valueOf(Hs)+" ohms");
                I1.setText(String.valueOf(Is)+" ohms");
                J1.setText(String.valueOf(Js)+" ohms");

                // Reached only after a successful computation, so after a toast the keyboard stays
                // open.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // fermeture clavier adroid au clic

            } else {
                Toast.makeText(neutrebt.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Clearing the Editables in place fires textWatcher, which does nothing, so clearing the
     * fields does not trigger a new computation.
     */
    private View.OnClickListener razbtListener = new View.OnClickListener() {
        @Override

        public void onClick(View v) {
            tellu.getText().clear(); //remise a zero des champs
            piquet.getText().clear();
            resultbt.setText(def);
            A1.setText(def);
            B1.setText(def);
            C1.setText(def);
            D1.setText(def);
            E1.setText(def);
            F1.setText(def);
            G1.setText(def);
            H1.setText(def);
            I1.setText(def);
            J1.setText(def);
        }
    };

    /**
     * Repeats the calcul listener's validation and formulas, so the screen also shows what is
     * mailed; a change to any factor must be made in both listeners or the mail and the calcul
     * button will disagree.
     */
    private View.OnClickListener mailListener = new View.OnClickListener() {
        @Override

        public void onClick(View v) {
            String x = piquet.getText().toString();
            String w = tellu.getText().toString();
            if (!x.matches("") && !w.matches("")) {
                float xValue, wValue;
                try {
                    xValue = Float.valueOf(x);
                    wValue = Float.valueOf(w);
                } catch (NumberFormatException e) {
                    Toast.makeText(neutrebt.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
                    return;
                }
                float Rs = (float) (6.28 * xValue * wValue); //calcul  de la resistivité
                resultbt.setText(String.valueOf(Rs)+ " ohm.mètre");
                int As = (int) (Rs * 0.6); // calcul en fonction forme du poteau
                int Bs = (int) (Rs * 0.17);
                int Cs = (int) (Rs * 0.34);
                int Ds = (int) (Rs * 0.38);
                int Es = (int) (Rs * 0.2);
                int Fs = (int) (Rs * 0.24);
                int Gs = (int) (Rs * 0.14);
                int Hs = (int) (Rs * 0.1);
                int Is = (int) (Rs * 0.1);
                int Js = (int) (Rs * 0.06);

                A1.setText(String.valueOf(As)+" ohms"); // affichage résultat en fonction de la forme du poteau
                B1.setText(String.valueOf(Bs)+" ohms");
                C1.setText(String.valueOf(Cs)+" ohms");
                D1.setText(String.valueOf(Ds)+" ohms");
                E1.setText(String.valueOf(Es)+" ohms");
                F1.setText(String.valueOf(Fs)+" ohms");
                G1.setText(String.valueOf(Gs)+" ohms");
                H1.setText(String.valueOf(Hs)+" ohms");
                I1.setText(String.valueOf(Is)+" ohms");
                J1.setText(String.valueOf(Js)+" ohms");

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // fermeture clavier adroid au clic

                // Type message/rfc822 restricts the chooser to apps that declare they handle that
                // MIME type.
                Intent email = new Intent(Intent.ACTION_SEND); // création du mail a envoyer
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{""}); // à qui sera envoyer le mail (en clair)
                email.putExtra(Intent.EXTRA_SUBJECT, "retour mesure simple NEUTRE BT - mobil'terre");  //sujet du mail
                // The body reuses the same Rs and A to J values just written to the views, with Rs
                // as a float string such as "125.6".
                email.putExtra(Intent.EXTRA_TEXT, "Bonjour, voici les valeurs relevées : \n " +
                                "Résistivité du sol : "+String.valueOf(Rs)+" ohm.mètre"+
                        "\n Valeur pour forme A "+String.valueOf(As)+" ohms"+"\n"+
                        "Valeur pour forme B "+String.valueOf(Bs)+" ohms"+"\n"+
                        "Valeur pour forme C "+String.valueOf(Cs)+" ohms"+"\n"+
                        "Valeur pour forme D "+String.valueOf(Ds)+" ohms"+"\n"+
                        "Valeur pour forme E "+String.valueOf(Es)+" ohms"+"\n"+
                        "Valeur pour forme F "+String.valueOf(Fs)+" ohms"+"\n"+
                        "Valeur pour forme G "+String.valueOf(Gs)+" ohms"+"\n"+
                        "Valeur pour forme H "+String.valueOf(Hs)+" ohms"+"\n"+
                        "Valeur pour forme I "+String.valueOf(Is)+" ohms"+"\n"+
                        "Valeur pour forme J "+String.valueOf(Js)+" ohms");  //corps du mail a envoyer
                // If no app can handle the chooser intent, the exception is caught and a short
                // toast is shown; the computed values stay on screen.
                try {
                    startActivity(Intent.createChooser(email, "choisir une messagerie")); //envoie mail apres selection messagerie de l'utilisateur
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "il n'y a pas de messagerie d'installé", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(neutrebt.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
            }
        }
    };
    private View.OnClickListener aidebtListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Explicit intent with no extras, so explication receives no measured values.
            Intent aideActivite = new Intent(neutrebt.this, explication.class);
            startActivity(aideActivite);
        }
    };
}
