/*
 * Opens AcMain under Robolectric and prints each grid row as labels joined by " | ", with "(new) "
 * before marked sounds. It then draws the whole window into a bitmap and writes it out as a PNG.
 * Native graphics mode is what makes drawing produce real pixels.
 */
package com.sylafen.instant;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * El arranque (no es un test: mvn test lo deja fuera). Hace lo que hace el lanzador, abrir AcMain
 * bajo Robolectric; imprime las etiquetas de los botones fila a fila y guarda una captura en
 * target/screen.png. Se ejecuta con: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		AcMain ac = Robolectric.setupActivity(AcMain.class);

		// Cada fila tiene una celda por boton: el boton y debajo su etiqueta (con la marca de nuevo)
		LinearLayout llBotones = (LinearLayout) ac.findViewById(R.id.llBotones);
		for (int i = 0; i < llBotones.getChildCount(); i++) {
			ViewGroup llFila = (ViewGroup) llBotones.getChildAt(i);
			StringBuilder fila = new StringBuilder();
			for (int j = 0; j < llFila.getChildCount(); j++) {
				ViewGroup llNew = (ViewGroup) ((ViewGroup) llFila.getChildAt(j)).getChildAt(1);
				TextView tvSonido = (TextView) llNew.getChildAt(llNew.getChildCount() - 1);
				// A label group with more than one child holds the new mark as well as the text,
				// which is always its last child.
				fila.append(j == 0 ? "" : " | ").append(llNew.getChildCount() > 1 ? "(new) " : "").append(tvSonido.getText());
			}
			System.out.println(fila);
		}

		View decor = ac.getWindow().getDecorView();
		// The bitmap is sized to the laid-out decor view so the capture covers the whole window.
		Bitmap captura = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(captura));
		// The relative path resolves against the working directory, so the target folder must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			captura.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("captura: target/screen.png");
	}
}
