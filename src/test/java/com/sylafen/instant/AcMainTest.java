/*
 * Robolectric tests that drive AcMain as a user would: starting it, tapping and long-pressing
 * sound buttons, and answering the colour, ringtone and rating dialogs. For the dialogs they build
 * those activities and feed their results back. They check the grid views, media players, content
 * resolver inserts, toasts and saved preferences. The helpers walk the grid inside llBotones, so
 * they depend on its nesting: rows, then cells holding the button's frame and a label group. setUp
 * clears static state and records every MediaPlayer created, so tests can index players in
 * creation order.
 */
package com.sylafen.instant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcMainTest {
	/**
	 * The application context shares the database and preference files AcMain opens, so data
	 * seeded through it is what the activity reads at start.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Filled by the create listener in setUp; index 0 is the first player made in a test, which
	 * lets assertions follow successive taps.
	 */
	private final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// bFavoritos es static: sobrevive de un test a otro en la misma JVM
		Field bFavoritos = AcMain.class.getDeclaredField("bFavoritos");
		bFavoritos.setAccessible(true);
		bFavoritos.set(null, null);
		// Every data source reports a 1000 ms duration and no preparation delay, so players can
		// start without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
	}

	private AcMain arrancar() {
		// setup runs the whole create-to-resume sequence, so the grid is fully built when the
		// activity is returned.
		return Robolectric.buildActivity(AcMain.class).setup().get();
	}

	private LinearLayout llBotones(AcMain ac) {
		return (LinearLayout) ac.findViewById(R.id.llBotones);
	}

	/** Las celdas fila a fila: cada una es el boton (en su FrameLayout) y debajo su etiqueta. */
	private List<ViewGroup> celdas(AcMain ac) {
		List<ViewGroup> celdas = new ArrayList<>();
		// Each child of llBotones is a row; cells come out in reading order, row by row and left
		// to right.
		for (int i = 0; i < llBotones(ac).getChildCount(); i++) {
			ViewGroup fila = (ViewGroup) llBotones(ac).getChildAt(i);
			for (int j = 0; j < fila.getChildCount(); j++)
				celdas.add((ViewGroup) fila.getChildAt(j));
		}
		return celdas;
	}

	private List<String> etiquetas(AcMain ac) {
		List<String> etiquetas = new ArrayList<>();
		for (ViewGroup celda : celdas(ac)) {
			// The label group is the cell's second child, and the label text is read as its last
			// child.
			ViewGroup llNew = (ViewGroup) celda.getChildAt(1);
			etiquetas.add(((TextView) llNew.getChildAt(llNew.getChildCount() - 1)).getText().toString());
		}
		return etiquetas;
	}

	private int nuevos(AcMain ac) {
		int n = 0;
		for (ViewGroup celda : celdas(ac))
			if (((ViewGroup) celda.getChildAt(1)).getChildCount() > 1)
				n++;
		return n;
	}

	private Button boton(AcMain ac, int raw) {
		// Buttons are tagged with their raw resource id (boxed, matched by equals), so this
		// returns null once a sound is hidden or not in the current list.
		return (Button) llBotones(ac).findViewWithTag(raw);
	}

	/** El menu del boton, como lo crea su propio listener al pulsarlo largo. */
	private ContextMenuBuilder menu(AcMain ac, int raw) {
		ContextMenuBuilder m = new ContextMenuBuilder(ac);
		// createContextMenu asks the button's own listener to fill this builder, so the items are
		// exactly what a long press shows.
		boton(ac, raw).createContextMenu(m);
		return m;
	}

	private void elegir(AcMain ac, int raw, int item) {
		// findItem returns null for an item the menu lacks, so callers pass only items they expect
		// to be present.
		ac.onContextItemSelected(menu(ac, raw).findItem(item));
	}

	private String navFavoritos(AcMain ac) {
		return ((TextView) ac.findViewById(R.id.tvNavFavoritos)).getText().toString();
	}

	private int color(View boton) {
		// The drawable records the resource it was loaded from, which identifies the button's
		// colour.
		return shadowOf(boton.getBackground()).getCreatedFromResId();
	}

	private void idle() {
		// Runs pending main-looper work, such as playback posted after a click, before the
		// assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// 1
	@Test
	public void arranqueDibujaLos160SonidosDeTresEnTresYMostrarOcultos() {
		AcMain ac = arrancar();

		List<String> etiquetas = etiquetas(ac);
		// 160 sound cells plus the trailing show-hidden cell make 161 labels.
		assertEquals(161, etiquetas.size());
		assertEquals("2 GIRLS 1 CUP", etiquetas.get(0));
		assertEquals(ctx.getString(R.string.showHidden), etiquetas.get(160));
		// 161 cells at three per row give 53 full rows and a last row of two, so 54 rows.
		assertEquals(54, llBotones(ac).getChildCount());
		assertEquals(3, ((ViewGroup) llBotones(ac).getChildAt(0)).getChildCount());
		assertEquals(R.drawable.orange, color(boton(ac, R.raw.tada)));
		assertEquals(ctx.getString(R.string.favorites), navFavoritos(ac));
	}

	@Test
	public void botonesPorFilaSegunTamanoYOrientacion() {
		// Qualifiers only affect activities built after the change, so each pass starts a fresh
		// AcMain.
		String[] pantallas = {"land", "large-port", "large-land"};
		int[] porFila = {4, 5, 8};
		for (int i = 0; i < pantallas.length; i++) {
			RuntimeEnvironment.setQualifiers(pantallas[i]);
			AcMain ac = arrancar();
			assertEquals(pantallas[i], porFila[i], ((ViewGroup) llBotones(ac).getChildAt(0)).getChildCount());
		}
	}

	@Test
	public void conFavoritosArrancaMostrandoSoloLosFavoritos() {
		DbUtil mDb = new DbUtil(ctx).open();
		// One favourite saved before launch makes AcMain open on the favourites list, whose nav
		// label then offers the full list.
		mDb.updateFavorito("tada");
		mDb.close();

		AcMain ac = arrancar();

		assertEquals(Arrays.asList("TADA"), etiquetas(ac));
		assertEquals(ctx.getString(R.string.buttons), navFavoritos(ac));
	}

	// 2
	@Test
	public void tocarSuenaUnSoloSonidoYPararAlSalirOConAtras() {
		// The controller is kept so the same activity can be paused and resumed.
		ActivityController<AcMain> control = Robolectric.buildActivity(AcMain.class).setup();
		AcMain ac = control.get();

		boton(ac, R.raw.badumtss).performClick();
		idle();
		assertEquals(R.raw.badumtss, shadowOf(players.get(0)).getSourceResId());
		assertEquals(State.STARTED, shadowOf(players.get(0)).getState());

		boton(ac, R.raw.tada).performClick();
		idle();
		// Starting a second sound ends the first player, so at most one plays at a time.
		assertEquals(State.END, shadowOf(players.get(0)).getState());
		assertEquals(State.STARTED, shadowOf(players.get(1)).getState());

		// Pausing the activity alone releases the playing sound.
		control.pause();
		assertEquals(State.END, shadowOf(players.get(1)).getState());

		control.resume();
		boton(ac, R.raw.zas).performClick();
		idle();
		ac.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(State.END, shadowOf(players.get(2)).getState());
	}

	// 3
	@Test
	public void menuLargoOfreceTonoColorFavoritoYOcultar() {
		ContextMenuBuilder m = menu(arrancar(), R.raw.tada);

		// Order for a visible non-favourite; a favourite gets remove-favourite instead of add, as
		// a later test checks.
		int[] orden = {AcMain.MENU_RINGTONE, AcMain.MENU_CAMBIARCOLOR, AcMain.MENU_ADDFAVORITO, AcMain.MENU_QUITAR};
		assertEquals(orden.length, m.size());
		for (int i = 0; i < orden.length; i++)
			assertEquals(orden[i], m.getItem(i).getItemId());
	}

	// Pide el dialogo de tono para tada, marca el radio y devuelve su resultado a AcMain
	private void guardarTada(AcMain ac, int radio) {
		elegir(ac, R.raw.tada, AcMain.MENU_RINGTONE);
		// The dialog's intent serves both to build the dialog activity and as the request key for
		// receiveResult.
		IntentForResult pedido = shadowOf(ac).getNextStartedActivityForResult();
		AcDialogRingtone dialogo = Robolectric.buildActivity(AcDialogRingtone.class, pedido.intent).setup().get();
		dialogo.findViewById(radio).performClick();
		assertTrue(dialogo.isFinishing());
		// Hands the dialog's result code and data to AcMain, as the framework does once the dialog
		// finishes.
		shadowOf(ac).receiveResult(pedido.intent, shadowOf(dialogo).getResultCode(), shadowOf(dialogo).getResultIntent());
	}

	// 4
	@Test
	public void guardaElSonidoComoTonoNotificacionOAlarma() throws Exception {
		int[] radios = {R.id.rbRingtone, R.id.rbNotif, R.id.rbAlarm};
		String[] carpetas = {"Ringtones", "Notifications", "Alarms"};
		int[] tipos = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
		String[] columnas = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_NOTIFICATION, MediaStore.Audio.Media.IS_ALARM};
		AcMain ac = arrancar();
		byte[] sonido;
		// tada's raw bytes are read once and compared with every saved copy.
		try (InputStream in = ctx.getResources().openRawResource(R.raw.tada)) {
			sonido = in.readAllBytes();
		}

		for (int i = 0; i < radios.length; i++) {
			guardarTada(ac, radios[i]);

			File f = new File(Environment.getExternalStorageDirectory(), carpetas[i] + "/tada.ogg");
			assertArrayEquals(sonido, Files.readAllBytes(f.toPath()));
			List<ShadowContentResolver.InsertStatement> inserts = shadowOf(ctx.getContentResolver()).getInsertStatements();
			// One MediaStore insert per successful save, so after pass i there are i + 1.
			assertEquals(i + 1, inserts.size());
			assertEquals("tada", inserts.get(i).getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
			assertTrue(inserts.get(i).getContentValues().getAsBoolean(columnas[i]));
			Uri tono = RingtoneManager.getActualDefaultRingtoneUri(ctx, tipos[i]);
			// The default URI for the type starts with the inserted entry's URI, showing the new
			// entry became the default.
			assertTrue(tono.toString().startsWith(inserts.get(i).getUri().toString()));
			assertEquals(ctx.getString(R.string.ringtoneOK), ShadowToast.getTextOfLatestToast());
		}

		// Si el tono no se puede escribir (un fichero ocupa el sitio de la carpeta) no se dice que se guardo
		File ringtones = new File(Environment.getExternalStorageDirectory(), "Ringtones");
		// Each step must succeed: the folder can only be deleted once empty, and a plain file then
		// takes its name.
		assertTrue(new File(ringtones, "tada.ogg").delete() && ringtones.delete() && ringtones.createNewFile());
		ShadowToast.reset();
		guardarTada(ac, R.id.rbRingtone);
		// The failed save adds no insert beyond the three earlier ones.
		assertEquals(radios.length, shadowOf(ctx.getContentResolver()).getInsertStatements().size());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void atrasEnLosDialogosNoCambiaNada() {
		AcMain ac = arrancar();

		elegir(ac, R.raw.tada, AcMain.MENU_RINGTONE);
		// RESULT_CANCELED with no data is what Back in a dialog returns; AcMain must leave
		// everything as it was.
		shadowOf(ac).receiveResult(shadowOf(ac).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		elegir(ac, R.raw.tada, AcMain.MENU_CAMBIARCOLOR);
		shadowOf(ac).receiveResult(shadowOf(ac).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

		assertTrue(shadowOf(ctx.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(RingtoneManager.getActualDefaultRingtoneUri(ctx, RingtoneManager.TYPE_RINGTONE));
		assertNull(ShadowToast.getLatestToast());
		assertEquals(R.drawable.orange, color(boton(ac, R.raw.tada)));
	}

	// 5 y 8: la lista de botones deja fuera los favoritos, que se ven con su estrella en la suya
	@Test
	public void favoritoPasaALaListaDeFavoritosConSuEstrellaYQuitarloLoDevuelve() {
		AcMain ac = arrancar();

		elegir(ac, R.raw.tada, AcMain.MENU_ADDFAVORITO);
		// A favourite leaves the main list, so its tag lookup is null and 160 labels remain.
		assertNull(boton(ac, R.raw.tada));
		assertEquals(160, etiquetas(ac).size());

		ac.findViewById(R.id.rlNavFavoritos).performClick();
		assertEquals(Arrays.asList("TADA"), etiquetas(ac));
		// In the favourites list the button's frame holds two children, the button and its star;
		// in the main list it holds one.
		assertEquals(2, ((ViewGroup) boton(ac, R.raw.tada).getParent()).getChildCount());
		assertEquals(ctx.getString(R.string.buttons), navFavoritos(ac));
		assertNull(menu(ac, R.raw.tada).findItem(AcMain.MENU_ADDFAVORITO));

		elegir(ac, R.raw.tada, AcMain.MENU_REMFAVORITO);
		// Removing the only favourite while viewing favourites leaves that list empty.
		assertTrue(etiquetas(ac).isEmpty());

		ac.findViewById(R.id.rlNavFavoritos).performClick();
		assertEquals(161, etiquetas(ac).size());
		assertEquals(1, ((ViewGroup) boton(ac, R.raw.tada).getParent()).getChildCount());
		assertEquals(ctx.getString(R.string.favorites), navFavoritos(ac));
	}

	// 6
	@Test
	public void ocultarQuitaElBotonYMostrarOcultosLoDevuelve() {
		AcMain ac = arrancar();

		elegir(ac, R.raw.tada, AcMain.MENU_QUITAR);
		assertNull(boton(ac, R.raw.tada));
		assertEquals(160, etiquetas(ac).size());

		List<ViewGroup> celdas = celdas(ac);
		((ViewGroup) celdas.get(celdas.size() - 1).getChildAt(0)).getChildAt(0).performClick();
		assertNotNull(boton(ac, R.raw.tada));
		assertEquals(161, etiquetas(ac).size());
	}

	// 7
	@Test
	public void cambiarColorLoGuardaYRepintaElBoton() {
		AcMain ac = arrancar();

		elegir(ac, R.raw.tada, AcMain.MENU_CAMBIARCOLOR);
		IntentForResult pedido = shadowOf(ac).getNextStartedActivityForResult();
		AcCambiarColor dialogo = Robolectric.buildActivity(AcCambiarColor.class, pedido.intent).setup().get();
		dialogo.findViewById(R.id.ivPurple).performClick();
		assertTrue(dialogo.isFinishing());
		shadowOf(ac).receiveResult(pedido.intent, shadowOf(dialogo).getResultCode(), shadowOf(dialogo).getResultIntent());

		assertEquals(R.drawable.purple, color(boton(ac, R.raw.tada)));
		// A fresh start still paints purple, so the colour was stored, not just repainted.
		assertEquals(R.drawable.purple, color(boton(arrancar(), R.raw.tada)));
	}

	// 9
	@Test
	public void ayudaAbreElDialogoConElTexto() {
		AcMain ac = arrancar();

		ac.findViewById(R.id.rlNavHelp).performClick();

		AlertDialog ayuda = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ayuda.isShowing());
		assertEquals(ctx.getString(R.string.helpDesc), shadowOf(ayuda).getMessage().toString());
	}

	// 10
	@Test
	public void infoAbreAcercaDe() {
		AcMain ac = arrancar();

		ac.findViewById(R.id.rlNavInfo).performClick();

		Intent in = shadowOf(ac).getNextStartedActivity();
		assertEquals(AcAbout.class.getName(), in.getComponent().getClassName());
		// The about activity starts and stays open.
		assertFalse(Robolectric.buildActivity(AcAbout.class, in).setup().get().isFinishing());
	}

	// 11
	@Test
	public void nuevosHastaQueSeMuestraLaListaCompletaUnaVez() {
		// The first start shows eight new marks; the second shows none, because the full list was
		// displayed once.
		assertEquals(8, nuevos(arrancar()));
		assertEquals(0, nuevos(arrancar()));
	}

	@Test
	public void verSoloFavoritosNoDaPorVistosLosNuevos() {
		DbUtil mDb = new DbUtil(ctx).open();
		mDb.updateFavorito("thx");
		mDb.close();

		// With thx a favourite, start opens the favourites list showing only thx as new; a restart
		// still shows it, since the full list never appeared.
		assertEquals(1, nuevos(arrancar()));
		AcMain ac = arrancar();
		assertEquals(1, nuevos(ac));

		ac.findViewById(R.id.rlNavFavoritos).performClick();
		// The full list leaves out the favourite thx and shows the other seven new sounds; once
		// seen, the next start shows none.
		assertEquals(7, nuevos(ac));
		assertEquals(0, nuevos(arrancar()));
	}

	// 12
	private SharedPreferences apprater(long arranques, long dias) {
		// Mode 0 is MODE_PRIVATE, the same file the rating dialog writes.
		SharedPreferences prefs = ctx.getSharedPreferences("apprater", 0);
		prefs.edit().putLong("launch_count", arranques)
				.putLong("date_firstlaunch", System.currentTimeMillis() - dias * 86400000L).commit();
		return prefs;
	}

	private Intent siguiente() {
		// Each call consumes the next pending activity start and returns null when none remains.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private AcDialogRater rater() {
		Intent in = siguiente();
		assertEquals(AcDialogRater.class.getName(), in.getComponent().getClassName());
		return Robolectric.buildActivity(AcDialogRater.class, in).setup().get();
	}

	@Test
	public void tras25ArranquesY3DiasVotarAbreLaTiendaYNoVuelveAPreguntar() {
		// Seeding 24 makes the launch inside arrancar the 25th, and four days exceed three, so the
		// dialog opens.
		SharedPreferences prefs = apprater(24, 4);
		arrancar();

		AcDialogRater dialogo = rater();
		dialogo.findViewById(R.id.btVote).performClick();
		assertEquals(Uri.parse("market://details?id=com.sylafen.instant"), siguiente().getData());
		assertTrue(dialogo.isFinishing());
		assertTrue(prefs.getBoolean("dontshowagain", false));

		arrancar();
		assertNull(siguiente());
		// The count stays at 25 after the second start, so launches stop being counted once the
		// flag is set.
		assertEquals(25, prefs.getLong("launch_count", 0));
	}

	@Test
	public void recordarMasTardeVuelveAPreguntarYNoGraciasYaNo() {
		SharedPreferences prefs = apprater(24, 4);
		arrancar();

		rater().findViewById(R.id.btRemindMe).performClick();
		assertFalse(prefs.getBoolean("dontshowagain", false));

		// Remind me leaves the count past the threshold, so the very next start asks again.
		arrancar();
		rater().findViewById(R.id.btNo).performClick();
		assertTrue(prefs.getBoolean("dontshowagain", false));

		arrancar();
		assertNull(siguiente());
	}

	@Test
	public void noPreguntaSinLos25ArranquesOSinLos3Dias() {
		// 23 seeded launches reach only 24 with this start, and two days fall short of three;
		// neither case asks.
		apprater(23, 4);
		arrancar();
		assertNull(siguiente());

		apprater(24, 2);
		arrancar();
		assertNull(siguiente());
	}
}
