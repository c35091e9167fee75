package com.tortevik.fr.calculdeterre;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu screen: each button starts one activity through an explicit Intent carrying no extras.
 */
public class MainActivity extends Activity {

	private Button neutre = null;
	private Button couplage1 = null;
	private Button etude = null;
	private Button mesmesure = null;

	@Override

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// findViewById returns null when an id is missing from activity_main, and the
		// setOnClickListener calls below would then throw NullPointerException.
		neutre = (Button) findViewById(R.id.neutre);
		couplage1 = (Button) findViewById(R.id.couplage1);
		etude = (Button) findViewById(R.id.etude);
		mesmesure = (Button) findViewById(R.id.mesmesure);

		// -------------- ACTIVITÉ NUMÉRO 2 -------------------

		neutre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// ********** j'ouvre  la page neutre **********
				// J'initialise un Intent vers la seconde activitée
				final Intent secondeActivite = new Intent(MainActivity.this, neutrebt.class);
				MainActivity.this.startActivity(secondeActivite);


			}
		});

		// -------------- ACTIVITÉ NUMÉRO 3 -------------------
		couplage1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// ********** j'ouvre  la page couplage **********
				// J'initialise un Intent vers la troisième activitée
				final Intent troisiemeActivite = new Intent(MainActivity.this, couplage.class);
				MainActivity.this.startActivity(troisiemeActivite);

			}
		});

		// -------------- ACTIVITÉ NUMÉRO 4 -------------------
		etude.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// ********** j'ouvre  la page bt Etude **********
				// J'initialise un Intent vers la quatrième activitée
				final Intent quatriemeActivite = new Intent(MainActivity.this, etude.class);
				MainActivity.this.startActivity(quatriemeActivite);

			}
		});

		// A View keeps only one OnClickListener, so this registration replaces the one set just
		// above; both open etude.
		etude.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// ********** j'ouvre  la page bt Etude **********
				// J'initialise un Intent vers la quatrième activitée
				final Intent quatriemeActivite = new Intent(MainActivity.this, etude.class);
				MainActivity.this.startActivity(quatriemeActivite);

			}
		});
		// Opens mesure; every screen started here stays above this one on the back stack.
		mesmesure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// ********** j'ouvre  la page mesure **********
				// J'initialise un Intent vers la cinquième activitée
				final Intent cinquiemeActivite = new Intent(MainActivity.this, mesure.class);
				MainActivity.this.startActivity(cinquiemeActivite);

			}
		});


		}

	}
