/*
 * Keeps a home-screen sound button per placed widget: its label, raw sound name and color code are
 * saved in shared preferences under keys made of a prefix plus the widget id, and then drawn with
 * RemoteViews. Tapping a widget sends a broadcast back to this provider whose action is that
 * widget's id and whose extra carries the sound name. onReceive matches the action against the
 * provider's current widget ids, resolves the name to a raw resource and plays it. onUpdate
 * redraws widgets from the saved values, and onDeleted removes them.
 */
package com.sylafen.instant.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sylafen.instant.Boton;
import com.sylafen.instant.R;

public class InstantWidget extends AppWidgetProvider {
	public static final String PREFS_NAME = "com.sylafen.instant.InstantWidget";

	/**
	 * A key is the prefix followed by the widget id; for widget 42 the label is stored under
	 * "nom_42", so each placed widget keeps separate entries.
	 */
	private static final String PREF_PREFIX_NOM = "nom_";
	private static final String PREF_PREFIX_SOU = "sou_";
	private static final String PREF_PREFIX_RAW = "raw_";
	private static final String PREF_PREFIX_COL = "col_";

	/**
	 * Saving before drawing lets later onUpdate calls redraw the widget from the same values that
	 * the configuration screen passed in.
	 */
	static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, 
			String nombreSound, String rawSound, int colorBoton) {

		// Guardamos el nombre, sonido y color del botón en las preferencias compartidas
		SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

		prefs.putString(PREF_PREFIX_NOM + appWidgetId, nombreSound);
		prefs.putString(PREF_PREFIX_SOU + appWidgetId, rawSound);
		prefs.putInt(PREF_PREFIX_COL + appWidgetId, colorBoton);
		// commit writes synchronously, so the values are stored before the widget is drawn.
		prefs.commit();

		// And update the widget
		updateWidgetGrafico(context, appWidgetManager, appWidgetId, nombreSound, rawSound, colorBoton);
	}

	private static void updateWidgetGrafico(Context context, AppWidgetManager appWidgetManager, int appWidgetId, 
			String nombreSound, String rawSound, int colorBoton) {

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);

		//Nombre del sonido
		views.setTextViewText(R.id.tvWidget, nombreSound);

		//Color del botón
		switch (colorBoton) {
		case Boton.COLOR_RED:
			views.setImageViewResource(R.id.btWidget, R.drawable.red);
			break;
		case Boton.COLOR_BLUE:
			views.setImageViewResource(R.id.btWidget, R.drawable.blue);
			break;
		case Boton.COLOR_GREEN:
			views.setImageViewResource(R.id.btWidget, R.drawable.green);
			break;
		case Boton.COLOR_PURPLE:
			views.setImageViewResource(R.id.btWidget, R.drawable.purple);
			break;
		case Boton.COLOR_ORANGE:
			views.setImageViewResource(R.id.btWidget, R.drawable.orange);
			break;
		case Boton.COLOR_YELLOW:
			views.setImageViewResource(R.id.btWidget, R.drawable.yellow);
			break;

		// A color code matching no Boton constant, such as the 0 that onUpdate reads when none was
		// saved, leaves the layout's own image unchanged.
		default:
			break;
		} 

		//Evento del botón del widget
		Intent activeIntent = new Intent(context, InstantWidget.class);
		// The action is the id as text, e.g. "42"; different actions make each widget's
		// PendingIntent distinct, and onReceive uses the action to tell which widget was tapped.
		activeIntent.setAction(String.valueOf(appWidgetId));
		activeIntent.putExtra("sonido", rawSound);

		PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, 0, activeIntent, 0);
		// Extras are not part of intent matching, so getBroadcast with flags 0 would hand back an
		// existing PendingIntent still holding the old "sonido"; cancelling it first makes the
		// next call build one with the current extra.
		actionPendingIntent.cancel();

		actionPendingIntent = PendingIntent.getBroadcast(context, 0, activeIntent, 0);

		views.setOnClickPendingIntent(R.id.btWidget, actionPendingIntent);

		appWidgetManager.updateAppWidget(appWidgetId, views);
	}


	@Override
	//Al recibir un intent ("al pulsar el botón")
	public void onReceive(Context context, Intent intent) { 
		String action = intent.getAction();

		// Deletion is handled here and not passed to super.onReceive, so onDeleted runs only
		// through the explicit call below.
		if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			final int appWidgetId = intent.getExtras().getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
			if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
				this.onDeleted(context, new int[] { appWidgetId });
			}
		} else {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

			int[] appIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, InstantWidget.class));

			for (int i = 0; i < appIds.length; i++) {					
				// Framework broadcasts such as widget updates carry non-numeric actions, so they
				// match no id and only reach super.onReceive.
				if (intent.getAction().equals(String.valueOf(appIds[i]))) {
					String sonidoRaw = intent.getStringExtra("sonido");
					if(sonidoRaw != null && !sonidoRaw.equals("")) {
						// getIdentifier returns 0 when no raw resource has that name.
						int rawID = context.getResources().getIdentifier(sonidoRaw, "raw", context.getPackageName()); //Sacamos el ID del recurso
						MediaPlayer mp = MediaPlayer.create(context, rawID);
						// Each tap gets its own player, released once its sound ends.
						mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
						});
						mp.start();			
					} else {
						// An empty or missing sound name, which onUpdate can produce through its
						// "" default, shows the readdwidget string instead of playing anything.
						Toast.makeText(context, R.string.readdwidget, Toast.LENGTH_SHORT).show();
					}
				}			
			}
			super.onReceive(context, intent);
		}
	}


	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// When the user deletes the widget, delete the preference associated with it.
		for (int i = 0; i < appWidgetIds.length; i++) {
			// Each id gets its own editor and synchronous commit.
			SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();

			prefs.remove(PREF_PREFIX_NOM + appWidgetIds[i]);
			prefs.remove(PREF_PREFIX_SOU + appWidgetIds[i]);
			prefs.remove(PREF_PREFIX_RAW + appWidgetIds[i]);
			prefs.remove(PREF_PREFIX_COL + appWidgetIds[i]);
			prefs.commit();
		}
		super.onDeleted(context, appWidgetIds);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; i++) {

			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

			String nomSound = prefs.getString(PREF_PREFIX_NOM + appWidgetIds[i], null);
			String rawSound = prefs.getString(PREF_PREFIX_SOU + appWidgetIds[i], "");
			int colorBoton = prefs.getInt(PREF_PREFIX_COL + appWidgetIds[i], 0);

			// Only a missing label skips the redraw; the empty label saved when the text checkbox
			// is unchecked is not null, so that widget is still drawn.
			if (nomSound != null) {
				// And update the widget
				updateWidgetGrafico(context, appWidgetManager, appWidgetIds[i], nomSound, rawSound, colorBoton);
			}
		}
	}
}
