/*
 * Builds one list row per question of a simulated exam and lets the user pick at most one of up to
 * four answers per question. getView inflates a fresh row for each position and picks its layout
 * from the question's theme. It then fills in the question text, images, theme header and answers,
 * and wires each answer button to a handler that records the choice in the activity's exam and
 * repaints the row. A button counts as marked only while its text colour is red. The theme field
 * is shared: getView sets it for the current row before setRespuesta reads it.
 */
package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the concrete activity rather than a plain Context, because rows read its exam, its
 * font-size settings, its enablement flag and its blank-count refresh.
 */
public class MySimularExamenListadoListAdapter extends ArrayAdapter<Pregunta> implements OnItemClickListener {

    private CargarImagen cargarImagen;
    private TemaDAO temaDAO;
    /**
     * Used for inflating, for string resources and for all exam state, so the adapter's stored
     * answers are read and written only through this activity.
     */
    private MySimularExamenListadoActivity appContext = null;
    protected PantallaTestUtilities pantallaTestUtilities;

    private List<Pregunta> preguntas = null;
    private ParametrosApp parametrosApp;
    private boolean isOrientationPortrait;
    private int anchoPantalla;
    /**
     * Not fixed per adapter: getView overwrites it for every row it builds, and setRespuesta
     * passes the current value on, so it must be set before the answers are drawn.
     */
    private Tema tema;
    private int altoPantalla;
    /**
     * Keyed by the theme id stored on each question; may be null, in which case every row is
     * treated as having no theme.
     */
    private Map<Integer, Tema> mapaTemas;

