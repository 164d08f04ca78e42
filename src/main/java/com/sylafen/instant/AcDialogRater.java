/*
 * Asks the user to rate the app and records the answer in the "apprater" preferences. Vote opens
 * the store listing and stops future prompts. No stops them without opening anything. Remind me
 * only closes, so a later launch may ask again.
 */
package com.sylafen.instant;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * Dialogo que AppRater abre para pedir un voto. Usa las preferencias "apprater" de AppRater.
 */
public class AcDialogRater extends Activity 
{
	// EVENTOS UI
	private OnClickListener onClVote = new OnClickListener()
	{
		public void onClick(View v)
		{
			// The listing is opened before the flag is written and the dialog closed, so all three
			// happen on one tap.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylafen.instant")));
			noMostrarMas();
			finish();
		}
	};

	// Recordar mas tarde: solo se cierra, AppRater vuelve a preguntar en otro arranque
	private OnClickListener onClRemindMe = new OnClickListener()
	{
		public void onClick(View v)
		{
			finish();
		}
	};

	private OnClickListener onClNo = new OnClickListener()
	{
		public void onClick(View v)
		{
			noMostrarMas();
			finish();
		}
	};

	// METODOS A SOBREESCRIBIR
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		Util.ponerFormatoPantalla(this);
		setContentView(R.layout.dialograter);

		Button btVote = (Button) findViewById(R.id.btVote);
		Button btRemindMe = (Button) findViewById(R.id.btRemindMe);
		Button btNo = (Button) findViewById(R.id.btNo);

		btVote.setOnClickListener(onClVote);
		btRemindMe.setOnClickListener(onClRemindMe);
		btNo.setOnClickListener(onClNo);
	}

	/**
	 * Con "dontshowagain" AppRater deja de contar arranques y no vuelve a abrir el dialogo.
	 */
	private void noMostrarMas()
	{
		// The file name and MODE_PRIVATE must match what the prompt's scheduling reads; the tests
		// seed this same file with launch_count and date_firstlaunch.
		SharedPreferences.Editor editor = getSharedPreferences("apprater", MODE_PRIVATE).edit();
		editor.putBoolean("dontshowagain", true);
		// commit writes synchronously and returns once the flag is stored, so a start right after
		// finish already sees it.
		editor.commit();
	}
}
