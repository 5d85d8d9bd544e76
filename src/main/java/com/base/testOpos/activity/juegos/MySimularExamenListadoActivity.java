/*
 * Shows every question of the exam in one list at once. CargarDatos supplies the questions and the
 * Examen that the answers are recorded in. onClickCorregir corrects the exam, stores the result,
 * disables the rows and hands the exam to the answers class under "examen".
 */
package com.base.testOpos.activity.juegos;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.bd.EstadisticasDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole exam as a list: the answers are marked in the rows, the blank count shows on top and
 * the correct button stores the results and opens the answers review.
 */
public class MySimularExamenListadoActivity extends MyActivity {

	private Class<?> classRespuestas;
	private CargarDatos cargarDatos;
	private ArrayList<Pregunta> listaPreguntas;
	private Examen examen;
	/**
	 * Starts true; onClickCorregir sets it to false once the result is stored.
	 */
	private boolean habilitarElementos = true;
	private TextView textViewPreguntasEnBlanco;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classRespuestas) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_simular_examen_listado);
		this.classRespuestas = classRespuestas;

		cargarDatos = new CargarDatos(this, parametrosApp);
		cargarDatos.cargarDatos();
		listaPreguntas = cargarDatos.getListaPreguntas();
		examen = cargarDatos.getExamen();

		textViewPreguntasEnBlanco = (TextView) findViewById(R.id.textViewPreguntasEnBlanco);
		// Runs here first with the freshly loaded exam; the view must be found before it.
		refrescarNumeroPreguntasEnBlanco();

		// Themes are keyed by idTema for the adapter; a repeated id keeps the last theme read.
		Map<Integer, Tema> mapaTemas = new HashMap<>();
		for (Tema tema : new TemaDAO(this, parametrosApp).getListTemas())
			mapaTemas.put(tema.getIdTema(), tema);
		// Only portrait counts as vertical; landscape and any other orientation give false.
		boolean vertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		ListView listViewPreguntas = (ListView) findViewById(R.id.listViewPreguntas);
		listViewPreguntas.setAdapter(new MySimularExamenListadoListAdapter(this, R.layout.linea_simular_examen_listado,
				listaPreguntas, mapaTemas, parametrosApp, null, getAnchoPantalla(), getAltoPantalla(), vertical));
	}

	public Examen getExamen() {
		return examen;
	}

	/** False once the exam is corrected: the rows ignore taps. */
	public boolean isHabilitarElementos() {
		return habilitarElementos;
	}

	public void refrescarNumeroPreguntasEnBlanco() {
		// The count is read from the Examen on each call, so it shows the blanks as they stand at
		// that moment.
		textViewPreguntasEnBlanco.setText(getString(R.string.preguntas_en_blanco, examen.getNumeroPreguntasEnBlanco()));
	}

	/** The font size of the settings (sp) on every text of a row. */
	public void setEstablecerTamanoLetra(List<TextView> textViews, List<Button> buttons) {
		int tamanoLetra = new ConfiguracionActivityAcciones(this).getTamanoLetra();
		for (TextView textView : textViews)
			textView.setTextSize(tamanoLetra);
		for (Button button : buttons)
			button.setTextSize(tamanoLetra);
	}

	/** Only apps of tipoAplicacion 8 have a chapter text for their questions. */
	public boolean isVisibleButtonVerTextoEnCapitulo() {
		return parametrosApp.getTipoAplicacion() == 8;
	}

	public void onClickButtonVerTextoEnCapitulo(Pregunta pregunta) {
		// The explanation is read as HTML, so its tags format the dialog text; OK just closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setMessage(Html.fromHtml(pregunta.getExplicacion()))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public void onClickCorregir(View view) {
		// corregir runs before the toast and the stored statistics, which read the grade from it.
		examen.corregir(listaPreguntas);
		if (parametrosApp.isMostrarNotaExamen())
			Toast.makeText(this, getString(R.string.nota_examen, examen.getNota(), examen.getResultado()), Toast.LENGTH_LONG).show();
		EstadisticasDAO.guardarResultado(this, parametrosApp, cargarDatos, examen);
		habilitarElementos = false;

		// The exam goes to the next screen as a Serializable under the key "examen", and finish
		// removes this list from the back stack.
		Map<String, Serializable> classToSend = new HashMap<>();
		classToSend.put("examen", examen);
		cargarActivity(this, classRespuestas, classToSend, getString(R.string.cargando));
		finish();
	}
}
