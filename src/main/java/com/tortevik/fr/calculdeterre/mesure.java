/*
 * Collects 26 rows of field measurements (a location, a work type and a value labelled in ohms)
 * plus a case reference, and sends them as one email through a mail app the user picks. onCreate
 * inflates the mesure layout, binds each EditText field to its view id, and attaches the shared
 * listeners. Nothing is read until the button is clicked. The click handler then reads every
 * field, joins the texts into a fixed-format message, puts it in an ACTION_SEND intent and opens a
 * chooser, showing a toast if no activity can take it. The EditText fields are the only state
 * shared by onCreate and the click handler, so onCreate must have run first.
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
import android.widget.Toast;

/**
 * Every EditText field starts null and is set only in onCreate, and the click handler dereferences
 * all of them without checks. Adding a row therefore means adding a field, a lookup and listener
 * registration in onCreate, and a read plus a body line in onClick. All of these must use the same
 * suffix so the row appears in its place in the email.
 */
public class mesure extends Activity {
    Button mail50 = null;
    /**
     * Case reference typed by the user. Its text is appended to the email subject and repeated on
     * its own line at the top of the body.
     */
    EditText affaire50 = null;
    /**
     * Row 0 of the table, bound to ids a, b and c. These three fields have no numeric suffix,
     * while every later row n uses the suffix n for its fields and for its ids an, bn and cn.
     */
    EditText location = null;
    EditText workType = null;
    EditText value = null;
    /**
     * Rows 1 to 25 repeat the same trio, which makes 26 rows with row 0. Each row always produces
     * exactly one body line in the email, whether or not the user filled it in.
     */
    EditText location1 = null;
    EditText workType1 = null;
    EditText value1 = null;
    EditText location2 = null;
    EditText workType2 = null;
    EditText value2 = null;
    EditText location3 = null;
    EditText workType3 = null;
    EditText value3 = null;
    EditText location4 = null;
    EditText workType4 = null;
    EditText value4 = null;
    EditText location5 = null;
    EditText workType5 = null;
    EditText value5 = null;
    EditText location6 = null;
    EditText workType6 = null;
    EditText value6 = null;
    EditText location7 = null;
    EditText workType7 = null;
    EditText value7 = null;
    EditText location8 = null;
    EditText workType8 = null;
    EditText value8 = null;
    EditText location9 = null;
    EditText workType9 = null;
    EditText value9 = null;
    EditText location10 = null;
    EditText workType10 = null;
    EditText value10 = null;
    EditText location11 = null;
    EditText workType11 = null;
    EditText value11 = null;
    EditText location12 = null;
    EditText workType12 = null;
    EditText value12 = null;
    EditText location13 = null;
    EditText workType13 = null;
    EditText value13 = null;
    EditText location14 = null;
    EditText workType14 = null;
    EditText value14 = null;
    EditText location15 = null;
    EditText workType15 = null;
    EditText value15 = null;
    EditText location16 = null;
    EditText workType16 = null;
    EditText value16 = null;
    EditText location17 = null;
    EditText workType17 = null;
    EditText value17 = null;
    EditText location18 = null;
    EditText workType18 = null;
    EditText value18 = null;
    EditText location19 = null;
    EditText workType19 = null;
    EditText value19 = null;
    EditText location20 = null;
    EditText workType20 = null;
    EditText value20 = null;
    EditText location21 = null;
    EditText workType21 = null;
    EditText value21 = null;
    EditText location22 = null;
    EditText workType22 = null;
    EditText value22 = null;
    EditText location23 = null;
    EditText workType23 = null;
    EditText value23 = null;
    EditText location24 = null;
    EditText workType24 = null;
    EditText value24 = null;
    EditText location25 = null;
    EditText workType25 = null;
    EditText value25 = null;

