/*
 * Turns two typed values into a soil resistivity Rs = 6.28 × first × second and shows it. From Rs
 * it estimates the earth resistance of one grid (Rs × 0.20) and of one stake (Rs × 0.34), each cut
 * to whole ohms. For each kind it picks the smallest count, from one to four equal electrodes in
 * parallel, whose value falls under 100 ohms. The mail listener repeats the same arithmetic and
 * sends the values for every count through an email chooser. The reset listener empties the inputs
 * and restores the placeholders. Listeners read the view fields only when clicked, so onCreate
 * must bind those fields first.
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

public class aerien extends Activity {
	/**
	 * Placeholder texts that razbtListener writes back into resultbtem, resultbtgrille and
	 * resultbtpiquet.
	 */
	private final String def = "valeur";
	private final String defg = "nombre de grilles";
	private final String defgg = "nombre de piquets";
	Button razbtem = null;
	Button calculbtem = null;
	Button mail30 = null;

	EditText piquetem = null;
	EditText telluem = null;
	EditText affaire = null;
	TextView resultbtem;
	TextView resultbtgrille;
	TextView resultbtpiquet;

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Validates both inputs, then fills all three result views. When either value is empty or
	 * unparsable, a toast and an early return leave the previous results on screen.
	 */
	private View.OnClickListener calculbtListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			final String piquetText = (aerien.this.piquetem.getText().toString());
			final String telluText = (aerien.this.telluem.getText().toString());

			// matches("") is true only for empty text; text such as "1,5" or a lone "." reaches
			// Float.valueOf, whose NumberFormatException gets the same toast.
			if (piquetText.matches("") || telluText.matches("")) {
				Toast.makeText(aerien.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
			} else {
				// FAire le calcul de résistivité (K*La*Rm)
				float x, w;
				try {
					x = Float.valueOf(piquetText);
					w = Float.valueOf(telluText);
				} catch (NumberFormatException e) {
					Toast.makeText(aerien.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
					return;
				}
				// 6.28 is a double, so the product is computed in double and then narrowed to
				// float; for example, inputs 5 and 50 give 1570.0.
				final float Rs = (float) (6.28 * x * w);
				aerien.this.resultbtem.setText(String.valueOf(Rs)
						+ " " + "ohm" + "." + "mètre");

				//valeur terre sans pose avec la formule valeur sans pose = resistivité_sol(ohm m) x 0,20
				final int Es = (int) (Rs * 0.20);
				// deux grilles en parallèle : Es / 2
				final int Ess = Es / 2;
				// The values for three and four grids in parallel use integer division, which
				// drops remainders: Es = 314 gives 104 and 78.
				final int Esss = (Es/3);
				final int Essss = (Es/4);

				// Branches are tried in order and the first count under 100 ohms wins. With Rs =
				// 1570, Es = 314; the half (157) and third (104) stay at or above 100, so the
				// four-grid branch shows 78 ohms. Zero or negative Es always takes the first
				// branch. The second test is product over sum for two equal resistances,
				// Es²/(2·Es), which equals Es/2. It runs only when Es ≥ 100, so its divisor is
				// never zero. Long arithmetic keeps Es² from overflowing when the float-to-int
				// cast has clamped Es to Integer.MAX_VALUE.
				if (Es < 100) {
					aerien.this.resultbtgrille.setText("seulement une grille de terre, valeur obtenu : " + String.valueOf(Es) + " ohms");
				} else if (((long) Es*Es)/((long) Es+Es) < 100) {
					aerien.this.resultbtgrille.setText("Il vous faut deux grilles de terre, valeur obtenu : " + String.valueOf(Ess) + " ohms");
				} else if (Es/3 < 100) {
					aerien.this.resultbtgrille.setText("Il vous faut trois grilles de terre, valeur obtenu : " + String.valueOf(Esss) + " ohms");
				} else if (Es/4 < 100) {
					aerien.this.resultbtgrille.setText("Il vous faut quatre grilles de terre, valeur obtenu : " + String.valueOf(Essss) + " ohms");
				} else {
					aerien.this.resultbtgrille.setText("Il vous faut plus de quatre grilles, sniff" );

				}


				//valeur terre sans pose avec la formule valeur sans pose = resistivité_sol(ohm m) x 0,34
				final int Ps = (int) (Rs * 0.34);
				// deux piquets en parallèle : Ps / 2
				final int Pss = Ps / 2;
				// Stakes use the same thresholds as grids but start from Rs × 0.34. With Rs =
				// 1570, Ps = 533, and even 533 / 4 = 133 stays above 100, so the last branch is
				// shown.
				final int Psss = (Ps/3);
				final int Pssss = (Ps/4);

				// Same order and the same divisor guard as the grid branches above.
				if (Ps < 100) {
					aerien.this.resultbtpiquet.setText("seulement un piquet de terre, valeur obtenu :" + String.valueOf(Ps) + " ohms ");
				} else if (((long) Ps*Ps)/((long) Ps+Ps) < 100) {
					aerien.this.resultbtpiquet.setText("Il vous faut deux piquets de terre, valeur obtenu : " + String.valueOf(Pss) + " ohms");
				} else if (Ps/3 < 100) {
					aerien.this.resultbtpiquet.setText("Il vous faut trois piquets de terre, valeur obtenu : " + String.valueOf(Psss) + " ohms");
				} else if (Ps/4 < 100) {
					aerien.this.resultbtpiquet.setText("Il vous faut quatre piquets de terre, valeur obtenu : " + String.valueOf(Pssss) + " ohms");
				} else {
					aerien.this.resultbtpiquet.setText("Il vous faut plus de quatre piquets, désolé");
				}
			}
		}
	};

	/**
	 * Repeats the validation and arithmetic of calculbtListener and updates resultbtem, but leaves
	 * the grid and stake views as they are. The message lists the values for one to four grids and
	 * stakes whatever their size, with no choice made against 100 ohms.
	 */
	private View.OnClickListener mailListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			final String piquetText = (aerien.this.piquetem.getText().toString());
			final String telluText = (aerien.this.telluem.getText().toString());
			final String affaireText = (aerien.this.affaire.getText().toString());

			if (piquetText.matches("") || telluText.matches("")) {
				Toast.makeText(aerien.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
			} else {
				// FAire le calcul de résistivité (K*La*Rm)
				float x, w;
				try {
					x = Float.valueOf(piquetText);
					w = Float.valueOf(telluText);
				} catch (NumberFormatException e) {
					Toast.makeText(aerien.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
					return;
				}
				final float Rs = (float) (6.28 * x * w);
				aerien.this.resultbtem.setText(String.valueOf(Rs)
						+ " " + "ohm" + "." + "mètre");

				//valeur terre sans pose avec la formule valeur sans pose = resistivité_sol(ohm m) x 0,20
				final int Es = (int) (Rs * 0.20);
				// deux grilles en parallèle : Es / 2
				final int Ess = Es / 2;
				final int Esss = (Es/3);
				final int Essss = (Es/4);

				//valeur terre sans pose avec la formule valeur sans pose = resistivité_sol(ohm m) x 0,34
				final int Ps = (int) (Rs * 0.34);
				// deux piquets en parallèle : Ps / 2
				final int Pss = Ps / 2;
				final int Psss = (Ps/3);
				final int Pssss = (Ps/4);
				// envoi d'un mail

				Intent email = new Intent(Intent.ACTION_SEND);
				// message/rfc822 is the MIME type of an email message. The subject appends the
				// affaire text, which is never checked and may be empty.
				email.setType("message/rfc822");
				//Ajout du destinataire
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});

				//Ajout du sujet
				email.putExtra(Intent.EXTRA_SUBJECT, "retour mesure-mobil'terre" + " " + affaireText);

				//Ajout du message
				email.putExtra(Intent.EXTRA_TEXT, "Bonjour, " + "\n" +
						"voici les valeurs relevées pour la résistivité du sol " + String.valueOf(Rs) + " " + "ohm" + ".mètre. " +
						"\n\n" + " Voici la valeur obtenu après la pose : "
						+ "\n" + "Une grille " + " " + String.valueOf(Es) + " " + "ohms"
						+ "\n" + "Deux grilles " + String.valueOf(Ess) + " " + "ohms"
						+ "\n" + "Trois grilles " + String.valueOf(Esss) + " " + "ohms"
						+ "\n" + "Quatre grilles " + String.valueOf(Essss) + " " + "ohms"
						+ "\n\n" + "Un piquet " + " " + String.valueOf(Ps) + " " + "ohms" + "\n" +
						"Deux piquets " + String.valueOf(Pss) + " " + "ohms" + "\n" +
						"Trois piquets " + String.valueOf(Psss) + " " + "ohms" + "\n" +
						"Quatre piquets " + String.valueOf(Pssss) + " " + "ohms" +
						"\n\n\n" + "Cordialement ");

				// A missing handler that raises ActivityNotFoundException is reported with a short
				// toast instead of propagating out of the click.
				try {
					//On lance la demande d'une messagerie dans un activité

					aerien.this.startActivity(Intent.createChooser(email, "choisir une messagerie"));

				} catch (ActivityNotFoundException ex) {
					//Toast averti l'utilisateur de l'abscence de messagerie
					Toast.makeText(getApplicationContext(), "il n'y a pas de messagerie d'installé", Toast.LENGTH_SHORT).show();

				}
			}
		}

	};

	/**
	 * Clears the three inputs and puts the placeholder texts back into the result views; the
	 * inputs are cleared before the views are reset.
	 */
	private View.OnClickListener razbtListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			aerien.this.telluem.getText().clear();
			aerien.this.piquetem.getText().clear();
			aerien.this.affaire.getText().clear();
			aerien.this.resultbtem.setText(def);
			aerien.this.resultbtgrille.setText(defg);
			aerien.this.resultbtpiquet.setText(defgg);
		}
	};

	/**
	 * Binds every view before attaching listeners, since the listeners dereference these fields
	 * when clicked.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aerien);

		this.calculbtem = (Button) this.findViewById(R.id.calculbtem);
		this.razbtem = (Button) this.findViewById(R.id.razbtem);
		final Button mail30 = (Button) this.findViewById(R.id.mail30);


		this.piquetem = (EditText) this.findViewById(R.id.piquetem);
		this.telluem = (EditText) this.findViewById(R.id.telluem);
		this.affaire = (EditText) this.findViewById(R.id.affaire);


		this.resultbtem = (TextView) findViewById(R.id.resultbtem);
		this.resultbtgrille = (TextView) findViewById(R.id.resultbtgrille);
		this.resultbtpiquet = (TextView) findViewById(R.id.resultbtpiquet);

		this.calculbtem.setOnClickListener(this.calculbtListener);
		this.razbtem.setOnClickListener(this.razbtListener);

		this.piquetem.addTextChangedListener(this.textWatcher);
		this.telluem.addTextChangedListener(this.textWatcher);
		this.affaire.addTextChangedListener(this.textWatcher);

		mail30.setOnClickListener(this.mailListener);

	}
}
