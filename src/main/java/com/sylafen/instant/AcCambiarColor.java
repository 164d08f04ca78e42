/*
 * Lets the user pick one of six colour swatches and returns the choice to the caller as an int
 * extra "color", then closes. All six image views share one click listener. That listener reads
 * the colour index from the clicked view's tag, not its id, so adding a swatch only needs a view
 * with the right tag and a listener.
 */
package com.sylafen.instant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Dialogo para elegir el color de un boton entre los seis de Boton.COLOR_*.
 */
public class AcCambiarColor extends Activity 
{
	// EVENTOS UI
	private OnClickListener onClColor = new OnClickListener()
	{
		public void onClick(View v)
		{
			// El tag de cada color es su indice, de 0 a 5, como Boton.COLOR_*
			Intent data = new Intent();
			// The tag must be set and numeric: a missing tag makes toString throw
			// NullPointerException, and a non-number makes parseInt throw NumberFormatException.
			data.putExtra("color", Integer.parseInt(v.getTag().toString()));

			// AcMain.onActivityResult mira el resultCode: MENU_CAMBIARCOLOR es este dialogo
			setResult(AcMain.MENU_CAMBIARCOLOR, data);
			finish();
		}
	};

	// METODOS A SOBREESCRIBIR
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		// Screen formatting is applied before setContentView, the same order every dialog here
		// follows.
		Util.ponerFormatoPantalla(this);
		setContentView(R.layout.dialog_color);

		ImageView ivRed = (ImageView) findViewById(R.id.ivRed);
		ImageView ivBlue = (ImageView) findViewById(R.id.ivBlue);
		ImageView ivGreen = (ImageView) findViewById(R.id.ivGreen);
		ImageView ivPurple = (ImageView) findViewById(R.id.ivPurple);
		ImageView ivOrange = (ImageView) findViewById(R.id.ivOrange);
		ImageView ivYellow = (ImageView) findViewById(R.id.ivYellow);

		ivRed.setOnClickListener(onClColor);
		ivBlue.setOnClickListener(onClColor);
		ivGreen.setOnClickListener(onClColor);
		ivPurple.setOnClickListener(onClColor);
		ivOrange.setOnClickListener(onClColor);
		ivYellow.setOnClickListener(onClColor);
	}
}