    /**
     * Both onCreate and click delivery run on the main thread, so no click can be handled before
     * this method returns. This method must bind every field, because onClick reads all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The Activity superclass must be called here; the framework throws an exception if an
        // activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; without it, every
        // lookup returns null.
        setContentView(R.layout.mesure);

        Button mail50 = (Button) findViewById(R.id.mail50);
        // mailListener is a field initializer, so it already exists before onCreate runs.
        // Registering it before the EditText lookups below is harmless, since the handler cannot
        // run until this method has finished.
        mail50.setOnClickListener(mailListener);
        // Each cast assumes the id names an EditText in the mesure layout. A view of another type
        // under that id would throw ClassCastException here and stop the activity from starting.
        affaire50 = (EditText) findViewById(R.id.affaire50);
        // The id letter picks the column (a for location, b for work type, c for value) and the
        // suffix picks the row. For example, a7, b7 and c7 feed location7, workType7 and value7.
        location = (EditText) findViewById(R.id.a);
        workType = (EditText) findViewById(R.id.b);
        value = (EditText) findViewById(R.id.c);
        location1 = (EditText) findViewById(R.id.a1);
        workType1 = (EditText) findViewById(R.id.b1);
        value1 = (EditText) findViewById(R.id.c1);
        location2 = (EditText) findViewById(R.id.a2);
        workType2 = (EditText) findViewById(R.id.b2);
        value2 = (EditText) findViewById(R.id.c2);
        location3 = (EditText) findViewById(R.id.a3);
        workType3 = (EditText) findViewById(R.id.b3);
        value3 = (EditText) findViewById(R.id.c3);
        location4 = (EditText) findViewById(R.id.a4);
        workType4 = (EditText) findViewById(R.id.b4);
        value4 = (EditText) findViewById(R.id.c4);
        location5 = (EditText) findViewById(R.id.a5);
        workType5 = (EditText) findViewById(R.id.b5);
        value5 = (EditText) findViewById(R.id.c5);
        location6 = (EditText) findViewById(R.id.a6);
        workType6 = (EditText) findViewById(R.id.b6);
        value6 = (EditText) findViewById(R.id.c6);
        location7 = (EditText) findViewById(R.id.a7);
        workType7 = (EditText) findViewById(R.id.b7);
        value7 = (EditText) findViewById(R.id.c7);
        location8 = (EditText) findViewById(R.id.a8);
        workType8 = (EditText) findViewById(R.id.b8);
        value8 = (EditText) findViewById(R.id.c8);
        location9 = (EditText) findViewById(R.id.a9);
        workType9 = (EditText) findViewById(R.id.b9);
        value9 = (EditText) findViewById(R.id.c9);
        location10 = (EditText) findViewById(R.id.a10);
        workType10 = (EditText) findViewById(R.id.b10);
        value10 = (EditText) findViewById(R.id.c10);
        location11 = (EditText) findViewById(R.id.a11);
        workType11 = (EditText) findViewById(R.id.b11);
        value11 = (EditText) findViewById(R.id.c11);
        location12 = (EditText) findViewById(R.id.a12);
        workType12 = (EditText) findViewById(R.id.b12);
        value12 = (EditText) findViewById(R.id.c12);
        location13 = (EditText) findViewById(R.id.a13);
        workType13 = (EditText) findViewById(R.id.b13);
        value13 = (EditText) findViewById(R.id.c13);
        location14 = (EditText) findViewById(R.id.a14);
        workType14 = (EditText) findViewById(R.id.b14);
        value14 = (EditText) findViewById(R.id.c14);
        location15 = (EditText) findViewById(R.id.a15);
        workType15 = (EditText) findViewById(R.id.b15);
        value15 = (EditText) findViewById(R.id.c15);
        location16 = (EditText) findViewById(R.id.a16);
        workType16 = (EditText) findViewById(R.id.b16);
        value16 = (EditText) findViewById(R.id.c16);
        location17 = (EditText) findViewById(R.id.a17);
        workType17 = (EditText) findViewById(R.id.b17);
        value17 = (EditText) findViewById(R.id.c17);
        location18 = (EditText) findViewById(R.id.a18);
        workType18 = (EditText) findViewById(R.id.b18);
        value18 = (EditText) findViewById(R.id.c18);
        location19 = (EditText) findViewById(R.id.a19);
        workType19 = (EditText) findViewById(R.id.b19);
        value19 = (EditText) findViewById(R.id.c19);
        location20 = (EditText) findViewById(R.id.a20);
        workType20 = (EditText) findViewById(R.id.b20);
        value20 = (EditText) findViewById(R.id.c20);
        location21 = (EditText) findViewById(R.id.a21);
        workType21 = (EditText) findViewById(R.id.b21);
        value21 = (EditText) findViewById(R.id.c21);
        location22 = (EditText) findViewById(R.id.a22);
        workType22 = (EditText) findViewById(R.id.b22);
        value22 = (EditText) findViewById(R.id.c22);
        location23 = (EditText) findViewById(R.id.a23);
        workType23 = (EditText) findViewById(R.id.b23);
        value23 = (EditText) findViewById(R.id.c23);
        location24 = (EditText) findViewById(R.id.a24);
        workType24 = (EditText) findViewById(R.id.b24);
        value24 = (EditText) findViewById(R.id.c24);
        // Row 25 is the last row looked up. Its fields end the email body, and the closing newline
        // follows its value.
        location25 = (EditText) findViewById(R.id.a25);
        workType25 = (EditText) findViewById(R.id.b25);
        value25 = (EditText) findViewById(R.id.c25);

        // One watcher instance is shared by all 79 text fields: the case field plus 26 rows of
        // three. Each registration adds it to that field's own listener list.
        affaire50.addTextChangedListener(textWatcher);
        location.addTextChangedListener(textWatcher);
        workType.addTextChangedListener(textWatcher);
        value.addTextChangedListener(textWatcher);
        location1.addTextChangedListener(textWatcher);
        workType1.addTextChangedListener(textWatcher);
        value1.addTextChangedListener(textWatcher);
        location2.addTextChangedListener(textWatcher);
        workType2.addTextChangedListener(textWatcher);
        value2.addTextChangedListener(textWatcher);
        location3.addTextChangedListener(textWatcher);
        workType3.addTextChangedListener(textWatcher);
        value3.addTextChangedListener(textWatcher);
        location4.addTextChangedListener(textWatcher);
        workType4.addTextChangedListener(textWatcher);
        value4.addTextChangedListener(textWatcher);
        location5.addTextChangedListener(textWatcher);
        workType5.addTextChangedListener(textWatcher);
        value5.addTextChangedListener(textWatcher);
        location6.addTextChangedListener(textWatcher);
        workType6.addTextChangedListener(textWatcher);
        value6.addTextChangedListener(textWatcher);
        location7.addTextChangedListener(textWatcher);
        workType7.addTextChangedListener(textWatcher);
        value7.addTextChangedListener(textWatcher);
        location8.addTextChangedListener(textWatcher);
        workType8.addTextChangedListener(textWatcher);
        value8.addTextChangedListener(textWatcher);
        location9.addTextChangedListener(textWatcher);
        workType9.addTextChangedListener(textWatcher);
        value9.addTextChangedListener(textWatcher);
        location10.addTextChangedListener(textWatcher);
        workType10.addTextChangedListener(textWatcher);
        value10.addTextChangedListener(textWatcher);
        location11.addTextChangedListener(textWatcher);
        workType11.addTextChangedListener(textWatcher);
        value11.addTextChangedListener(textWatcher);
        location12.addTextChangedListener(textWatcher);
        workType12.addTextChangedListener(textWatcher);
        value12.addTextChangedListener(textWatcher);
        location13.addTextChangedListener(textWatcher);
        workType13.addTextChangedListener(textWatcher);
        value13.addTextChangedListener(textWatcher);
        location14.addTextChangedListener(textWatcher);
        workType14.addTextChangedListener(textWatcher);
        value14.addTextChangedListener(textWatcher);
        location15.addTextChangedListener(textWatcher);
        workType15.addTextChangedListener(textWatcher);
        value15.addTextChangedListener(textWatcher);
        location16.addTextChangedListener(textWatcher);
        workType16.addTextChangedListener(textWatcher);
        value16.addTextChangedListener(textWatcher);
        location17.addTextChangedListener(textWatcher);
        workType17.addTextChangedListener(textWatcher);
        value17.addTextChangedListener(textWatcher);
        location18.addTextChangedListener(textWatcher);
        workType18.addTextChangedListener(textWatcher);
        value18.addTextChangedListener(textWatcher);
        location19.addTextChangedListener(textWatcher);
        workType19.addTextChangedListener(textWatcher);
        value19.addTextChangedListener(textWatcher);
        location20.addTextChangedListener(textWatcher);
        workType20.addTextChangedListener(textWatcher);
        value20.addTextChangedListener(textWatcher);
        location21.addTextChangedListener(textWatcher);
        workType21.addTextChangedListener(textWatcher);
        value21.addTextChangedListener(textWatcher);
        location22.addTextChangedListener(textWatcher);
        workType22.addTextChangedListener(textWatcher);
        value22.addTextChangedListener(textWatcher);
        location23.addTextChangedListener(textWatcher);
        workType23.addTextChangedListener(textWatcher);
        value23.addTextChangedListener(textWatcher);
        location24.addTextChangedListener(textWatcher);
        workType24.addTextChangedListener(textWatcher);
        value24.addTextChangedListener(textWatcher);
        location25.addTextChangedListener(textWatcher);
        workType25.addTextChangedListener(textWatcher);
        value25.addTextChangedListener(textWatcher);
    }


    /**
     * A single anonymous TextWatcher, created along with the activity, so it is non-null when
     * onCreate registers it. The framework calls its three callbacks for each edit to any
     * registered field, in the order before, on, after.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }

    };


    /**
     * Created as a field initializer, so it exists before onCreate hands it to the button. As an
     * anonymous inner class it keeps a reference to the enclosing activity, which is how onClick
     * reaches the EditText fields.
     */
    private View.OnClickListener mailListener = new View.OnClickListener() {

        // The email reflects the field texts at the moment the button is pressed, since every
        // field is read here and not cached while typing.
        public void onClick(View mail50) {
            // toString copies each field's current Editable into an immutable String. The message
            // being built is therefore fixed even if the user edits a field afterwards.
            String aff = affaire50.getText().toString();
            // Row 0 uses locals whose names end in 0, so the bare names location, workType and
            // value still refer to the activity's EditText fields.
            String location0 = location.getText().toString();
            String workType0 = workType.getText().toString();
            // Values are taken as raw text. Nothing parses or checks them, so blanks, letters or
            // decimal commas go into the message exactly as typed.
            String value0 = value.getText().toString();
            // From row 1 on, each local reuses its field's name and shadows that field. The
            // mesure.this qualifier is what reaches the EditText rather than the String being
            // declared. Without it, the line would not compile, because the local has no value yet
            // inside its own initializer.
            String location1 = mesure.this.location1.getText().toString();
            String workType1 = mesure.this.workType1.getText().toString();
            String value1 = mesure.this.value1.getText().toString();
            String location2 = mesure.this.location2.getText().toString();
            String workType2 = mesure.this.workType2.getText().toString();
            String value2 = mesure.this.value2.getText().toString();
            String location3 = mesure.this.location3.getText().toString();
            String workType3 = mesure.this.workType3.getText().toString();
            String value3 = mesure.this.value3.getText().toString();
            String location4 = mesure.this.location4.getText().toString();
            String workType4 = mesure.this.workType4.getText().toString();
            String value4 = mesure.this.value4.getText().toString();
            String location5 = mesure.this.location5.getText().toString();
            String workType5 = mesure.this.workType5.getText().toString();
            String value5 = mesure.this.value5.getText().toString();
            String location6 = mesure.this.location6.getText().toString();
            String workType6 = mesure.this.workType6.getText().toString();
            String value6 = mesure.this.value6.getText().toString();
            String location7 = mesure.this.location7.getText().toString();
            String workType7 = mesure.this.workType7.getText().toString();
            String value7 = mesure.this.value7.getText().toString();
            String location8 = mesure.this.location8.getText().toString();
            String workType8 = mesure.this.workType8.getText().toString();
            String value8 = mesure.this.value8.getText().toString();
            String location9 = mesure.this.location9.getText().toString();
            String workType9 = mesure.this.workType9.getText().toString();
            String value9 = mesure.this.value9.getText().toString();
            String location10 = mesure.this.location10.getText().toString();
            String workType10 = mesure.this.workType10.getText().toString();
            String value10 = mesure.this.value10.getText().toString();
            String location11 = mesure.this.location11.getText().toString();
            String workType11 = mesure.this.workType11.getText().toString();
            String value11 = mesure.this.value11.getText().toString();
            String location12 = mesure.this.location12.getText().toString();
            String workType12 = mesure.this.workType12.getText().toString();
            String value12 = mesure.this.value12.getText().toString();
            String location13 = mesure.this.location13.getText().toString();
            String workType13 = mesure.this.workType13.getText().toString();
            String value13 = mesure.this.value13.getText().toString();
            String location14 = mesure.this.location14.getText().toString();
            String workType14 = mesure.this.workType14.getText().toString();
            String value14 = mesure.this.value14.getText().toString();
            String location15 = mesure.this.location15.getText().toString();
            String workType15 = mesure.this.workType15.getText().toString();
            String value15 = mesure.this.value15.getText().toString();
            String location16 = mesure.this.location16.getText().toString();
            String workType16 = mesure.this.workType16.getText().toString();
            String value16 = mesure.this.value16.getText().toString();
            String location17 = mesure.this.location17.getText().toString();
            String workType17 = mesure.this.workType17.getText().toString();
            String value17 = mesure.this.value17.getText().toString();
            String location18 = mesure.this.location18.getText().toString();
            String workType18 = mesure.this.workType18.getText().toString();
            String value18 = mesure.this.value18.getText().toString();
            String location19 = mesure.this.location19.getText().toString();
            String workType19 = mesure.this.workType19.getText().toString();
            String value19 = mesure.this.value19.getText().toString();
            String location20 = mesure.this.location20.getText().toString();
            String workType20 = mesure.this.workType20.getText().toString();
            String value20 = mesure.this.value20.getText().toString();
            String location21 = mesure.this.location21.getText().toString();
            String workType21 = mesure.this.workType21.getText().toString();
            String value21 = mesure.this.value21.getText().toString();
            String location22 = mesure.this.location22.getText().toString();
            String workType22 = mesure.this.workType22.getText().toString();
            String value22 = mesure.this.value22.getText().toString();
            String location23 = mesure.this.location23.getText().toString();
            String workType23 = mesure.this.workType23.getText().toString();
            String value23 = mesure.this.value23.getText().toString();
            String location24 = mesure.this.location24.getText().toString();
            String workType24 = mesure.this.workType24.getText().toString();
            String value24 = mesure.this.value24.getText().toString();
            String location25 = mesure.this.location25.getText().toString();
            String workType25 = mesure.this.workType25.getText().toString();
            // All 79 strings are now read, and from here on the message is built only from these
            // locals.
            String value25 = mesure.this.value25.getText().toString();


            // ACTION_SEND asks another app to deliver content. The extras below use the standard
            // keys that such apps read for recipients, subject and body text.
            Intent email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type steers the match toward apps that handle email messages
            // rather than every app accepting plain shared text.
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            // For example, a case reference of A12 gives the subject "retour mesures terrain -
            // mobil'terre affaire - A12". An empty reference leaves the subject ending in "- ".
            email.putExtra(Intent.EXTRA_SUBJECT, "retour mesures terrain - mobil'terre affaire - " + aff);
            // The body is a greeting, a fixed sentence, the case reference, then one line per row
            // in order 0 to 25, ending with a newline. Each value is followed directly by "ohms"
            // with no space. For example, P1, piquet and 12 give "Emplacement : P1    Type
            // d'ouvrage : piquet  Valeur : 12ohms". A blank row still yields "Emplacement :
            // Type d'ouvrage :   Valeur : ohms".
            email.putExtra(Intent.EXTRA_TEXT,
                    "Bonjour, " +
                            "\nvoici les valeurs relevées lors d'une mesure après travaux pour le dossier : \n"
                            + aff
                            + "\nEmplacement : " + location0 + "    Type d'ouvrage : " + workType0 + "  Valeur : " + value0 + "ohms"
                            + "\nEmplacement : " + location1 + "    Type d'ouvrage : " + workType1 + "  Valeur : " + value1 + "ohms"
                            + "\nEmplacement : " + location2 + "    Type d'ouvrage : " + workType2 + "  Valeur : " + value2 + "ohms"
                            + "\nEmplacement : " + location3 + "    Type d'ouvrage : " + workType3 + "  Valeur : " + value3 + "ohms"
                            + "\nEmplacement : " + location4 + "    Type d'ouvrage : " + workType4 + "  Valeur : " + value4 + "ohms"
                            + "\nEmplacement : " + location5 + "    Type d'ouvrage : " + workType5 + "  Valeur : " + value5 + "ohms"
                            + "\nEmplacement : " + location6 + "    Type d'ouvrage : " + workType6 + "  Valeur : " + value6 + "ohms"
                            + "\nEmplacement : " + location7 + "    Type d'ouvrage : " + workType7 + "  Valeur : " + value7 + "ohms"
                            + "\nEmplacement : " + location8 + "    Type d'ouvrage : " + workType8 + "  Valeur : " + value8 + "ohms"
                            + "\nEmplacement : " + location9 + "    Type d'ouvrage : " + workType9 + "  Valeur : " + value9 + "ohms"
                            + "\nEmplacement : " + location10 + "    Type d'ouvrage : " + workType10 + "  Valeur : " + value10 + "ohms"
                            + "\nEmplacement : " + location11 + "    Type d'ouvrage : " + workType11 + "  Valeur : " + value11 + "ohms"
                            + "\nEmplacement : " + location12 + "    Type d'ouvrage : " + workType12 + "  Valeur : " + value12 + "ohms"
                            + "\nEmplacement : " + location13 + "    Type d'ouvrage : " + workType13 + "  Valeur : " + value13 + "ohms"
                            + "\nEmplacement : " + location14 + "    Type d'ouvrage : " + workType14 + "  Valeur : " + value14 + "ohms"
                            + "\nEmplacement : " + location15 + "    Type d'ouvrage : " + workType15 + "  Valeur : " + value15 + "ohms"
                            + "\nEmplacement : " + location16 + "    Type d'ouvrage : " + workType16 + "  Valeur : " + value16 + "ohms"
                            + "\nEmplacement : " + location17 + "    Type d'ouvrage : " + workType17 + "  Valeur : " + value17 + "ohms"
                            + "\nEmplacement : " + location18 + "    Type d'ouvrage : " + workType18 + "  Valeur : " + value18 + "ohms"
                            + "\nEmplacement : " + location19 + "    Type d'ouvrage : " + workType19 + "  Valeur : " + value19 + "ohms"
                            + "\nEmplacement : " + location20 + "    Type d'ouvrage : " + workType20 + "  Valeur : " + value20 + "ohms"
                            + "\nEmplacement : " + location21 + "    Type d'ouvrage : " + workType21 + "  Valeur : " + value21 + "ohms"
                            + "\nEmplacement : " + location22 + "    Type d'ouvrage : " + workType22 + "  Valeur : " + value22 + "ohms"
                            + "\nEmplacement : " + location23 + "    Type d'ouvrage : " + workType23 + "  Valeur : " + value23 + "ohms"
                            + "\nEmplacement : " + location24 + "    Type d'ouvrage : " + workType24 + "  Valeur : " + value24 + "ohms"
                            + "\nEmplacement : " + location25 + "    Type d'ouvrage : " + workType25 + "  Valeur : " + value25 + "ohms\n");
            // createChooser wraps the intent so the user picks the sending app each time rather
            // than a remembered default. Catching ActivityNotFoundException keeps that failure
            // from leaving the click handler and crashing the activity; the user gets a short
            // toast instead and the typed values stay on screen.
            try {
                // on appelle le selecteur d'appli via createChooser
                startActivity(Intent.createChooser(email, "choisir une messagerie"));
            } catch (android.content.ActivityNotFoundException ex) {
                // si pas d'appli mail
                Toast.makeText(getApplicationContext(), "il n'y a pas de messagerie d'installé", Toast.LENGTH_SHORT).show();
            }
        }

    };

}
