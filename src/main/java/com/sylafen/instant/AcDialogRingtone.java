/*
 * Asks how the chosen sound should be installed and hands the answer back as a string extra
 * "radio", closing on the first tap. The three radio buttons share one listener, so the radio's
 * tag, not its id, decides the result.
 */
package com.sylafen.instant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

/**
 * Dialogo para elegir como usar el sonido: tono, notificacion o alarma.
 */
public class AcDialogRingtone extends Activity 
{
	// EVENTOS UI
	private OnClickListener onClRadio = new OnClickListener()
	{
		public void onClick(View v)
		{
			// El tag del radio es "ringtone", "notif" o "alarm", lo que AcMain lee del extra "radio".
			Intent data = new Intent();
			// A radio with no tag makes toString throw, so every radio in the layout needs its tag
			// set.
			data.putExtra("radio", v.getTag().toString());

			// AcMain.onActivityResult mira el resultCode: MENU_RINGTONE es este dialogo
			setResult(AcMain.MENU_RINGTONE, data);
			finish();
		}
	};

	// METODOS A SOBREESCRIBIR
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		Util.ponerFormatoPantalla(this);
		setContentView(R.layout.dialogringtone);

		RadioButton rbRingtone = (RadioButton) findViewById(R.id.rbRingtone);
		RadioButton rbNotif = (RadioButton) findViewById(R.id.rbNotif);
		RadioButton rbAlarm = (RadioButton) findViewById(R.id.rbAlarm);

		rbRingtone.setOnClickListener(onClRadio);
		rbNotif.setOnClickListener(onClRadio);
		rbAlarm.setOnClickListener(onClRadio);
	}
}
