/*
 * Checks that DbUtil's upgrade path brings a database from an older version to the same sound rows
 * and new marks as a fresh install. It first builds a fresh database as the reference. Then, for
 * each chosen old version, it deletes the rows later versions added, marks every row new and sets
 * the old version number. Finally it reopens through DbUtil so the upgrade runs.
 */
package com.sylafen.instant;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DbUtilTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	private SQLiteDatabase abrir() {
		// Opens the file DbUtil created directly, so the test can edit rows and the version number
		// without DbUtil.
		return SQLiteDatabase.openDatabase(ctx.getDatabasePath(DbUtil.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private List<String> sonidos(String where) {
		SQLiteDatabase db = abrir();
		// where is appended as raw SQL, so callers pass an empty string or text with a leading
		// space; ORDER BY lets lists compare in order.
		Cursor c = db.rawQuery("SELECT sonido FROM " + DbUtil.TABLA_BOTONES + where + " ORDER BY sonido", null);
		List<String> sonidos = new ArrayList<>();
		while (c.moveToNext())
			sonidos.add(c.getString(0));
		c.close();
		db.close();
		return sonidos;
	}

	// 13: una base guardada en una version vieja, con las filas que esa version tenia, acaba como una nueva
	@Test
	public void actualizarDesdeVersionesViejasDejaLosSonidosDeUnaInstalacionNueva() {
		new DbUtil(ctx).open().close();
		List<String> nueva = sonidos("");
		List<String> nuevos = sonidos(" WHERE nuevo = 1");
		assertEquals(160, nueva.size());
		// A TreeSet copy is sorted and drops duplicates, so equality means the 160 names are
		// unique.
		assertEquals(new ArrayList<>(new TreeSet<>(nueva)), nueva);
		assertEquals(8, nuevos.size());

		// versiones[i] is the version whose batch is lotes.get(i); both lists must keep the same
		// length and order.
		int[] versiones = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 16, 17, 18};
		List<List<Boton>> lotes = Arrays.asList(Boton.cargaV1(), Boton.cargaV2(), Boton.cargaV3(), Boton.cargaV4(),
				Boton.cargaV5(), Boton.cargaV6(), Boton.cargaV7(), Boton.cargaV8(), Boton.cargaV9(), Boton.cargaV10(),
				Boton.cargaV12(), Boton.cargaV13(), Boton.cargaV14(), Boton.cargaV16(), Boton.cargaV17(), Boton.cargaV18());

		for (int vieja : new int[] {1, 5, 9, 14}) {
			ctx.deleteDatabase(DbUtil.DB_NAME);
			new DbUtil(ctx).open().close();

			// Se quitan los lotes posteriores a esa version, y todas las filas quedan como nuevas
			SQLiteDatabase db = abrir();
			for (int i = 0; i < versiones.length; i++)
				if (versiones[i] > vieja)
					for (Boton b : lotes.get(i))
						db.delete(DbUtil.TABLA_BOTONES, "sonido = ?", new String[] {b.getSound()});
			ContentValues nuevo = new ContentValues();
			nuevo.put(DbUtil.BOTON_NUEVO, 1);
			db.update(DbUtil.TABLA_BOTONES, nuevo, null, null);
			// DbUtil sees this lower stored version on the next open and must upgrade, turning off
			// new on the old rows.
			db.setVersion(vieja);
			db.close();

			new DbUtil(ctx).open().close();

			assertEquals("desde " + vieja, nueva, sonidos(""));
			assertEquals("desde " + vieja, nuevos, sonidos(" WHERE nuevo = 1"));
		}
	}
}
