/*
 * Checks the coupling between measured earth resistances. From the masses value, the global
 * neutral value and RMN, it derives the coefficient ((masses + global) − RMN) / 2 / masses, shows
 * it with its percentage and judges it against a 15% limit. Any edit to the inputs resets the
 * result text through the shared watcher, so no coefficient stays shown after its inputs change.
 * The mail listener repeats the arithmetic without the condition check and emails the inputs. The
 * reset listener clears the measurements and both texts, and the help button opens
 * explication_couplage.
 */
package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class couplage extends Activity {
	/**
	 * Placeholder for result, written by the watcher on every edit and by razListener. defautVerif
	 * plays the same role for verif, which only razListener resets.
	 */
	private final String defaut = "Vous devez cliquer sur le bouton « Calcul de couplage » pour obtenir un résultat.";
	private final String defautVerif = "vérification";
	Button raz = null;
	Button envoyer = null;
	Button mail20 = null;

	EditText masse10 = null;
	EditText global10 = null;
	EditText rmn10 = null;
	EditText postehta = null;
	TextView result;
	TextView verif;

	/**
	 * onTextChanged replaces the shown coefficient on any change to the four inputs, postehta
	 * included, but leaves verif holding the last verdict.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			couplage.this.result.setText(defaut);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};


	private View.OnClickListener envoyerListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			final String masseText = (couplage.this.masse10.getText().toString());
			final String globalText = (couplage.this.global10.getText().toString());
			final String rmnText = (couplage.this.rmn10.getText().toString());

			// The keyboard is hidden on every click, even when validation then fails.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			if (masseText.matches("") || globalText.matches("") || rmnText.matches("")) {
				Toast.makeText(couplage.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
			} else {
				// Si RMN < (Rmp+Rng) :
				// Coeff de couplage = ((Rmp + Rng) – Rmn) / 2 / Rmp
				final float masse, global, rmn;
				// Parsing runs only after the emptiness test, and all three values must parse or
				// nothing is computed. Example: masse = 4, global = 3, rmn = 10 gives 7 < 10, so
				// only the warning toast appears.
				try {
					masse = Float.valueOf(masseText);
					global = Float.valueOf(globalText);
					rmn = Float.valueOf(rmnText);
				} catch (NumberFormatException e) {
					Toast.makeText(couplage.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
					return;
				}
				// Equality passes: masse + global == rmn gives Rc = 0 and a coefficient of 0, which
				// counts as correct.
				if ((masse + global) < rmn) {
					Toast.makeText(couplage.this, "Attention la condition RM + RNg > RMN n'est pas respectée, refaire la mesure", Toast.LENGTH_LONG).show();
				} else {
					// Example: masse = 10, global = 5, rmn = 12 gives Rc = 1.5, coefficient = 0.15 and
					// pourcentage = 15.
					// The float 0.15f is slightly above the double 0.15, so exactly 15% is judged
					// not satisfactory.
					final float Rc = ((masse + global) - rmn) / 2;
					// masse = 0 throws nothing: float division yields Infinity or NaN, and both fail
					// the range test below.
					final float coefficient = Rc / masse;
					float pourcentage = coefficient * 100;

					// The percentage is the float coefficient times 100, so it may show rounding
					// digits; the verdict below tests the coefficient itself. A negative masse can
					// pass the condition yet give a negative coefficient. For example, masse =
					// −10, global = 30, rmn = 12 gives Rc = 4 and a coefficient of −0.4, which the
					// ≥ 0 test judges not satisfactory.
					couplage.this.result.setText("La valeur du coefficient de couplage est de " + " " + String.valueOf(coefficient) + " " + "soit" + " " + String.valueOf(pourcentage) + " " + "%");

					// interpretation du resultat
					if (coefficient < 0.15 && coefficient >= 0) {
						couplage.this.verif.setText("La valeur de couplage est correct");
					} else {
						couplage.this.verif.setText("Le couplage n'est pas satisfaisant (valeur limite 15%), il est à reprendre");

					}
				}

			}
		}
	};

	/**
	 * Recomputes the coefficient from the same inputs but does not check masse + global against
	 * rmn and does not write result or verif. The mail can therefore carry a negative or
	 * non-finite coefficient. The message quotes the three inputs as typed, not their parsed
	 * values.
	 */
	private View.OnClickListener mailListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			final String masseText = (couplage.this.masse10.getText().toString());
			final String globalText = (couplage.this.global10.getText().toString());
			final String rmnText = (couplage.this.rmn10.getText().toString());
			final String postehtaText = (couplage.this.postehta.getText().toString());

			if (masseText.matches("") || globalText.matches("") || rmnText.matches("")) {
				Toast.makeText(couplage.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
			} else {
				// Coeff de couplage = ((Rmp + Rng) – Rmn) / 2 / Rmp
				// apres application Coeff de couplage = (Rmp + Rng - Rmn)/(2xRm)

				final float masse, global, rmn;
				try {
					masse = Float.valueOf(masseText);
					global = Float.valueOf(globalText);
					rmn = Float.valueOf(rmnText);
				} catch (NumberFormatException e) {
					Toast.makeText(couplage.this, "Merci de rentrer une valeur", Toast.LENGTH_LONG).show();
					return;
				}
				final float Rc = ((masse + global) - rmn) / 2;
				final float coefficient = Rc / masse;
				float pourcentage = coefficient * 100;

				// envoi d'un mail

				Intent email = new Intent(Intent.ACTION_SEND);
				// The subject and body append postehta as typed; it may be empty because only the
				// three measurements are tested.
				email.setType("message/rfc822");
				//Ajout du destinataire
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
				//Ajout du sujet
				email.putExtra(Intent.EXTRA_SUBJECT, "retour mesure couplage-mobil'terre" + " POSTE " + postehtaText);

				//Ajout du message
				email.putExtra(Intent.EXTRA_TEXT, "Bonjour, voici les valeurs relevées pour le poste " + postehtaText + "."
						+ "\n" + " Terre des masses =  " + masseText + " " + "ohms" + ","
						+ "\n" + " Terre du neutre global = " + globalText + " " + "ohms"
						+ "\n" + "RMN = " + rmnText
						+ "\n" + " La valeur du coefficient de couplage est de "
						+ " " + String.valueOf(coefficient) + " "
						+ "soit" + " " + String.valueOf(pourcentage) + " " + "%");

				try {
					//On lance la demande d'une messagerie dans un activité

					couplage.this.startActivity(Intent.createChooser(email, "choisir une messagerie"));

				} catch (ActivityNotFoundException ex) {
					//Toast averti l'utilisateur de l'abscence de messagerie
					Toast.makeText(getApplicationContext(), "il n'y a pas de messagerie d'installé", Toast.LENGTH_SHORT).show();

				}

			}


		}
	};

	/**
	 * Clears the three measurement inputs but keeps postehta, then restores both placeholders;
	 * verif is reset only here.
	 */
	private View.OnClickListener razListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			couplage.this.masse10.getText().clear();
			couplage.this.global10.getText().clear();
			couplage.this.rmn10.getText().clear();
			couplage.this.result.setText(defaut);
			couplage.this.verif.setText(defautVerif);
		}

	};

	/**
	 * Opens the explanation screen. This activity stays below it, so its inputs are still there on
	 * return.
	 */
	private View.OnClickListener aideListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			// ********** j'ouvre  la page d'explication du couplage **********
			// J'initialise un Intent vers l'activitée d'explication
			final Intent cinquiemeActivite = new Intent(couplage.this,explication_couplage.class);
			couplage.this.startActivity(cinquiemeActivite);

		}
	};


	/**
	 * Binds the views, then the listeners. The calculation button is found under R.id.calcul and
	 * the help button under R.id.button222, so layout ids and field names differ.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_couplage);

		this.envoyer = (Button) this.findViewById(R.id.calcul);
		this.raz = (Button) this.findViewById(R.id.raz);

		this.masse10 = (EditText) this.findViewById(R.id.masse10);
		this.global10 = (EditText) this.findViewById(R.id.global10);
		this.rmn10 = (EditText) this.findViewById(R.id.rmn10);
		this.postehta = (EditText) this.findViewById(R.id.postehta);
		this.result = (TextView) findViewById(R.id.result);
		this.verif = (TextView) findViewById(R.id.verif);
		final Button mail20 = (Button) this.findViewById(R.id.mail20);
		final Button aide = (Button) this.findViewById(R.id.button222);


		this.envoyer.setOnClickListener(this.envoyerListener);
		this.raz.setOnClickListener(this.razListener);

		this.masse10.addTextChangedListener(this.textWatcher);
		this.global10.addTextChangedListener(this.textWatcher);
		this.postehta.addTextChangedListener(this.textWatcher);
		this.rmn10.addTextChangedListener(this.textWatcher);

		aide.setOnClickListener(this.aideListener);

		mail20.setOnClickListener(this.mailListener);


	}
}