    public MySimularExamenListadoListAdapter(MySimularExamenListadoActivity appContext, int textViewResourceId,
            List<Pregunta> preguntas, Map<Integer, Tema> mapaTemas, ParametrosApp parametrosApp,
            Tema tema, int anchoPantalla, int altoPantalla,
            boolean isOrientationPortrait) {

        super(appContext, textViewResourceId, preguntas);
        this.appContext = appContext;
        this.preguntas = preguntas;
        this.mapaTemas = mapaTemas;
        this.parametrosApp = parametrosApp;
        this.tema = tema;
        this.isOrientationPortrait = isOrientationPortrait;
        this.anchoPantalla = anchoPantalla;
        this.altoPantalla = altoPantalla;
        // The image loader, theme DAO and screen helper are built once per adapter and reused for
        // every row.
        cargarImagen = new CargarImagen(appContext, parametrosApp);
        temaDAO = new TemaDAO(appContext, parametrosApp);
        pantallaTestUtilities = new PantallaTestUtilities(appContext, parametrosApp);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always replaced below by a freshly inflated view, so no text, colour or listener carries
        // over from a recycled row.
        View rowView = convertView;

        Pregunta pregunta = preguntas.get(position);

        // Si la pregunta no tiene tema, inicializar tema a null
        if(pregunta.getTema() != -1 && mapaTemas!=null) {
            // A theme id with no entry in the map also yields null here, which selects the plain
            // layout just like a question without a theme.
            tema = mapaTemas.get(pregunta.getTema());
        } else {
            tema = null;
        }

        LayoutInflater inflater = (LayoutInflater) this.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // En funcion de si hay tema y si a este tema se le ha indicado el juego con imagenes, cargaremos un layout con o sin imagenes
        if(tema==null) {
            rowView = inflater.inflate(R.layout.linea_simular_examen_listado, null);
        } else if(tema.getTipoJuego() == 15) {
            rowView = inflater.inflate(R.layout.linea_simular_examen_listado_con_imagenes_en_respuestas, null);
        } else {
            rowView = inflater.inflate(R.layout.linea_simular_examen_listado, null);
        }

        //Cargar el contenido de la pregunta

        Button buttonPregunta = (Button) rowView.findViewById(R.id.buttonPregunta);
        final Button buttonPregunta2 = (Button) rowView.findViewById(R.id.buttonPregunta2);

        TextView textViewEncabezadoPregunta = (TextView)rowView.findViewById(R.id.textViewEncabezadoPregunta);

        // Display number only, one-based from the list position: position 0 shows as "1) ...". It
        // is not the question's stored id.
        int idPregunta = position + 1;
        // With an empty second part only the first button gets text, and the second keeps whatever
        // the layout gives it. Otherwise the second part is added in bold on a new line.
        if(pregunta.getPregunta2().equals("")) {
            Utilidades.setTextoFormateado(buttonPregunta, idPregunta + ") "
                    + pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
        } else {
            Utilidades.setTextoFormateado(buttonPregunta, idPregunta + ") "
                    + pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
            Utilidades.setTextoFormateado(buttonPregunta2, "<br><b>"
                    + pregunta.getPregunta2() + "</b>", parametrosApp.isPrimeraLetraEnMayusculas());
        }
        buttonPregunta.setVisibility(View.VISIBLE);

        // A comma in the image string means several images, which are shown in the row's gallery.
        // A single name is loaded straight onto the question button instead.
        if (pregunta.getImagen().contains(",")) {
            pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), (Gallery)rowView.findViewById(R.id.galeriaImagenes), anchoPantalla);
        } else {
            cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), anchoPantalla);
        }

        // Runs for every row, whatever the second image string holds.
        cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), anchoPantalla);

        //Cargar las respuestas, sólo en los elementos del view en que se van a utilizar
        final Button buttonA = (Button)rowView.findViewById(R.id.buttonA);
        final Button buttonB = (Button)rowView.findViewById(R.id.buttonB);
        final Button buttonC = (Button)rowView.findViewById(R.id.buttonC);
        final Button buttonD = (Button)rowView.findViewById(R.id.buttonD);

        final TextView textButtonA = (TextView)rowView.findViewById(R.id.textButtonA);
        final TextView textButtonB = (TextView)rowView.findViewById(R.id.textButtonB);
        final TextView textButtonC = (TextView)rowView.findViewById(R.id.textButtonC);
        final TextView textButtonD = (TextView)rowView.findViewById(R.id.textButtonD);

        buttonA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the activity has elements disabled, so neither the exam
                // nor the button look changes then.
                if(appContext.isHabilitarElementos()) {
                    onClickButtonA(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    // The scale pulse runs only after a handled tap, not when input is disabled.
                    aplicarEfectoAumentantivo(buttonA);
                }
            }
        });

        buttonB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appContext.isHabilitarElementos()) {
                    onClickButtonB(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonB);
                }
            }
        });

        buttonC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appContext.isHabilitarElementos()) {
                    onClickButtonC(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonC);
                }
            }
        });

        buttonD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(appContext.isHabilitarElementos()) {
                    onClickButtonD(buttonA, buttonB, buttonC, buttonD, textButtonA, textButtonB, textButtonC, textButtonD, pregunta);
                    aplicarEfectoAumentantivo(buttonD);
                }
            }
        });

        //Establer tamaño de letra
        List<TextView> textViews = new ArrayList<>();
        textViews.add(textViewEncabezadoPregunta);
        // findViewById returns null when the inflated layout lacks an id, so only answer labels
        // that exist are passed on for sizing; the buttons are added without a check.
        if(textButtonA!=null) {
            textViews.add(textButtonA);
        }
        if(textButtonB!=null) {
            textViews.add(textButtonB);
        }
        if(textButtonC!=null) {
            textViews.add(textButtonC);
        }
        if(textButtonD!=null) {
            textViews.add(textButtonD);
        }
        List<Button> buttons = new ArrayList<>();
        buttons.add(buttonPregunta);
        buttons.add(buttonPregunta2);
        buttons.add(buttonA);
        buttons.add(buttonB);
        buttons.add(buttonC);
        buttons.add(buttonD);
        appContext.setEstablecerTamanoLetra(textViews, buttons);

        // Si la aplicacion tiene categoria de temas se mostrará el tema de la pregunta
        if (parametrosApp.getTipoAplicacion() == 2 || parametrosApp.getTipoAplicacion() == 8) {
            textViewEncabezadoPregunta.setVisibility(View.GONE);
        } else if (parametrosApp.isTieneCategoriaTemas()) {
            if(pregunta.getTema() != -1 ){
                textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
                if (parametrosApp.getTipoAplicacion() == 6) {
                    // App type 6 names the theme by looking up the question's test-type id in the
                    // theme map instead of its theme id.
                    textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+mapaTemas.get(pregunta.getIdTipoTest()).getTema()+"'");
                } else if(pregunta.getTema() != -1 && mapaTemas!=null) {
                    // A theme id missing from the map falls back to the 'General' label rather
                    // than failing on a null theme.
                    if(mapaTemas.get(pregunta.getTema()) == null) {
                        textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": 'General'");
                    } else {
                        textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+mapaTemas.get(pregunta.getTema()).getTema()+"'");
                    }
                } else {
                    textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": 'General'");
                }
            } else if(pregunta.getExamenReal() == -1){
                textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
                textViewEncabezadoPregunta.setText(appContext.getString(R.string.Tema)+": '"+appContext.getString(R.string.General)+"'");
            }
        }

        // Asignar las respuestas.
        setRespuesta(buttonA, textButtonA, pregunta.getRespuestasPosibles()[0],"A", pregunta.getIdPregunta());
        if (pregunta.getRespuestasPosibles().length>1){
            setRespuesta(buttonB, textButtonB, pregunta.getRespuestasPosibles()[1],"B", pregunta.getIdPregunta());
        }
        if (pregunta.getRespuestasPosibles().length>2){
            setRespuesta(buttonC, textButtonC, pregunta.getRespuestasPosibles()[2],"C", pregunta.getIdPregunta());
        }
        if (pregunta.getRespuestasPosibles().length>3){
            setRespuesta(buttonD, textButtonD, pregunta.getRespuestasPosibles()[3],"D", pregunta.getIdPregunta());
        }

        // Button Ver Texto En Capitulo
        final Button buttonVerTextoEnCapitulo = (Button) rowView.findViewById(R.id.buttonVerTextoEnCapitulo);
        // Visibility and the click target come from the activity; the click hands the row's
        // question back to the activity.
        if(appContext.isVisibleButtonVerTextoEnCapitulo()) {
            buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
            Utilidades.setIconoTest(appContext, buttonVerTextoEnCapitulo, anchoPantalla, altoPantalla);
            buttonVerTextoEnCapitulo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    appContext.onClickButtonVerTextoEnCapitulo(pregunta);
                }
            });
        } else {
            buttonVerTextoEnCapitulo.setVisibility(View.GONE);
        }

        return rowView;
    }

    /**
     * Draws the answer through the screen helper using the shared theme field, then restores the
     * marked look from the exam. For example, if the exam holds "Madrid" for this question id, the
     * button showing "Madrid" comes back red and wrapped in dashes. A null answer skips the
     * marking step and leaves the helper's look.
     */
    protected void setRespuesta(Button button, TextView textView, String respuesta, String clave, int idPregunta){
        pantallaTestUtilities.setRespuesta(button, textView, respuesta, clave, tema, anchoPantalla, isOrientationPortrait);
        if(respuesta != null){
            // Si la pregunta está marcada, cambiar el color del fondo del boton y escribir la respuesta entre guiones
            if (appContext.getExamen().isRespuestaMarcada(idPregunta, respuesta)){
                setBotonMarcado(button,textView);
            } else {
                setBotonDesmarcado(button,textView);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    /**
     * Toggles answer A. If A is already marked, the stored answer is cleared to null and A is
     * unmarked; otherwise A's text becomes the stored answer and A is marked. B, C and D are
     * always unmarked afterwards, so at most one answer per row stays marked.
     */
    public void onClickButtonA(Button buttonA,Button buttonB,Button buttonC,Button buttonD, TextView textButtonA,final TextView textButtonB,final TextView textButtonC,final TextView textButtonD, Pregunta pregunta){
        // Red text is the only record on the view that a button is marked, so any other code that
        // turns answer text red would flip this toggle.
        if (buttonA.getTextColors().getDefaultColor()==Color.RED) {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),null,true);
            setBotonDesmarcado(buttonA,textButtonA);
        } else {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),pregunta.getRespuestaA(),true);
            setBotonMarcado(buttonA,textButtonA);
        }
        setBotonDesmarcado(buttonB,textButtonB);
        setBotonDesmarcado(buttonC,textButtonC);
        setBotonDesmarcado(buttonD,textButtonD);
    }

    /**
     * Same toggle as for A but for B, storing the question's answer B; the other three buttons are
     * unmarked around it.
     */
    public void onClickButtonB(Button buttonA,Button buttonB,Button buttonC,Button buttonD, TextView textButtonA,final TextView textButtonB,final TextView textButtonC,final TextView textButtonD,Pregunta pregunta){
        setBotonDesmarcado(buttonA,textButtonA);
        if (buttonB.getTextColors().getDefaultColor()==Color.RED) {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),null,true);
            setBotonDesmarcado(buttonB,textButtonB);
        } else {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),pregunta.getRespuestaB(),true);
            setBotonMarcado(buttonB,textButtonB);
        }
        setBotonDesmarcado(buttonC,textButtonC);
        setBotonDesmarcado(buttonD,textButtonD);
    }

    /**
     * Same toggle for C, storing answer C, with A, B and D unmarked.
     */
    public void onClickButtonC(Button buttonA,Button buttonB,Button buttonC,Button buttonD, TextView textButtonA,final TextView textButtonB,final TextView textButtonC,final TextView textButtonD,Pregunta pregunta){
        setBotonDesmarcado(buttonA,textButtonA);
        setBotonDesmarcado(buttonB,textButtonB);
        if (buttonC.getTextColors().getDefaultColor()==Color.RED) {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),null,true);
            setBotonDesmarcado(buttonC,textButtonC);
        } else {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),pregunta.getRespuestaC(),true);
            setBotonMarcado(buttonC,textButtonC);
        }
        setBotonDesmarcado(buttonD,textButtonD);
    }

    /**
     * Same toggle for D, storing answer D, with A to C unmarked first.
     */
    public void onClickButtonD(Button buttonA,Button buttonB,Button buttonC,Button buttonD, TextView textButtonA,final TextView textButtonB,final TextView textButtonC,final TextView textButtonD, Pregunta pregunta){
        setBotonDesmarcado(buttonA,textButtonA);
        setBotonDesmarcado(buttonB,textButtonB);
        setBotonDesmarcado(buttonC,textButtonC);
        if (buttonD.getTextColors().getDefaultColor()==Color.RED) {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),null,true);
            setBotonDesmarcado(buttonD,textButtonD);
        } else {
            appContext.getExamen().setRespuesta(pregunta.getIdPregunta(),pregunta.getRespuestaD(),true);
            setBotonMarcado(buttonD,textButtonD);
        }

    }

    /**
     * Swaps in the marked background and turns both the button and its optional label red. The
     * label may be null when the layout has none.
     */
    private void setBotonMarcado(Button button,TextView textView){
        button.setBackgroundResource(R.drawable.botton_fallo);
        // The wrapping pair of dashes is stripped before wrapping, so marking twice still gives one
        // pair and dashes inside the answer stay, e.g. "Jean-Paul" becomes "-Jean-Paul-" and stays so.
        button.setText("-" + button.getText().toString().replaceAll("(?s)^-(.*)-$", "$1") + "-");
        button.setTextColor(Color.RED);
        if(textView != null){
            textView.setTextColor(Color.RED);
        }
        // Called after every single mark or unmark, so the activity's count of unanswered
        // questions follows each change; one tap triggers four refreshes.
        appContext.refrescarNumeroPreguntasEnBlanco();
    }

    private void setBotonDesmarcado(Button button,TextView textView){
        button.setBackgroundResource(R.drawable.botton_secundario);
        // Removes one wrapping pair of dashes only when both ends have one: "-Madrid-" becomes
        // "Madrid", while "Madrid" and "-Madrid" stay as they are. Unmarking an unmarked button
        // therefore changes only its colours.
        button.setText(button.getText().toString().replaceAll("(?s)^-(.*)-$", "$1"));
        button.setTextColor(Color.BLACK);
        if(textView != null){
            textView.setTextColor(Color.BLACK);
        }
        appContext.refrescarNumeroPreguntasEnBlanco();
    }

    private void aplicarEfectoAumentantivo(final Button button) {
        //Animate button
        ScaleAnimation myAnimation_Scale = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        myAnimation_Scale.setDuration(200);
        // Passing false lets each animation in the set keep its own interpolator instead of
        // sharing one.
        AnimationSet s = new AnimationSet(false);
        s.addAnimation(myAnimation_Scale);
        button.startAnimation(s);
    }

}
