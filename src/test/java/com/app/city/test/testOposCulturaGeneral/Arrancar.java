/*
 * Runs the app's launch path under Robolectric with native graphics enabled. It builds the loading
 * activity and lets the main looper run so that activity can start its next screen. It then builds
 * that screen from the captured intent, prints every visible non-empty text in its window, and
 * draws the window into a bitmap that is saved as a PNG.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.city.test.testOposCulturaGeneral.activity.CargandoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher does (mvn test -Dtest=Arrancar): the loading screen, then
 * the screen it opens, whose visible texts are printed and whose picture is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arrancar {

	@Test
	public void arrancar() throws Exception {
		Activity cargando = Robolectric.buildActivity(CargandoActivity.class).setup().get();
		// The started intent is read only after the work posted by the loading screen has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent siguiente = shadowOf(cargando).getNextStartedActivity();
		// The next screen's class comes from the intent's component name, so this follows
		// whichever screen the loading activity chose. windowFocusChanged(true) gives that screen
		// focus, as a real launch would.
		Activity pantalla = Robolectric.buildActivity(Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class), siguiente)
				.setup().windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();

		View decor = pantalla.getWindow().getDecorView();
		System.out.println("Pantalla: " + pantalla.getClass().getSimpleName());
		imprimirTextos(decor);
		// The bitmap takes the decor view's laid-out size. createBitmap throws if the width or
		// height is zero.
		Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(imagen));
		// The system property screenshot.path overrides the default output path
		// target/pantalla.png.
		String ruta = System.getProperty("screenshot.path", "target/pantalla.png");
		try (FileOutputStream salida = new FileOutputStream(ruta)) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Imagen guardada en " + ruta);
	}

	private static void imprimirTextos(View vista) {
		// A view that is not VISIBLE stops the walk for its whole subtree, so texts inside hidden
		// containers are never printed.
		if (vista.getVisibility() != View.VISIBLE)
			return;
		if (vista instanceof TextView && ((TextView) vista).getText().length() > 0)
			System.out.println("  " + ((TextView) vista).getText());
		if (vista instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++)
				imprimirTextos(((ViewGroup) vista).getChildAt(i));
	}
}
