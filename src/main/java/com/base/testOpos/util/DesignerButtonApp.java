package com.base.testOpos.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.base.testOpos.persistence.App;

/**
 * Turns a button into a link to another app: its icon, its name, and its store page on click.
 */
public class DesignerButtonApp {

	private final Activity activity;

	public DesignerButtonApp(Activity activity) {
		this.activity = activity;
	}

	/** Shows the button: the icon left of the name, half as high as the given size. */
	public void getDesignerButtonPrincipal(Button boton, final App app, int alto) {
		int lado = alto / 2;
		Utilidades.setBotonConImagenAlaIzquierda(boton, Utilidades.getDrawable(activity,
				"icono_app_" + app.getNombreIcono().replace(".png", "")), lado, lado);
		boton.setText(app.getNombre());
		boton.setVisibility(View.VISIBLE);
		boton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
			}
		});
	}
}
