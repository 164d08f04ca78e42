/*
 * Tests the home-screen widget flow. A widget is configured through WidgetConfig and the
 * RemoteViews the widget manager renders are checked. Tapping the widget plays its sound, and
 * update and delete broadcasts are sent to it. Each test starts from a freshly created widget id.
 * Saved widget settings live in InstantWidget.PREFS_NAME under keys made of a prefix and that id.
 */
package com.sylafen.instant.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.sylafen.instant.DbUtil;
import com.sylafen.instant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * El gestor de widgets de Robolectric hace de lanzador: coloca el widget, abre WidgetConfig con
 * su id, pinta sus RemoteViews y manda sus broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantWidgetTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final ShadowAppWidgetManager lanzador = shadowOf(AppWidgetManager.getInstance(ctx));
	private final List<MediaPlayer> players = new ArrayList<>();
	/**
	 * Set anew in setUp; every helper passes this id to WidgetConfig, broadcasts and view lookups.
	 */
	private int id;

	@Before
	public void setUp() {
		// Each source lasts 1000 ms and prepares without delay, which the completion test relies
		// on.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
		// Binds a widget of this provider using the widget layout and returns its id.
		id = lanzador.createWidget(InstantWidget.class, R.layout.widget);
	}

	private WidgetConfig configurar() {
		// Same intent a launcher sends to configure a widget: the configure action, the target
		// class and the widget id extra.
		Intent in = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(ctx, WidgetConfig.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
		return Robolectric.buildActivity(WidgetConfig.class, in).setup().get();
	}

	private void elegir(WidgetConfig wc, String nombre) {
		ListView lv = wc.getListView();
		for (int i = 0; i < lv.getCount(); i++)
			if (nombre.equals(lv.getItemAtPosition(i)))
				lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
	}

	private String etiqueta() {
		return ((TextView) lanzador.getViewFor(id).findViewById(R.id.tvWidget)).getText().toString();
	}

	private int color() {
		ImageView btWidget = (ImageView) lanzador.getViewFor(id).findViewById(R.id.btWidget);
		return shadowOf(btWidget.getDrawable()).getCreatedFromResId();
	}

	private void avisar(String accion) {
		ctx.sendBroadcast(new Intent(accion).setClass(ctx, InstantWidget.class)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
		// Broadcast delivery is queued on the main looper; idling runs the receiver before the
		// test continues.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void tocar() {
		lanzador.getViewFor(id).findViewById(R.id.btWidget).performClick();
		// Idling after the click lets the widget's pending action and playback run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 14
	@Test
	public void configurarPintaElSonidoConSuColorYDevuelveElId() {
		DbUtil mDb = new DbUtil(ctx).open();
		mDb.updateFavorito("zas");
		mDb.updateOculto("badumtss");
		mDb.close();

		WidgetConfig wc = configurar();
		ListAdapter lista = wc.getListView().getAdapter();
		// 160 sounds minus the hidden badumtss leave 159, with the favourite zas listed ahead of
		// the rest.
		assertEquals(159, lista.getCount());
		assertEquals("ZAS", lista.getItem(0));
		assertEquals("2 GIRLS 1 CUP", lista.getItem(1));

		// The colour is picked first because choosing the sound finishes configuration.
		wc.findViewById(R.id.ivGreen).performClick();
		elegir(wc, "TADA");

		assertTrue(wc.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(wc).getResultCode());
		// The result must carry the same widget id for the configuration to count as accepted.
		assertEquals(id, shadowOf(wc).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertEquals("TADA", etiqueta());
		assertEquals(R.drawable.green, color());
	}

	@Test
	public void sinLaCasillaElWidgetNoLlevaEtiqueta() {
		WidgetConfig wc = configurar();
		((CheckBox) wc.findViewById(R.id.cbTexto)).setChecked(false);
		elegir(wc, "TADA");

		// Unchecking the box leaves the label empty; with no colour picked the widget is red, the
		// default.
		assertEquals("", etiqueta());
		assertEquals(R.drawable.red, color());
	}

	@Test
	public void atrasCancelaElWidget() {
		WidgetConfig wc = configurar();
		// Back before choosing a sound returns RESULT_CANCELED.
		wc.onBackPressed();

		assertTrue(wc.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(wc).getResultCode());
	}

	// 15
	@Test
	public void tocarElWidgetSuenaSuSonido() {
		elegir(configurar(), "TADA");
		tocar();

		assertEquals(1, players.size());
		assertEquals(R.raw.tada, shadowOf(players.get(0)).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

		// Al acabar el sonido se libera su reproductor
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
	}

	@Test
	public void widgetSinSonidoPideAnadirloOtraVez() {
		// Only the name key is saved, with no sou_ or col_ entry, so tapping plays nothing and
		// asks to add the widget again.
		ctx.getSharedPreferences(InstantWidget.PREFS_NAME, 0).edit().putString("nom_" + id, "TADA").commit();
		avisar(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		tocar();

		assertTrue(players.isEmpty());
		assertEquals(ctx.getString(R.string.readdwidget), ShadowToast.getTextOfLatestToast());
	}

	// 16
	@Test
	public void actualizarRepintaDesdeLoGuardadoYBorrarLoQuita() {
		WidgetConfig wc = configurar();
		wc.findViewById(R.id.ivYellow).performClick();
		elegir(wc, "TADA");

		// El lanzador pierde lo pintado (por ejemplo al reiniciar) y pide actualizar
		lanzador.setAlwaysRecreateViewsDuringUpdate(true);
		AppWidgetManager.getInstance(ctx).updateAppWidget(id, new RemoteViews(ctx.getPackageName(), R.layout.widget));
		assertEquals("", etiqueta());
		// The update broadcast repaints from the saved preferences, restoring both label and
		// colour.
		avisar(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		assertEquals("TADA", etiqueta());
		assertEquals(R.drawable.yellow, color());

		avisar(AppWidgetManager.ACTION_APPWIDGET_DELETED);
		SharedPreferences prefs = ctx.getSharedPreferences(InstantWidget.PREFS_NAME, 0);
		// Deleting the widget removes all three keys for its id.
		assertFalse(prefs.contains("nom_" + id));
		assertFalse(prefs.contains("sou_" + id));
		assertFalse(prefs.contains("col_" + id));
	}
}
