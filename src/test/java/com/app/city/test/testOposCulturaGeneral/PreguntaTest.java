/*
 * Exercises the question flow and the model classes behind it. The screen-level tests answer a
 * mixed test or a real exam through the question activity, then check what was stored and which
 * screen opens next. The other tests call round building, title loading, image sizing, character
 * animation, exam marking and answer shuffling directly, on a bare activity or on plain objects.
 * The expected numbers come from the bundled database and from the fixed inputs each test sets up.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import com.app.city.test.testOposCulturaGeneral.activity.PreguntaActivity;
import com.app.city.test.testOposCulturaGeneral.activity.RespuestasActivity;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ParametrosApp;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class PreguntaTest {

	@org.junit.Test
	public void testConUnFalloGuardaElFalloYMuestraLasRespuestas() {
		// Questions are indexed by their text because the screen may show them in shuffled order.
		// The text on the question button is used to find the model and its correct answer.
		Map<String, Pregunta> porTexto = new HashMap<>();
		for (Pregunta p : new PreguntaDAO(RuntimeEnvironment.getApplication()).getListPreguntasPorIdTest(1))
			porTexto.put(p.getPregunta(), p);
		Test test = new Test();
		test.setIdRelacion(1);
		test.setIdTest(1);
		test.setNombreTest("Test variado 1");
		test.setSeccion(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreguntaActivity.class)
				.putExtra("seccion", 1).putExtra("modoTest", 1).putExtra("testSeleccionado", test);
		PreguntaActivity activity = Robolectric.buildActivity(PreguntaActivity.class, intent).setup().get();

		Integer fallada = null;
		int[] botones = {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD};
		for (int n = 1; n <= 3; n++) {
			Pregunta p = porTexto.get(((Button) activity.findViewById(R.id.buttonPregunta)).getText().toString());
			for (int id : botones) {
				Button b = activity.findViewById(id);
				// la primera se falla, las demas se aciertan
				boolean correcta = b.getText().toString().equals(p.getRespuesta());
				// Clicks the first option whose correctness equals n > 1. For n = 1 that is a
				// wrong option, and for later rounds it is the right one. Clicking an option ends
				// the scan.
				if (correcta == (n > 1)) {
					b.performClick();
					break;
				}
			}
			// The id of the question failed on purpose is kept, to compare with the stored failed
			// list.
			if (n == 1)
				fallada = p.getIdPregunta();
			activity.findViewById(R.id.buttonSiguiente).performClick();
			// Idling after each "next" lets the screen move on. After the third question it
			// finishes the test.
			shadowOf(Looper.getMainLooper()).idle();
		}

		Estadistica estadistica = new EstadisticasTestDAO(activity).getEstadistica(1, 1);
		// The stored failed list must be exactly that one id, for example "2" if question 2 was
		// the one failed, with two hits recorded.
		assertEquals(String.valueOf(fallada), estadistica.getPreguntasFalladas());
		assertEquals(2, estadistica.getAciertos());
		// Finishing the test starts the answers screen and passes it the marked Examen.
		Intent respuestas = shadowOf(activity).getNextStartedActivity();
		assertEquals(RespuestasActivity.class.getName(), respuestas.getComponent().getClassName());
		assertTrue(respuestas.getSerializableExtra("examen") instanceof Examen);

		RespuestasActivity pantalla = Robolectric.buildActivity(RespuestasActivity.class, respuestas).setup().get();
		// The answers screen shows one row per answered question.
		assertEquals(3, pantalla.getListView().getAdapter().getCount());
	}

	@org.junit.Test
	public void simularExamenYExamenDeFallosSiguenSusReglas() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		ParametrosApp parametros = UtilParametrosApp.getMiInstancia();
		// Sets the mock exam size to 4 through the settings helper before any round is built.
		new ConfiguracionActivityAcciones(activity).setNumeroPreguntas(4);

		// A section 4 round over themes 1 and 3 must hold exactly four questions, all from those
		// two themes.
		List<Pregunta> simulacro = new RondaPreguntas(activity, parametros, null, null, 4, "1,3").getPreguntas();
		assertEquals(4, simulacro.size());
		for (Pregunta p : simulacro)
			assertTrue(p.getTema() == 1 || p.getTema() == 3);

		guardarFallos(new EstadisticasTestDAO(activity), 1, "2,5");
		guardarFallos(new EstadisticasTemaTestDAO(activity, parametros), 2, "5,13");
		// Failures saved for a mixed test ("2,5") and for a theme test ("5,13") are combined by
		// the section 5 round. ids() sorts the ids and drops duplicates, so the shared 5 appears
		// once: [2, 5, 13].
		assertEquals("[2, 5, 13]", ids(new RondaPreguntas(activity, parametros, null, null, 5, null).getPreguntas()).toString());
		// The three-argument constructor takes an id list. "7,3" yields questions 3 and 7, which
		// ids() prints in sorted order.
		assertEquals("[3, 7]", ids(new RondaPreguntas(activity, parametros, "7,3").getPreguntas()).toString());
	}

	@org.junit.Test
	public void sinSeccionNiEstadisticaElTituloQuedaVacio() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		assertEquals("", new CargarDatos(activity, UtilParametrosApp.getMiInstancia()).getTitulo());
	}

	@org.junit.Test
	public void laImagenDeLaPreguntaSeMideSegunLaOrientacionPedida() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		Button boton = new Button(activity);
		// With the image placed above the text and a width of 1080, the top compound drawable
		// (index 1) must be 540 wide, half the given width.
		new CargarImagen(activity, UtilParametrosApp.getMiInstancia())
				.cargarImagen(boton, "ico_lenguaje.png", 1080, ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ARRIBA);
		assertEquals(540, boton.getCompoundDrawables()[1].getBounds().width());
	}

	@org.junit.Test
	public void unPersonajeALaDerechaVaHaciaElCentroSinSalirDeLaPantalla() {
		PersonajeJuego personaje = new PersonajeJuego();
		// The character starts on the right of a 1080 x 1920 screen. Both the very-sad and the
		// endlessly repeating very-happy animations are checked.
		personaje.setOrientacion(PersonajeJuego.ORIENTACION_DERECHA);
		personaje.generarPersonajeJuego(Robolectric.buildActivity(Activity.class).get(), 1080, 1920);
		personaje.publicarPersonajeMuyTriste();
		assertDentroDeLaPantalla(personaje.getImageView().getAnimation());
		personaje.publicarPersonajeMuyFeliz(PersonajeJuego.INFINITAS_REPETICIONES);
		assertDentroDeLaPantalla(personaje.getImageView().getAnimation());
	}

	// El personaje mide 216 x 1280 y empieza en x = 1080 - 216; se mira donde queda tras el segundo de desplazamiento
	private static void assertDentroDeLaPantalla(Animation animacion) {
		// The view size and parent size are set, the animation is started at time 0, and it is
		// sampled at 1000 ms.
		animacion.initialize(216, 1280, 1080, 1920);
		Transformation t = new Transformation();
		animacion.getTransformation(0, t);
		animacion.getTransformation(1000, t);
		RectF dibujo = new RectF(0, 0, 216, 1280);
		t.getMatrix().mapRect(dibujo);
		// The mapped rectangle is shifted to the start x of 864 (1080 - 216). It must stay within
		// 0..1080 and end up left of 864, that is, toward the centre.
		dibujo.offset(1080 - 216, 0);
		assertTrue(dibujo.toString(), dibujo.left >= 0 && dibujo.right <= 1080 && dibujo.left < 1080 - 216);
	}

	@org.junit.Test
	public void examenCalculaNotaYVeredicto() {
		// Three questions whose right answer is "bien" are set up. Question 1 is answered right,
		// question 2 gets "mal" and then "bien", and question 3 is left blank.
		Examen examen = new Examen("APROBADO", "SUSPENDIDO", new ParametrosApp());
		List<Pregunta> preguntas = new ArrayList<>();
		for (int id = 1; id <= 3; id++) {
			Pregunta p = new Pregunta();
			p.setIdPregunta(id);
			p.setRespuesta("bien");
			preguntas.add(p);
		}
		examen.setNumeroPreguntas(3);
		examen.setRespuesta(1, "bien", false);
		examen.setRespuesta(2, "mal", false);
		examen.setRespuesta(2, "bien", false);
		examen.corregir(preguntas);
		// Question 2 is expected to count as failed, so its first answer stands. One hit out of
		// three gives 10/3, kept as 3.3, which is a fail, with one question blank.
		assertEquals(3.3, examen.getNota(), 0.001);
		assertEquals("SUSPENDIDO", examen.getResultado());
		assertEquals("2", examen.getPreguntasFalladas());
		assertEquals(1, examen.getEnBlanco());
	}

	@org.junit.Test
	public void desordenarMueveTodasLasRespuestasYLaLetraSigueALaCorrecta() {
		// Question tres has an empty third option. After every shuffle, slot 3 must be null and
		// the three real answers must fill slots 0 to 2, so the empty option is dropped.
		Pregunta tres = new Pregunta();
		tres.setRespuestaA("Uno");
		tres.setRespuestaB("Dos");
		tres.setRespuestaC("");
		tres.setRespuestaD("Cuatro");
		Pregunta cuatro = new Pregunta();
		cuatro.setPregunta("¿Capital de Australia?");
		cuatro.setRespuestaA("Sídney");
		cuatro.setRespuestaB("Canberra");
		cuatro.setRespuestaC("Melbourne");
		cuatro.setRespuestaD("Perth");
		cuatro.setRespuesta("b");
		Set<String> posiciones = new HashSet<>();
		for (int vez = 0; vez < 30; vez++) {
			tres.desordenarRespuestasPosibles();
			String[] r = tres.getRespuestasPosibles();
			assertNull(r[3]);
			assertEquals(new HashSet<>(Arrays.asList("Uno", "Dos", "Cuatro")), new HashSet<>(Arrays.asList(r[0], r[1], r[2])));
			// Over 30 shuffles, "Cuatro" must land in the last filled slot at least once, which
			// shows that it moves too.
			posiciones.add(r[2]);
			cuatro.desordenarRespuestasPosibles();
			// After any shuffle, the correct-answer message must follow the text "Canberra", not
			// the original letter b.
			assertEquals("Canberra", cuatro.getMensajeRespuestaCorrecta());
		}
		assertTrue(posiciones.contains("Cuatro"));

		// Standard output is swapped to capture what imprimePregunta prints. It is restored in
		// finally, so a failure cannot leave it redirected.
		PrintStream consola = System.out;
		ByteArrayOutputStream impreso = new ByteArrayOutputStream();
		System.setOut(new PrintStream(impreso));
		try {
			cuatro.imprimePregunta(1);
		} finally {
			System.setOut(consola);
		}
		assertTrue(impreso.toString(), impreso.toString().contains("a) Canberra"));
	}

	@org.junit.Test
	public void examenRealEnModoExamenNoCorrigeHastaElFinalYGuardaEnSuTabla() {
		ExamenReal examenReal = new ExamenReal();
		examenReal.setIdExamenReal(1);
		examenReal.setExamenReal("Examen oficial 2019");
		// Section 3, mode 2 with a real exam. Option A is clicked three times without pressing
		// "next", and the counter must advance after each click.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreguntaActivity.class)
				.putExtra("seccion", 3).putExtra("modoTest", 2).putExtra("examenReal", examenReal);
		PreguntaActivity activity = Robolectric.buildActivity(PreguntaActivity.class, intent).setup().get();
		for (int n = 1; n <= 3; n++) {
			activity.findViewById(R.id.buttonA).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			if (n < 3)
				assertEquals((n + 1) + " / 3", ((TextView) activity.findViewById(R.id.textoNumeroPregunta)).getText().toString());
		}
		// Results go to the real-exam table under section 3, exam 1. Every question counts as
		// either a hit or a failure, and the mixed-test table has no row for that key.
		Estadistica estadistica = new EstadisticasExamenRealDAO(activity).getEstadistica(3, 1);
		assertEquals(3, estadistica.getAciertos() + estadistica.getFallos());
		assertNull(new EstadisticasTestDAO(activity).getEstadistica(3, 1));
	}

	/**
	 * Saves a statistic whose section and test id both equal seccion, with the given failed id
	 * list. It works through any DAO subtype.
	 */
	private static void guardarFallos(com.base.testOpos.bd.EstadisticasDAO dao, int seccion, String fallos) {
		Estadistica e = new Estadistica();
		e.setSeccion(seccion);
		e.setIdTest(seccion);
		e.setNombreTest("t");
		e.setPreguntasFalladas(fallos);
		dao.guardarEstadistica(e);
	}

	private static Set<Integer> ids(List<Pregunta> preguntas) {
		// A TreeSet sorts the ids and removes duplicates, so its string form does not depend on
		// the round's order.
		Set<Integer> ids = new TreeSet<>();
		for (Pregunta p : preguntas)
			ids.add(p.getIdPregunta());
		return ids;
	}
}
