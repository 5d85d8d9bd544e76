/*
 * Builds the settings screen from the stored values and saves each change as it happens; there is
 * no save button. Check boxes save through their onClick* methods. Spinners save through Seleccion
 * listeners, which parse the chosen item as a number. The reset button asks for confirmation
 * before it clears the results. parametrosApp decides which of the optional controls appear.
 */
package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

import java.util.Arrays;

/**
 * Settings screen. Each control is stored at once through ConfiguracionActivityAcciones; the
 * optional ones show only when their verConfiguracion* flag is on.
 */
public class MyConfiguracionActivity extends MyActivity {

	private ConfiguracionActivityAcciones acciones;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_configuracion);
		acciones = new ConfiguracionActivityAcciones(this);

		CheckBox checkDesordenar = (CheckBox) findViewById(R.id.checkDesordenarPreguntas);
		// The box means shuffle and the stored flag means keep order, so the value is inverted
		// here and again when the box is clicked.
		checkDesordenar.setChecked(!acciones.getOrdenarPreguntas());
		mostrar(checkDesordenar, parametrosApp.isVerConfiguracionDesordenarPreguntas());

		CheckBox checkTiempo = (CheckBox) findViewById(R.id.checkTiempo);
		checkTiempo.setChecked(acciones.getTiempo());
		mostrar(checkTiempo, parametrosApp.isVerConfiguracionTiempo());

		((CheckBox) findViewById(R.id.checkContestarSimularExamen)).setChecked(acciones.getContestarSimularExamenEnModoExamen());

		mostrar(findViewById(R.id.buttonReiniciarEstadisticas), parametrosApp.isVerConfiguracionReiniciarEstados());
		mostrar(findViewById(R.id.layoutNumeroPreguntas), parametrosApp.isVerConfiguracionNumeroPreguntas());

		Spinner spinnerNumero = (Spinner) findViewById(R.id.spinnerNumeroPreguntas);
		// Uses the stored number, or the app's questions per test when none is stored, and selects
		// the entry whose text equals it.
		seleccionar(spinnerNumero, R.array.numeros_preguntas, acciones.getNumeroPreguntas(parametrosApp.getNumeroPreguntasPorTest()));
		// The listener is attached after setSelection, so the preset choice is already in place
		// when the listener starts storing.
		spinnerNumero.setOnItemSelectedListener(new Seleccion() {
			@Override
			void guardar(int valor) {
				acciones.setNumeroPreguntas(valor);
			}
		});

		Spinner spinnerTamano = (Spinner) findViewById(R.id.spinnerTamanoLetra);
		seleccionar(spinnerTamano, R.array.tamanos_letra, acciones.getTamanoLetra());
		spinnerTamano.setOnItemSelectedListener(new Seleccion() {
			@Override
			void guardar(int valor) {
				acciones.setTamanoLetra(valor);
			}
		});
	}

	private void mostrar(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void seleccionar(Spinner spinner, int idArray, int valor) {
		// Matches by text: a value of 20 selects the entry whose text is "20". A value missing
		// from the array gives indexOf -1, which is passed on as it is.
		spinner.setSelection(Arrays.asList(getResources().getStringArray(idArray)).indexOf(String.valueOf(valor)));
	}

	/** Stores the chosen number of a spinner of numbers. */
	private abstract static class Seleccion implements AdapterView.OnItemSelectedListener {
		/**
		 * Receives the number parsed from the chosen item.
		 */
		abstract void guardar(int valor);

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Each array entry must be a plain integer text, or parseInt throws
			// NumberFormatException here.
			guardar(Integer.parseInt(parent.getItemAtPosition(position).toString()));
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	public void onClickDesordenarPreguntas(View view) {
		// An unchecked box stores true, which means keep the stored order.
		acciones.setOrdenarPreguntas(!((CheckBox) view).isChecked());
	}

	public void onClickTiempo(View view) {
		acciones.setTiempo(((CheckBox) view).isChecked());
	}

	public void onClickContestarSimularExamen(View view) {
		acciones.setContestarSimularExamenEnModoExamen(((CheckBox) view).isChecked());
	}

	public void onClickReiniciarEstadisticas(View view) {
		// Nothing is cleared unless the user confirms; the No button only closes the dialog.
		new AlertDialog.Builder(this)
				.setMessage(R.string.reiniciar_estadisticas_pregunta)
				.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						acciones.reiniciarEstadisticas(parametrosApp);
						Toast.makeText(MyConfiguracionActivity.this, R.string.estadisticas_reiniciadas, Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton(R.string.no, null)
				.show();
	}
}
