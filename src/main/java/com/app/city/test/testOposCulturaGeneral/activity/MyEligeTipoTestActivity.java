/*
 * Shows the test-type menu. onCreate stores the caller's activity classes, builds a full-screen
 * layout and sizes seven icon buttons from the screen width. onStart then refreshes which optional
 * buttons are visible. Each click handler fills a String-to-Serializable map with a "seccion"
 * number and, where needed, a Tema, "modoTest", "classDestino" and the ParametrosApp, then passes
 * it to the inherited cargarActivity. The fields are assigned only in the long onCreate overload,
 * so they stay null if only the standard onCreate(Bundle) runs.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.app.city.test.testOposCulturaGeneral.R;
import com.app.city.test.testOposCulturaGeneral.util.Constantes;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseValueOf")
public class MyEligeTipoTestActivity extends MyActivity {

    /**
     * Used by TemaDAO and EstadisticasTemaTestDAO, checked for theme categories, and put in the
     * map on the question-loading paths.
     */
    private ParametrosApp parametrosApp;

    /**
     * Activity classes from the caller. Each handler passes one to cargarActivity, either as the
     * activity to open or, for the question-loading paths, inside the map under "classDestino".
     */
    private Class<?> claseDestinoEligeTestActivity;
    private Class<?> classDestinoEligeTestPorTemaActivity;
    private Class<?> claseDestinoEligeTemaSimularExamenActivity;
    private Class<?> classCargarInterstitialActivity;
    private Class<?> classDestinoPreguntaActivity;
    private Class<?> classDestinoSimularExamenListadoActivity;

    private Class<?> claseDestinoVersionSinPublicidadActivity;

    private Button buttonQuitarPublicidad;

    /**
     * Created in onCreate and used in every onStart, which therefore depends on onCreate having
     * run first.
     */
    private FrameExt frameExt;

    /**
     * Stores the class arguments without any checks. They are read only later, when a button is
     * pressed.
     */
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
                         Class<?> claseDestinoEligeTestActivity,
                         Class<?> classDestinoEligeTestPorTemaActivity,
                         Class<?> claseDestinoEligeTemaSimularExamenActivity,
                         Class<?> classCargarInterstitialActivity,
                         Class<?> classDestinoPreguntaActivity,
                         Class<?> classDestinoSimularExamenListadoActivity,
                         Class<?> claseDestinoVersionSinPublicidadActivity) {
        // requestWindowFeature must run before any content is set, so these calls precede
        // setContentView; they leave the window without a title and in full screen.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState,parametrosApp);

        // Every findViewById here and in onStart depends on this layout.
        setContentView(R.layout.activity_elige_tipo_test);

        frameExt = new FrameExt(this);

        buttonQuitarPublicidad = (Button) findViewById(R.id.buttonQuitarPublicidad);

        this.claseDestinoEligeTestActivity = claseDestinoEligeTestActivity;
        this.classDestinoEligeTestPorTemaActivity = classDestinoEligeTestPorTemaActivity;
        this.claseDestinoEligeTemaSimularExamenActivity = claseDestinoEligeTemaSimularExamenActivity;
        this.classCargarInterstitialActivity = classCargarInterstitialActivity;
        this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
        this.classDestinoSimularExamenListadoActivity=classDestinoSimularExamenListadoActivity;

        this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;

        this.parametrosApp = parametrosApp;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The icon width is a fifth of the current screen width in pixels. For example, a width of
        // 1080 gives 216; in landscape, integer division by 3 then turns a width of 1920 into 384
        // and then 128.
        int anchoBotonPixels = displayMetrics.widthPixels;
        anchoBotonPixels = anchoBotonPixels / 5;

        // Only ORIENTATION_PORTRAIT sets this flag, so any other value, including undefined, takes
        // the reduced landscape size.
        boolean modoVertical = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            modoVertical = true;
        }
        // En horizontal los iconos se reducen
        if (!modoVertical) {
            anchoBotonPixels = anchoBotonPixels / 3;
        }

        // Each of the seven buttons gets the same computed width and a drawable requested by its
        // string name. That name must exist in the app's resources.
        Button btnTestVariados = (Button)findViewById(R.id.botonTestVariados);
        Utilidades.setBotonConImagenArriba(btnTestVariados, Utilidades.getDrawable(this,"ico_test_variados"), anchoBotonPixels);

        Button btnCienciasSociales= (Button)findViewById(R.id.botonCienciasSociales);
        Utilidades.setBotonConImagenArriba(btnCienciasSociales, Utilidades.getDrawable(this,"ico_ciencias_sociales"), anchoBotonPixels);

        Button btnCienciasNaturales = (Button)findViewById(R.id.botonCienciasNaturales);
        Utilidades.setBotonConImagenArriba(btnCienciasNaturales, Utilidades.getDrawable(this,"ico_ciencias_naturales"), anchoBotonPixels);

        Button btnLenguaLiteratura = (Button)findViewById(R.id.botonLenguaLiteratura);
        Utilidades.setBotonConImagenArriba(btnLenguaLiteratura, Utilidades.getDrawable(this,"ico_lenguaje"), anchoBotonPixels);

        Button btnMatematicas = (Button)findViewById(R.id.botonMatematicas);
        Utilidades.setBotonConImagenArriba(btnMatematicas, Utilidades.getDrawable(this,"ico_matematicas"), anchoBotonPixels);

        Button btnSimularExamen = (Button)findViewById(R.id.botonSimularExamen);
        Utilidades.setBotonConImagenArriba(btnSimularExamen, Utilidades.getDrawable(this,"ico_simular_examen"), anchoBotonPixels);

        Button btnExamenDeFallos= (Button)findViewById(R.id.botonExamenDeFallos);
        Utilidades.setBotonConImagenArriba(btnExamenDeFallos, Utilidades.getDrawable(this,"ico_examen_fallos"), anchoBotonPixels);
    }

    /**
     * Runs each time the screen returns to the front, so both optional buttons are re-evaluated
     * against current data rather than only once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        frameExt.cargarFrame();

        // GONE, not INVISIBLE, so a hidden button also takes up no layout space.
        if(frameExt.mostrarTextoTrucoBannerPublicitario()) {
            buttonQuitarPublicidad.setVisibility(View.VISIBLE);
        }else {
            buttonQuitarPublicidad.setVisibility(View.GONE);
        }

        //Si no hay preguntas falladas, escondemos el botón de examen de fallos
        if(!existenPreguntasFalladas()) {
            Button btnExamenDeFallos= (Button)findViewById(R.id.botonExamenDeFallos);
            btnExamenDeFallos.setVisibility(View.GONE);
        }else {
            Button btnExamenDeFallos= (Button)findViewById(R.id.botonExamenDeFallos);
            btnExamenDeFallos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each subject button maps to its theme id in Constantes. If the theme ids in the data
     * change, those constants must change too.
     */
    public void onClickBotonCienciasSociales(View view) {
        // Whatever getTema returns, null included, is put into the map unchanged by accederTema,
        // since a HashMap accepts null values.
        Tema tema = new TemaDAO(this, parametrosApp).getTema(Constantes.TEMA_CIENCIAS_SOCIALES);
        accederTema(tema);
    }

    public void onClickBotonCienciasNaturales(View view) {
        Tema tema = new TemaDAO(this, parametrosApp).getTema(Constantes.TEMA_CIENCIAS_NATURALES);
        accederTema(tema);
    }

    public void onClickBotonLenguaLiteratura(View view) {
        Tema tema = new TemaDAO(this, parametrosApp).getTema(Constantes.TEMA_LENGUA_LITERATURA);
        accederTema(tema);
    }

    public void onClickBotonMatematicas(View view) {
        Tema tema = new TemaDAO(this, parametrosApp).getTema(Constantes.TEMA_MATEMATICAS);
        accederTema(tema);
    }

    public void onClickBotonTestVariados(View view) {
        Map<String,Serializable> classToSend = new HashMap<>();
        // The int is autoboxed to Integer, which is Serializable. This class uses sections 1 here,
        // 2 in accederTema, 4 for the simulated exam and 5 for the failed-questions exam.
        classToSend.put("seccion",1);
        cargarActivity(this, claseDestinoEligeTestActivity, classToSend, getString(R.string.cargando));
    }

    public void onClickBotonSimularExamen(View view) {
        Map<String,Serializable> classToSend = new HashMap<>();
        classToSend.put("seccion", 4);
        classToSend.put("modoTest",2);
        // With theme categories, the map holds only seccion 4 and modoTest 2 and goes to the theme
        // picker. Without them, it goes to classCargarInterstitialActivity, which also gets
        // "classDestino" and "parametrosApp".
        if(parametrosApp.isTieneCategoriaTemas()) {
            cargarActivity(this, claseDestinoEligeTemaSimularExamenActivity, classToSend, getString(R.string.cargando));
        }else {
            // The setting is read anew on every click through a new ConfiguracionActivityAcciones.
            // When it is on, this app sends SimularExamenListadoActivity; otherwise it sends
            // PreguntaActivity.
            if(new ConfiguracionActivityAcciones(this).getContestarSimularExamenEnModoExamen()) {
                classToSend.put("classDestino",classDestinoSimularExamenListadoActivity);
            }else { classToSend.put("classDestino",classDestinoPreguntaActivity); }
            // This put compiles only because ParametrosApp is Serializable; Class objects are
            // Serializable too.
            classToSend.put("parametrosApp",parametrosApp);
            cargarActivity(this, this.classCargarInterstitialActivity, classToSend, getString(R.string.CargandoPreguntas));
        }
    }

    /**
     * Matches the no-category branch of onClickBotonSimularExamen, but with seccion 5 and no
     * category check. Its button is visible only if existenPreguntasFalladas returned true at the
     * last onStart.
     */
    public void onClickBotonExamenDeFallos(View view) {
        Map<String,Serializable> classToSend = new HashMap<>();
        classToSend.put("seccion",5);
        classToSend.put("modoTest",2);
        if(new ConfiguracionActivityAcciones(this).getContestarSimularExamenEnModoExamen()) {
            classToSend.put("classDestino",classDestinoSimularExamenListadoActivity);
        }else { classToSend.put("classDestino",classDestinoPreguntaActivity); }
        classToSend.put("parametrosApp",parametrosApp);
        cargarActivity(this, this.classCargarInterstitialActivity, classToSend, getString(R.string.CargandoPreguntas));
    }

    /**
     * Sends the given Tema under "temaSeleccionado", with seccion 2, to the by-theme class.
     */
    public void accederTema(Tema tema) {
        Map<String,Serializable> classToSend = new HashMap<>();
        classToSend.put("temaSeleccionado",tema);
        classToSend.put("seccion",2);
        this.cargarActivity(this, classDestinoEligeTestPorTemaActivity, classToSend, getString(R.string.cargando));
    }

    /**
     * Checks the three statistics sources in order and stops at the first that reports failures.
     * EstadisticasTestDAO is always queried; the other two are queried only if existeTabla is
     * true. Example: no general failures, but the theme table exists and has failures, gives true
     * without calling the real-exam existeTabla.
     */
    public boolean existenPreguntasFalladas() {
        EstadisticasTestDAO daoEstadisticasTest = new EstadisticasTestDAO(this);
        EstadisticasTemaTestDAO daoEstadisticasTemaTest = new EstadisticasTemaTestDAO(this, parametrosApp);
        EstadisticasExamenRealDAO daoEstadisticasExamenReal = new EstadisticasExamenRealDAO(this);

        boolean existenPreguntasFalladas = daoEstadisticasTest.existenPreguntasFalladas();
        if(!existenPreguntasFalladas && daoEstadisticasTemaTest.existeTabla()) {
            existenPreguntasFalladas = daoEstadisticasTemaTest.existenPreguntasFalladas();
        }

        if(!existenPreguntasFalladas && daoEstadisticasExamenReal.existeTabla()) {
            existenPreguntasFalladas = daoEstadisticasExamenReal.existenPreguntasFalladas();
        }

        return existenPreguntasFalladas;
    }

    public void onClickQuitarPublicidad(View view) {
        // Uses the cargarActivity overload that takes no map, so only R.string.cargando is passed
        // along with the class.
        cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(R.string.cargando));
    }
}
