/*
 * Sizes a question image and attaches it as a compound drawable to a button, on the side set by an
 * orientation code. The image name is turned into a drawable resource name and looked up. Width
 * depends on screen width, orientation code and device orientation, and height is two thirds of
 * the width. Width and height are kept in fields between calls.
 */
package com.base.testOpos.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

public class CargarImagen {

    private Context context;
    private ParametrosApp parametrosApp;
    private int anchoImagen;
    private int altoImagen;
    private Map<String, Bitmap> mapaImagenes;


    public CargarImagen(Context context, ParametrosApp parametrosApp) {
        this.context = context;
        this.parametrosApp = parametrosApp;
        mapaImagenes= new HashMap<String, Bitmap>();
    }

    /**
     * Uses the app-wide orientation from ParametrosApp when the caller gives none.
     */
    public void cargarImagen(Button botonImagenPregunta, String imagen, int widthPantalla) {
        cargarImagen(botonImagenPregunta, imagen, widthPantalla, parametrosApp.getOrientacionImagenPregunta());
    }

    public void cargarImagen(Button botonImagenPregunta, String imagen, int widthPantalla, int orientacionImagenPregunta) {
        int orientation = context.getResources().getConfiguration().orientation;
        boolean modoVertical = (orientation == Configuration.ORIENTATION_PORTRAIT);

        // Clears drawables left by an earlier question first, so a question without an image shows
        // none. The button's visibility is not changed here.
        botonImagenPregunta.setCompoundDrawables(null, null, null, null);
        // Both an empty string and the text "null" mean the question has no image.
        if (!imagen.equals("") && !imagen.equals("null")) {
            //Orientación
            if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA) {
                // Left and right placements take a quarter of the screen width. The height set
                // here is replaced by the two-thirds rule below.
                anchoImagen = widthPantalla / 4;
                altoImagen = anchoImagen;
            } else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_DERECHA) {
                anchoImagen = widthPantalla / 4;
                altoImagen = anchoImagen;
            } else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ARRIBA) {
                // Top and bottom placements take half the width in portrait and a third otherwise.
                // For example, 1080 px in portrait gives 540 wide.
                if (modoVertical) {
                    anchoImagen = widthPantalla / 2;
                } else {
                    anchoImagen = widthPantalla / 3;
                }
            } else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ABAJO) {
                if (modoVertical) {
                    anchoImagen = widthPantalla / 2;
                } else {
                    anchoImagen = widthPantalla / 3;
                }
            }
            //La altura será siempre 2/3 del ancho
            altoImagen = anchoImagen * 2 / 3;

            String tituloImagen = Utilidades.convertirCadenaAimagen(imagen);
            int resId = Utilidades.getIdDrawable(context,tituloImagen);
            // A resource id of 0 means no drawable with that name exists, so the button is not
            // made visible and no image is set.
            if(resId>0) {
                botonImagenPregunta.setVisibility(View.VISIBLE);
                final Drawable drawable = Utilidades.getDrawable(context, tituloImagen);
                if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA) {
                    Utilidades.setBotonConImagenAlaIzquierda(botonImagenPregunta, drawable, anchoImagen, altoImagen);
                } else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_DERECHA) {
                    Utilidades.setBotonConImagenAlaDerecha(botonImagenPregunta, drawable, anchoImagen, altoImagen);
                }else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ARRIBA) {
                    Utilidades.setBotonConImagenArriba(botonImagenPregunta, drawable, anchoImagen, altoImagen);
                }else if (orientacionImagenPregunta == ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_ABAJO) {
                    Utilidades.setBotonConImagenAbajo(botonImagenPregunta, drawable, anchoImagen, altoImagen);
                }
            }else System.out.println("Esta imagen online debe estar estática");
        }
    }






    /**
     * True when Double.parseDouble accepts the text, which includes decimals, signs and exponents
     * such as "1e3", and ignores surrounding whitespace.
     */
    public boolean isNumeric(String elemento) {
        try {
            Double.parseDouble(elemento);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
