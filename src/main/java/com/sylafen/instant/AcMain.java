/*
 * Shows a grid of sound buttons read from the DbUtil database and plays a button's raw audio
 * resource when it is tapped. A long press opens a context menu that records the button in idRaw;
 * the chosen action then reads idRaw to save the sound as a ringtone, change its color, mark or
 * unmark it as a favorite, or hide it. After a database change, the code clears llBotones and
 * calls cargaLayout again to rebuild the whole grid. The static bFavoritos flag chooses between
 * the favorites list and the full list, which also ends with a "show hidden" cell. The two dialog
 * activities report back through onActivityResult.
 */
package com.sylafen.instant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnCreateContextMenuListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class AcMain extends Activity 
{
	// CONSTANTES (que nos interesan)
	public static final int MENU_RINGTONE = 0;
	/**
	 * These ids serve as context-menu item ids, and MENU_RINGTONE and MENU_CAMBIARCOLOR also serve
	 * as request codes for the two dialog activities, so the values only need to be distinct.
	 */
	public static final int MENU_QUITAR = 1;
	public static final int MENU_ADDFAVORITO = 2;
	public static final int MENU_REMFAVORITO = 3;
	public static final int MENU_CAMBIARCOLOR = 4;

	// VARIABLES
	private MediaPlayer mp = null;
	/**
	 * Raw resource id of the button whose context menu was opened last. Every menu action and
	 * onActivityResult read it later, so it must be set before they run.
	 */
	private int idRaw = 0;
	/**
	 * Static, so the chosen list survives a new instance of the activity in the same process. It
	 * stays null until the first cargaLayout, which sets it from mDb.hayFavoritos().
	 */
	private static Boolean bFavoritos = null;

	// EVENTOS UI
	private OnClickListener onClBoton = new OnClickListener() 
	{
		// Stops and releases any earlier player first, so a new tap cuts off the sound that is
		// playing. The tag holds the raw id that cargaLayout stored as an Integer.
		public void onClick(View v)
		{
			if(mp != null)
			{
				mp.stop();
				mp.release();
				mp = null;
			}
			
			mp = MediaPlayer.create(getBaseContext(), Integer.parseInt(v.getTag().toString()));
			mp.setOnPreparedListener(preparedListener);
		}
	};

	private OnCreateContextMenuListener onContextBoton = new OnCreateContextMenuListener()
	{
		public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo)
		{
			// The button's tag holds its raw id; keeping it here lets onContextItemSelected and
			// onActivityResult know which button was long-pressed.
			idRaw = Integer.parseInt(v.getTag().toString());
			menu.add(0, MENU_RINGTONE, 0, getResources().getString(R.string.saveRingtone));

			// Ver si es favorito
			String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];

			// The database is opened, queried and closed again for each menu, so no connection is
			// held between events.
			DbUtil mDb = new DbUtil(getBaseContext());

			mDb.open();
			boolean bFavorito = mDb.selectCompruebaFavorito(titulo);
			mDb.close();

			if (!bFavorito)
				menu.add(0, MENU_ADDFAVORITO, 3, getResources().getString(R.string.addFavorite));
			else
				menu.add(0, MENU_REMFAVORITO, 3, getResources().getString(R.string.remFavorite));

			// The third argument of menu.add is the display order, so the menu shows ringtone (0),
			// color (2), favorite (3), hide (4), whatever order the items are added in.
			menu.add(0, MENU_QUITAR, 4, getResources().getString(R.string.quitarBoton));
			menu.add(0, MENU_CAMBIARCOLOR, 2, getResources().getString(R.string.changeColor));
		}
	};

	private OnClickListener onClFavoritos = new OnClickListener()
	{
		public void onClick(View v)
		{
			cambiaTipoListado();
		}
	};

	private OnClickListener onClHelp = new OnClickListener()
	{
		public void onClick(View v)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(AcMain.this);
			builder.setMessage(R.string.helpDesc);
			builder.setPositiveButton(getResources().getString(android.R.string.ok),
			new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();


			alert.show();
		}
	};

	private OnClickListener onClInfo = new OnClickListener()
	{
		public void onClick(View v)
		{
			Intent in = new Intent();
			in.setClass(AcMain.this, AcAbout.class);
			startActivity(in);
		}
	};


	// LISTENERS
	private OnPreparedListener preparedListener = new OnPreparedListener() 
	{
		// Starts playback on the player that became ready.
		public void onPrepared(MediaPlayer mp) 
		{
			mp.start();
		}
	};

	// METODOS A SOBREESCRIBIR
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Util.ponerFormatoPantalla runs before setContentView, and cargaLayout must run after it,
		// because cargaLayout looks up views of the inflated layout.
		super.onCreate(savedInstanceState);

		Util.ponerFormatoPantalla(this);
		setContentView(R.layout.main);

		// Makes the hardware volume keys adjust the music stream, the stream MediaPlayer uses
		// here, while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		cargaLayout();
		AppRater.app_launched(getBaseContext());

		RelativeLayout rlNavFavoritos = (RelativeLayout) findViewById(R.id.rlNavFavoritos);
		RelativeLayout rlNavHelp = (RelativeLayout) findViewById(R.id.rlNavHelp);
		RelativeLayout rlNavInfo = (RelativeLayout) findViewById(R.id.rlNavInfo);

		rlNavFavoritos.setOnClickListener(onClFavoritos);
		rlNavHelp.setOnClickListener(onClHelp);
		rlNavInfo.setOnClickListener(onClInfo);
	}

	@Override
	protected void onRestart()
	{
		// Returning to the stopped activity also counts as a launch for AppRater.
		super.onRestart();
		AppRater.app_launched(getBaseContext());
	}

	/**
	 * Only appends views to llBotones, so every caller that rebuilds must call removeAllViews
	 * first, or the buttons would appear twice.
	 */
	private void cargaLayout()
	{
		// Comprobar version
		int version = 1;

		try
		{
			// The version code becomes the SharedPreferences key that tracks whether the "new"
			// badges were seen; it stays 1 if the lookup fails.
			PackageInfo pInfo = this.getPackageManager().getPackageInfo("com.sylafen.instant", PackageManager.GET_META_DATA);
			version = pInfo.versionCode;
		}
		catch (NameNotFoundException e) {}

		// Comprobar tipo Layout pantalla y orientacion
		int numBotonesFila = 3;
		int mScreenLayout = Configuration.SCREENLAYOUT_SIZE_SMALL;

		try 
		{
			Configuration config = getResources().getConfiguration();
			// Reads screenLayout through reflection; if that fails, the size stays SMALL and the
			// grid keeps 3 columns.
			Field field_screenLayout = Configuration.class.getField("screenLayout");
			mScreenLayout = field_screenLayout.getInt(config) & Configuration.SCREENLAYOUT_SIZE_MASK;
		} 
		catch (Exception e) {}

		// Columns per row: 3 for portrait below large, 5 for large portrait, 4 for landscape below
		// large, and 8 for large or bigger in landscape, because the later checks overwrite the
		// earlier ones.
		if (mScreenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE)
			numBotonesFila = 5;

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			numBotonesFila = 4;

		if (mScreenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE &&  getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			numBotonesFila = 8;

		// Obtener datos
		DbUtil mDb = new DbUtil(this);

		mDb.open();


		if (bFavoritos==null)
		{
			bFavoritos = mDb.hayFavoritos();
		}

		// The nav item offers the other list: in favorites mode it shows the "buttons" icon and
		// text, otherwise the "favorites" ones.
		if (bFavoritos)
		{
			ImageView ivNavFavoritos = (ImageView) findViewById(R.id.ivNavFavoritos);
			TextView tvNavFavoritos = (TextView) findViewById(R.id.tvNavFavoritos);

			ivNavFavoritos.setImageResource(R.drawable.button);
			tvNavFavoritos.setText(R.string.buttons);
		}
		else
		{
			ImageView ivNavFavoritos = (ImageView) findViewById(R.id.ivNavFavoritos);
			TextView tvNavFavoritos = (TextView) findViewById(R.id.tvNavFavoritos);

			ivNavFavoritos.setImageResource(R.drawable.favorites);
			tvNavFavoritos.setText(R.string.favorites);
		}

		// The loop reads the current row before calling moveToNext, so the cursor must already be
		// on its first row when it is returned.
		Cursor curBotones = mDb.selectBotonesFav(bFavoritos);

		LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);

		LinearLayout llFila = null;

		// Dibujar botones
		for (int i = 0; i < curBotones.getCount(); i++)
		{
			String nombre = curBotones.getString(curBotones.getColumnIndexOrThrow("nombre"));
			String sound = curBotones.getString(curBotones.getColumnIndexOrThrow("sonido"));
			int color = curBotones.getInt(curBotones.getColumnIndexOrThrow("color"));
			int nuevo = curBotones.getInt(curBotones.getColumnIndexOrThrow("nuevo"));
			int favorito = curBotones.getInt(curBotones.getColumnIndexOrThrow("favorito"));
			boolean bNuevo = false;
			boolean bFavorito = false;

			if (nuevo == 1)
				bNuevo = true;

			if (favorito == 1)
				bFavorito = true;

			Boton botonAct = new Boton(nombre, sound, color, bNuevo);

			// A new row starts at every multiple of the column count; with 3 columns, items 0, 3
			// and 6 open rows, so 7 buttons give rows of 3, 3 and 1.
			if ((i % numBotonesFila) == 0)
			{
				llFila = new LinearLayout(this);

				llFila.setOrientation(LinearLayout.HORIZONTAL);
				llFila.setGravity(Gravity.CENTER_HORIZONTAL);
				llBotones.addView(llFila, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			}

			LinearLayout llBotonInfo = new LinearLayout(this);

			llBotonInfo.setOrientation(LinearLayout.VERTICAL);
			llBotonInfo.setGravity(Gravity.CENTER_HORIZONTAL);

			// Maps the stored sound name to a raw resource id; getIdentifier returns 0 when no
			// resource has that name.
			int ruta = getResources().getIdentifier(botonAct.getSound(), "raw", getPackageName());

			FrameLayout flBoton = new FrameLayout(this);
			flBoton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			Button btSonido = new Button(this);
			// The Integer tag is parsed back by both listeners and matched by findViewWithTag in
			// onActivityResult.
			btSonido.setTag(ruta);
			btSonido.setOnClickListener(onClBoton);
			btSonido.setOnCreateContextMenuListener(onContextBoton);
			btSonido.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER));

			// A color value that matches no case leaves the default button background.
			switch (botonAct.getColor())
			{
			case Boton.COLOR_RED:
				btSonido.setBackgroundResource(R.drawable.red);
				break;
			case Boton.COLOR_BLUE:
				btSonido.setBackgroundResource(R.drawable.blue);
				break;
			case Boton.COLOR_GREEN:
				btSonido.setBackgroundResource(R.drawable.green);
				break;
			case Boton.COLOR_PURPLE:
				btSonido.setBackgroundResource(R.drawable.purple);
				break;
			case Boton.COLOR_ORANGE:
				btSonido.setBackgroundResource(R.drawable.orange);
				break;
			case Boton.COLOR_YELLOW:
				btSonido.setBackgroundResource(R.drawable.yellow);
				break;
			}

			flBoton.addView(btSonido);

			if(bFavorito)
			{
				ImageView ivFavorito = new ImageView(this);
				ivFavorito.setLayoutParams(new FrameLayout.LayoutParams(Util.px2dip(getBaseContext(), 16), Util.px2dip(getBaseContext(), 16), Gravity.LEFT | Gravity.TOP));
				ivFavorito.setImageResource(R.drawable.favorite);
				flBoton.addView(ivFavorito);
			}

			// Texto y "NUEVO"
			SharedPreferences prefs = this.getSharedPreferences("com.sylafen.instant.InstantWidget",Context.MODE_PRIVATE);
			boolean bNuevosVistos = prefs.getBoolean(String.valueOf(version), false);
			LinearLayout llNew = new LinearLayout(this);
			llNew.setOrientation(LinearLayout.HORIZONTAL);
			llNew.setGravity(Gravity.CENTER);

			if(!bNuevosVistos && botonAct.isNuevo())
			{
				ImageView ivNew = new ImageView(this);
				ivNew.setImageResource(R.drawable.nuevo);
				llNew.addView(ivNew, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0f));
			}

			TextView tvSonido = new TextView(this);
			tvSonido.setText(botonAct.getNombre());
			tvSonido.setShadowLayer(0.2f, 0f, -1f, Color.BLACK);
			tvSonido.setTextSize(12);
			tvSonido.setTypeface(null, Typeface.BOLD);
			tvSonido.setTextColor(Color.WHITE);
			tvSonido.setGravity(Gravity.CENTER_HORIZONTAL);
			llNew.addView(tvSonido, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));

			llBotonInfo.addView(flBoton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
			llBotonInfo.addView(llNew, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
			llFila.addView(llBotonInfo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));

			// Advances to the next row; the loop is bounded by getCount, not by the return value
			// of moveToNext.
			curBotones.moveToNext();
		}

		// Aqui, el boton de botones ocultos
		if (!bFavoritos)
		{
			// When the count is a multiple of the column count, the last row is full, so a new row
			// is needed; this also covers 0 buttons, where llFila is still null.
			if ((curBotones.getCount() % numBotonesFila) == 0)
			{
				llFila = new LinearLayout(this);

				llFila.setOrientation(LinearLayout.HORIZONTAL);
				llFila.setGravity(Gravity.CENTER_HORIZONTAL);
				llBotones.addView(llFila, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
			}

			LinearLayout llBotonInfo = new LinearLayout(this);

			llBotonInfo.setOrientation(LinearLayout.VERTICAL);
			llBotonInfo.setGravity(Gravity.CENTER_HORIZONTAL);

			FrameLayout flBoton = new FrameLayout(this);
			flBoton.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			Button btSonido = new Button(this);
			btSonido.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					showOcultos();
				}
			});
			btSonido.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER));
			btSonido.setBackgroundResource(R.drawable.eye);

			flBoton.addView(btSonido);

			LinearLayout llNew = new LinearLayout(this);
			llNew.setOrientation(LinearLayout.HORIZONTAL);
			llNew.setGravity(Gravity.CENTER);

			TextView tvSonido = new TextView(this);
			tvSonido.setText(getBaseContext().getResources().getString(R.string.showHidden));
			tvSonido.setShadowLayer(0.2f, 0f, -1f, Color.BLACK);
			tvSonido.setTextSize(12);
			tvSonido.setTypeface(null, Typeface.BOLD);
			tvSonido.setTextColor(Color.WHITE);
			tvSonido.setGravity(Gravity.CENTER_HORIZONTAL);
			llNew.addView(tvSonido, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));

			llBotonInfo.addView(flBoton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
			llBotonInfo.addView(llNew, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.0f));
			llFila.addView(llBotonInfo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
		}

		curBotones.close();

		// Marks this version's "new" badges as seen only after a full listing; showing only
		// favorites does not count.
		if (!bFavoritos)
		{
			SharedPreferences.Editor prefs = this.getSharedPreferences("com.sylafen.instant.InstantWidget", Context.MODE_PRIVATE).edit();
			prefs.putBoolean(String.valueOf(version), true);
			prefs.commit();
		}

		mDb.close();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) 
	{
		// Returns true for every item, so the selection is consumed even for an unknown id.
		switch (item.getItemId())
		{
		// Como usar el sonido como tono
		case MENU_RINGTONE:
		{
			popupRingtone();
		}
		break;

		// Quitar boton (ocultarlo)
		case MENU_QUITAR:
		{
			quitarBoton();
		}
		break;

		case MENU_ADDFAVORITO:
		{
			addFavorito();
		}
		break;

		case MENU_REMFAVORITO:
		{
			remFavorito();
		}
		break;

		case MENU_CAMBIARCOLOR:
		{
			cambiarColor();
		}
		break;
		}

		return true;
	}

	public void popupRingtone()
	{
		Intent inPopup = new Intent();
		inPopup.setClass(AcMain.this, AcDialogRingtone.class);
		// The chosen tone type arrives in onActivityResult under the "radio" extra.
		startActivityForResult(inPopup, MENU_RINGTONE);
	}

	public void cambiarColor()
	{
		Intent inColor = new Intent();
		inColor.setClass(AcMain.this, AcCambiarColor.class);
		// The chosen color arrives in onActivityResult under the "color" extra.
		startActivityForResult(inColor, MENU_CAMBIARCOLOR);
	}

	/**
	 * Both branches act on the button stored in idRaw when its context menu opened.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// This switch is on resultCode, so the ringtone dialog must finish with MENU_RINGTONE and the
		// color dialog with MENU_CAMBIARCOLOR. Back from either dialog gives RESULT_CANCELED (0, as
		// MENU_RINGTONE) with null data, which the null check below ignores.
		switch(resultCode)
		{
		// De popup Tono/Notificacion/Alarma
		case MENU_RINGTONE:
		{
			boolean bRingtone = false;
			boolean bNotif = false;
			boolean bAlarm = false;

			if (data == null)
			{
				// Al darle a atras en el dialogo
			}
			else
			{
				// Only "ringtone", "notif" and "alarm" set a flag; any other value leaves all
				// three false, so nothing is saved.
				String tipoRing = data.getExtras().getString("radio");

				if (tipoRing.equals("ringtone"))
					bRingtone = true;				
				else if (tipoRing.equals("notif"))
					bNotif = true;				
				else if (tipoRing.equals("alarm"))
					bAlarm = true;				

				if (!bRingtone && !bNotif && !bAlarm)
				{
					// Nada seleccionado
				}
				else
				{
					if (setAsRingtone(bRingtone, bNotif, bAlarm))
						Toast.makeText(getBaseContext(), R.string.ringtoneOK, Toast.LENGTH_SHORT).show();
				}
			}
		}
		break;

		// De popup Seleccion de color
		case MENU_CAMBIARCOLOR:
		{
			if (data == null)
			{
				// Al darle a atras en el dialogo
			}
			else
			{
				String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];

				int color = data.getExtras().getInt("color");

				DbUtil mDb = new DbUtil(getApplicationContext());
				mDb.open();

				// Saves the new color under the button's entry name so the next cargaLayout draws
				// it.
				mDb.updateColor(titulo, color);

				mDb.close();

				// workarround de mierda para que cambie el color sin "reiniciar"
				LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
				
				// Finds the button by its Integer tag so the new background shows without
				// rebuilding the grid; this color mapping must stay the same as the one in
				// cargaLayout.
				View viewTag = llBotones.findViewWithTag(idRaw);
				
				if(viewTag != null)
				{
					Button btSonido = (Button) viewTag;

					switch (color)
					{
					case Boton.COLOR_RED:
						btSonido.setBackgroundResource(R.drawable.red);
						break;
					case Boton.COLOR_BLUE:
						btSonido.setBackgroundResource(R.drawable.blue);
						break;
					case Boton.COLOR_GREEN:
						btSonido.setBackgroundResource(R.drawable.green);
						break;
					case Boton.COLOR_PURPLE:
						btSonido.setBackgroundResource(R.drawable.purple);
						break;
					case Boton.COLOR_ORANGE:
						btSonido.setBackgroundResource(R.drawable.orange);
						break;
					case Boton.COLOR_YELLOW:
						btSonido.setBackgroundResource(R.drawable.yellow);
						break;
					}
				}
			}
		}
		break;
		}
	}

	/**
	 * Copies the raw resource to a public folder, registers the copy in MediaStore with the three
	 * flags, and makes it the default sound for the first chosen type. It returns true only when
	 * all of this runs without an I/O exception.
	 */
	private boolean setAsRingtone(boolean bRingtone, boolean bNotif, boolean bAlarm) 
	{
		try 
		{
			final String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];
			final InputStream fis = getBaseContext().getResources().openRawResource(idRaw);

			if (fis != null) 
			{
				String carpetaTipo = "";

				if (bRingtone)
					carpetaTipo = "/Ringtones/";
				else if(bNotif)
					carpetaTipo = "/Notifications/";
				else if(bAlarm)
					carpetaTipo = "/Alarms/";

				// For example, with bNotif the folder is the external storage root plus
				// "/Notifications/"; it is created with its parents if missing.
				final File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + carpetaTipo);

				if (!path.exists())
					path.mkdirs();

				// The file is named after the entry name plus ".ogg"; FileOutputStream overwrites
				// an existing file with that name.
				final File f = new File(path, titulo + ".ogg");
				final OutputStream fos = new FileOutputStream(f);
				final byte[] buf = new byte[1024];

				int len;

				try
				{
					// Copies in 1 KB chunks until read returns -1 at end of stream.
					while ((len = fis.read(buf)) > 0)
						fos.write(buf, 0, len);
				}
				finally
				{
					// Both streams are closed even if a read or write throws; the exception still
					// reaches the catch blocks below.
					fos.close();
					fis.close();
				}

				final ContentValues values = new ContentValues();
				values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
				values.put(MediaStore.MediaColumns.TITLE, titulo);
				// The size is read after the copy has finished and the stream has closed, so it is
				// the final file length.
				values.put(MediaStore.MediaColumns.SIZE, f.length());
				values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
				values.put(MediaStore.Audio.Media.ARTIST, "InstantButtons");
				values.put(MediaStore.Audio.Media.IS_RINGTONE, bRingtone);
				values.put(MediaStore.Audio.Media.IS_NOTIFICATION, bNotif);
				values.put(MediaStore.Audio.Media.IS_ALARM, bAlarm);
				values.put(MediaStore.Audio.Media.IS_MUSIC, false);

				Uri uri = MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath());
				// Inserts a new media row for the file and uses its returned Uri as the default
				// sound.
				Uri newUri = getBaseContext().getContentResolver().insert(uri, values);

				if (bRingtone)
					RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_RINGTONE, newUri);
				else if (bNotif)
					RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_NOTIFICATION, newUri);
				else if (bAlarm)
					RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_ALARM, newUri);
				return true;
			}
		} 
		catch (FileNotFoundException e)	{}
		catch (IOException e)			{}
		// The tone could not be written, so the caller shows no success toast.
		return false;
	}

	public void addFavorito()
	{
		// Marks the button as a favorite, then rebuilds the grid so its star appears.
		String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];

		DbUtil mDb = new DbUtil(getBaseContext());

		mDb.open();
		mDb.updateFavorito(titulo);
		mDb.close();

		LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
		llBotones.removeAllViews();

		// Para mostrar info actualizada
		cargaLayout();
	}

	public void remFavorito()
	{
		// Removes the favorite mark, then rebuilds the grid.
		String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];

		DbUtil mDb = new DbUtil(getBaseContext());

		mDb.open();
		mDb.updateNoFavorito(titulo);
		mDb.close();

		LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
		llBotones.removeAllViews();

		// Para mostrar info actualizada
		cargaLayout();
	}

	public void quitarBoton()
	{
		// Hides the button through DbUtil, then rebuilds the grid without it.
		String titulo = getBaseContext().getResources().getResourceName(idRaw).split("/")[1];

		DbUtil mDb = new DbUtil(getBaseContext());

		mDb.open();
		mDb.updateOculto(titulo);
		mDb.close();

		LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
		llBotones.removeAllViews();

		// Para mostrar info actualizada
		cargaLayout();
	}

	private void showOcultos()
	{
		// Calls DbUtil.updateShowOcultos, then rebuilds the grid.
		DbUtil mDb = new DbUtil(getBaseContext());

		mDb.open();
		mDb.updateShowOcultos();
		mDb.close();

		LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);

		llBotones.removeAllViews();

		// Para mostrar info actualizada
		cargaLayout();
	}

	/**
	 * Flips bFavoritos and rebuilds, switching between the favorites list and the full list.
	 */
	private void cambiaTipoListado()
	{
		if (bFavoritos)
		{
			bFavoritos =!bFavoritos;

			LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
			llBotones.removeAllViews();

			// Para mostrar info actualizada
			cargaLayout();
		}
		else // Cargar botones
		{
			bFavoritos =!bFavoritos;

			LinearLayout llBotones = (LinearLayout) findViewById(R.id.llBotones);
			llBotones.removeAllViews();

			// Para mostrar info actualizada
			cargaLayout();
		}
	}

	@Override
	protected void onPause()
	{
		// Stops and releases the player when the activity leaves the foreground, so no sound keeps
		// playing behind other screens.
		if (mp != null)
		{
			mp.stop();
			mp.release();
			mp = null;
		}

		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back and Menu stop the current sound; the key is still passed on to the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU )
		{
			if (mp != null)
			{
				mp.stop();
				mp.release();
				mp = null;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
