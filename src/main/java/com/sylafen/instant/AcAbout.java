/*
 * Shows the static about screen: applies the app's shared screen formatting, then inflates the
 * about layout, with no further logic.
 */
package com.sylafen.instant;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pantalla "acerca de" que abre el boton de info de la barra de navegacion.
 */
public class AcAbout extends Activity 
{
	// METODOS A SOBREESCRIBIR
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		Util.ponerFormatoPantalla(this);
		setContentView(R.layout.about);
	}
}
