package com.sylafen.instant.widget;

import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylafen.instant.Boton;
import com.sylafen.instant.DbUtil;
import com.sylafen.instant.R;

import java.util.ArrayList;

public class WidgetConfig extends ListActivity {
	ArrayList<Boton> alBotones = new ArrayList<Boton>();
	ArrayList<String> alNombres = new ArrayList<String>();
	
	private int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
	/**
	 * Selected colour index. It stays at 0 unless a picker is tapped.
	 */
	private int color = 0;

	private View.OnClickListener onClIv = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each picker's tag holds its colour index as text, from 0 to 5, matching the switch
			// in InstantWidget.
			color = Integer.parseInt(v.getTag().toString());
			
			ImageView ivRed = (ImageView)findViewById(R.id.ivRed);
			ImageView ivBlue = (ImageView)findViewById(R.id.ivBlue);
			ImageView ivGreen = (ImageView)findViewById(R.id.ivGreen);
			ImageView ivPurple = (ImageView)findViewById(R.id.ivPurple);
			ImageView ivOrange = (ImageView)findViewById(R.id.ivOrange);
			ImageView ivYellow = (ImageView)findViewById(R.id.ivYellow);
			
			ivRed.setBackgroundColor(Color.TRANSPARENT);
			ivBlue.setBackgroundColor(Color.TRANSPARENT);
			ivGreen.setBackgroundColor(Color.TRANSPARENT);
			ivPurple.setBackgroundColor(Color.TRANSPARENT);
			ivOrange.setBackgroundColor(Color.TRANSPARENT);
			ivYellow.setBackgroundColor(Color.TRANSPARENT);

			// Only the tapped picker keeps a highlight, so exactly one looks selected.
			v.setBackgroundColor(Color.parseColor("#99CCFF"));
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set the result to CANCELED.  This will cause the widget host to cancel
		// out of the widget placement if they press the back button.
		setResult(RESULT_CANCELED);
		
		// Find the widget id from the intent. 
	    Intent intent = getIntent();
	    Bundle extras = intent.getExtras();
	    if (extras != null) {
	        widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
	                AppWidgetManager.INVALID_APPWIDGET_ID);
	    }
	    
	 // If they gave us an intent without the widget id, just bail.
	    if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
	        finish();
	    }
	    
	    setContentView(R.layout.config);
	    DbUtil mDb = new DbUtil(this);
		mDb.open();

		Cursor curBotones = mDb.selectAllBotones();

		// alBotones and alNombres are filled in step, so the same index refers to the same row in
		// both.
		for(int i=0; i < curBotones.getCount(); i++) {
			//Obtenemos el nombre, y sonido de la BBDD
			String nombre = curBotones.getString(curBotones.getColumnIndexOrThrow("nombre"));
			String sound = curBotones.getString(curBotones.getColumnIndexOrThrow("sonido"));
			int color = curBotones.getInt(curBotones.getColumnIndexOrThrow("color"));
			// Only the value 1 counts as new; any other value is false.
			int nuevo = curBotones.getInt(curBotones.getColumnIndexOrThrow("nuevo"));
			boolean bNuevo = false;
			if(nuevo == 1)
				bNuevo = true;

			alBotones.add(new Boton(nombre, sound, color, bNuevo));
			alNombres.add(nombre);

			curBotones.moveToNext();
		}

		curBotones.close();
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, alNombres));
		ListView lv = getListView();
		

		// listening to single list item on click
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//Obtenemos el sonido y nombre sobre el que hemos pulsado
				TextView tv = (TextView) view;
				// The clicked position is the row's index, so buttons sharing a name keep their own sound.
				String rawSound = alBotones.get(position).getSound();
				
				//Obtenemos el estado del checkbox (texto si o no)
				CheckBox cbTexto = (CheckBox) findViewById(R.id.cbTexto);
				
				// With the checkbox off, an empty label is stored. The widget still shows the
				// button with no text.
				String nombreBoton = tv.getText().toString();
				if(!cbTexto.isChecked())
					nombreBoton = "";
				
				// It is the responsibility of the configuration activity to update the app widget
	            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(WidgetConfig.this);
	            InstantWidget.updateAppWidget(WidgetConfig.this, appWidgetManager, widgetId, nombreBoton, rawSound, color);
				
	            // Make sure we pass back the original appWidgetId
	    		Intent resultValue = new Intent();
	            // The host expects the same widget id back together with RESULT_OK to keep the
	            // widget.
	            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
	            setResult(RESULT_OK, resultValue);
	            finish();
			}
		});
		
		
		ImageView ivRed = (ImageView)findViewById(R.id.ivRed);
		ImageView ivBlue = (ImageView)findViewById(R.id.ivBlue);
		ImageView ivGreen = (ImageView)findViewById(R.id.ivGreen);
		ImageView ivPurple = (ImageView)findViewById(R.id.ivPurple);
		ImageView ivOrange = (ImageView)findViewById(R.id.ivOrange);
		ImageView ivYellow = (ImageView)findViewById(R.id.ivYellow);
		
		ivRed.setOnClickListener(onClIv);
		ivBlue.setOnClickListener(onClIv);
		ivGreen.setOnClickListener(onClIv);
		ivPurple.setOnClickListener(onClIv);
		ivOrange.setOnClickListener(onClIv);
		ivYellow.setOnClickListener(onClIv);


		mDb.close();
	}
}
