package com.sylafen.instant;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

public class Util {
    public static final String PREFS_NAME = "com.sylafen.instant.widget.InstantWidget";
    public static final String PREF_PREFIX_RAW = "raw_";
    public static final String PREF_PREFIX_NOM = "nom_";
    
    /*
	Multiplica el valor por la densidad de la pantalla, redondeando
	*/
	public static int px2dip(Context context, int pixeles){
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds non-negative results to the nearest integer: 7 at
		// density 1.5 gives 10.5, returned as 11.
		return (int) (pixeles*scale + 0.5f);
	}
	
	/*
	Funcion para quitar la barra de titulo de la actividad
	*/
	public static void ponerFormatoPantalla(Activity activity){
		// Para ocultar el nombre de la aplicacion en la barra de titulo
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
}
