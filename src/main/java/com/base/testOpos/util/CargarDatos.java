/*
 * Builds the question list and exam for a quiz screen from the extras of the Intent that started
 * the Activity. The constructor copies every extra into fields, then cargarDatos() picks a loading
 * path from the application type in ParametrosApp and the section. It fills either the ordinary
 * question list or the dictation list and sizes an Examen to match. getTitulo() later builds a
 * display title from the same fields, so cargarDatos() should run before the list and exam getters
 * are read.
 */
package com.base.testOpos.util;

import android.app.Activity;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.bd.RondaPreguntasCompeticion;
import com.base.testOpos.bd.RondaPreguntasDictado;
import com.base.testOpos.bd.RondaPreguntasPsico;
import com.base.testOpos.bd.SupuestosMemoriasDAO;
import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.DictadoOrtografia;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.PreguntaDictadoOrtografia;
import com.base.testOpos.persistence.Ranking;
import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

import java.util.ArrayList;

public class CargarDatos {

    private ParametrosApp parametrosApp;
    /**
     * Only one of these two lists is filled by cargarDatos(): the dictation list only for
     * application type 7 in section 3, the ordinary list otherwise.
     */
    private ArrayList<Pregunta> listaPreguntas;
    private ArrayList<PreguntaDictadoOrtografia> listaPreguntasDictado;
    private Examen examen;
    private Activity activity;
    private Test testSeleccionado;
    private ExamenReal examenReal;
    private Integer seccion;
    private Integer modoTest;
    private String listadoIdentificadoresTemas;
    private Estadistica estadistica;
    private CapituloBiblia capituloBibliaSeleccionado;
    private Tema temaSeleccionado;
    private Integer idSupuestoMemoria;
    private SupuestoMemoriaPsico supuestoMemoria;
    private TipoTestPsico tipoTestSeleccionado;
    private Ranking ranking;
    private String listaIdsPreguntas;
    private Integer posicionActual;
    private DictadoOrtografia dictadoSeleccionado;

    /**
     * getSerializableExtra returns null for any extra that was not put in the Intent, so every
     * field here may be null. Each cast throws ClassCastException if the caller stored a value of
     * another type under the same key.
     */
    public CargarDatos(Activity activity, ParametrosApp parametrosApp) {
        this.activity=activity;
        this.parametrosApp=parametrosApp;
        testSeleccionado = (Test) activity.getIntent().getSerializableExtra("testSeleccionado");
        examenReal= (ExamenReal) activity.getIntent().getSerializableExtra("examenReal");
        seccion = (Integer) activity.getIntent().getSerializableExtra("seccion");
        modoTest = (Integer) activity.getIntent().getSerializableExtra("modoTest");
        listadoIdentificadoresTemas= (String) activity.getIntent().getSerializableExtra("listadoIdentificadoresTemas");
        estadistica = (Estadistica) activity.getIntent().getSerializableExtra("estadistica");
        capituloBibliaSeleccionado = (CapituloBiblia) activity.getIntent().getSerializableExtra("capituloBibliaSeleccionado");
        temaSeleccionado = (Tema) activity.getIntent().getSerializableExtra("temaSeleccionado");
        idSupuestoMemoria = (Integer) activity.getIntent().getSerializableExtra("idSupuestoMemoria");
        tipoTestSeleccionado = (TipoTestPsico) activity.getIntent().getSerializableExtra("tipoTestSeleccionado");
        ranking =(Ranking) activity.getIntent().getSerializableExtra("ranking");
        listaIdsPreguntas = (String) activity.getIntent().getSerializableExtra("listaIdsPreguntas");
        posicionActual = (Integer) activity.getIntent().getSerializableExtra("posicionActual");
        dictadoSeleccionado = (DictadoOrtografia ) activity.getIntent().getSerializableExtra("dictadoSeleccionado");
    }



    /**
     * Must be called once before getListaPreguntas(), getListaPreguntasDictado(), getExamen() or
     * getSupuestoMemoria(); until then they return null.
     */
    public void cargarDatos() {
        PreguntaDAO preguntaDAO;
        RondaPreguntas rondaPreguntas;
        // Type 5 reads questions from a table chosen by section: sections 2 and 3 use
        // "PreguntasTraducir", 4 and 5 use "PreguntasPronunciacion", and any other section uses
        // the DAO's default. Comparing the Integer seccion with == unboxes it, so these branches
        // need it non-null.
        if (parametrosApp.getTipoAplicacion() == 5){
            // A non-null Estadistica means the screen replays the questions failed in an earlier
            // attempt; that list is kept in the order the DAO returns.
            if (estadistica != null){
                if (seccion == 2 || seccion == 3){
                    preguntaDAO = new PreguntaDAO(activity,"PreguntasTraducir");
                }else if (seccion == 4 || seccion == 5){
                    preguntaDAO = new PreguntaDAO(activity,"PreguntasPronunciacion");
                }else{
                    preguntaDAO= new PreguntaDAO(activity);
                }
                listaPreguntas = new ArrayList<>(preguntaDAO.getListPreguntasFalladas(estadistica.getPreguntasFalladas()));
            }else {
                if (seccion == 2 || seccion == 3){
                    preguntaDAO = new PreguntaDAO(activity,"PreguntasTraducir");
                    listaPreguntas = new ArrayList<>(preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado));
                }else if (seccion == 4 || seccion == 5){
                    preguntaDAO = new PreguntaDAO(activity,"PreguntasPronunciacion");
                    listaPreguntas = new ArrayList<>(preguntaDAO.getListPreguntasPorTemaTest(testSeleccionado));
                }else{
                    preguntaDAO= new PreguntaDAO(activity);
                    // Outside sections 2 to 5, questions are looked up by the test's relation id,
                    // not by its theme.
                    listaPreguntas = new ArrayList<>(preguntaDAO.getListPreguntasPorIdTest(testSeleccionado.getIdRelacion()));
                }
                // Questions are shuffled unless the user's settings ask to keep them in order.
                boolean ordenarPreguntas= new ConfiguracionActivityAcciones(activity).getOrdenarPreguntas();
                if (!ordenarPreguntas){
                    listaPreguntas=desordenarLista(listaPreguntas);
                }
            }
        }else if (parametrosApp.getTipoAplicacion() == 3){
            // An empty id list means a new competition round, so random ids are drawn and stored
            // back in the field. getListaIdsPreguntas() then returns them for the round to be
            // resumed at posicionActual.
            if (listaIdsPreguntas.equals("")){
                listaIdsPreguntas = RondaPreguntasCompeticion.getListaPreguntasAlAzar(activity,parametrosApp);
            }
            RondaPreguntasCompeticion rondaPreguntasCompeticion =new RondaPreguntasCompeticion(activity,parametrosApp,listaIdsPreguntas,posicionActual);
            listaPreguntas= rondaPreguntasCompeticion.getPreguntas();
        }else if (parametrosApp.getTipoAplicacion() == 6){
            RondaPreguntasPsico rondaPreguntasPsico =new RondaPreguntasPsico(activity);
            // Type 6 sections: 1 loads a chosen test of a test type, 2 replays failed questions, 3
            // loads review questions for a test type, 4 loads a memory case, and 5 simulates an
            // exam. Any other section leaves both lists null.
            if (seccion==2) {
                listaPreguntas = new ArrayList<>(rondaPreguntasPsico.getListaPreguntasFalladas(estadistica.getPreguntasFalladas()));
            }else if (seccion==1) {//viene el intent con el test seleccionado
                listaPreguntas= new ArrayList<>(rondaPreguntasPsico.getPreguntasPorTest(testSeleccionado,tipoTestSeleccionado));
            }else if (seccion==3) {
                listaPreguntas = new ArrayList<>(rondaPreguntasPsico.getPreguntasRepasar(tipoTestSeleccionado));
            }else if (seccion==4) {
                SupuestosMemoriasDAO supuestosMemoriasDAO = new SupuestosMemoriasDAO(activity,parametrosApp);
                // The memory case is also kept in a field so getSupuestoMemoria() can return it
                // alongside its questions.
                supuestoMemoria =supuestosMemoriasDAO.getSupuestoMemoria(idSupuestoMemoria);
                listaPreguntas = new ArrayList<>(supuestoMemoria.getPreguntas());
            }else if (seccion==5) {
                // The exam simulation reads its list of test type ids straight from the Intent
                // under a key the constructor does not read.
                String listadoIdentificadoresTiposTests = (String) activity.getIntent().getSerializableExtra("listadoIdentificadoresTipoTests");
                listaPreguntas= new ArrayList<>(rondaPreguntasPsico.getPreguntasSimularExamen(listadoIdentificadoresTiposTests));
            }
        }else if (parametrosApp.getTipoAplicacion() == 7 && seccion==3){
            RondaPreguntasDictado rondaPreguntasDictado =new RondaPreguntasDictado();
            listaPreguntasDictado = new ArrayList<>(rondaPreguntasDictado.getPreguntasDictado(activity, dictadoSeleccionado));
        }else if (parametrosApp.getTipoAplicacion() == 8){
            preguntaDAO= new PreguntaDAO(activity);
            listaPreguntas = new ArrayList<>(preguntaDAO.getListPreguntasPorTemaYcapitulo(temaSeleccionado,capituloBibliaSeleccionado));
        }else {
            if (estadistica != null){
                rondaPreguntas =new RondaPreguntas(activity,parametrosApp,estadistica.getPreguntasFalladas());
                listaPreguntas= rondaPreguntas.getPreguntas();
            }else {
                rondaPreguntas =new RondaPreguntas(activity,parametrosApp,testSeleccionado,examenReal,seccion,listadoIdentificadoresTemas);
                listaPreguntas= rondaPreguntas.getPreguntas();
            }
        }

        // The pass and fail labels come from localized string resources.
        examen = new Examen(activity.getString(R.string.APROBADO),activity.getString(R.string.SUSPENDIDO),parametrosApp);
        // The question count is taken from whichever list was filled. If neither was filled, the
        // count is not set.
        if (listaPreguntas!=null)examen.setNumeroPreguntas(listaPreguntas.size());
        else if (listaPreguntasDictado!=null)examen.setNumeroPreguntas(listaPreguntasDictado.size());
    }



    /**
     * Fisher-Yates shuffle done in place; the same list object is returned. For each index i from
     * the end down, j is drawn uniformly from 0..i. For example, at i=3, Math.random()*4 floored
     * gives 0, 1, 2 or 3. An element is never swapped with a later, already placed slot, and i=0
     * always swaps with itself. An empty list skips the loop.
     */
    private ArrayList<Pregunta> desordenarLista(ArrayList<Pregunta> lista) {
        int i, j;
        Pregunta temp;
        for (i = lista.size() - 1; i >= 0; i--) {
            j = (int) Math.floor(Math.random() * (i+1));
            temp = lista.get(i);
            lista.set(i,lista.get(j));
            lista.set(j,temp);
        }
        return lista;
    }



    public ArrayList<Pregunta> getListaPreguntas() {
        return listaPreguntas;
    }

    public ArrayList<PreguntaDictadoOrtografia> getListaPreguntasDictado() {
        return listaPreguntasDictado;
    }

    public Examen getExamen() {
        return examen;
    }

    public SupuestoMemoriaPsico getSupuestoMemoria() {
        return supuestoMemoria;
    }

    public Test getTestSeleccionado() {
        return testSeleccionado;
    }

    public ExamenReal getExamenReal() {
        return examenReal;
    }

    public Integer getSeccion() {
        return seccion;
    }

    public Integer getModoTest() {
        return modoTest;
    }

    public String getListadoIdentificadoresTemas() {
        return listadoIdentificadoresTemas;
    }

    public Estadistica getEstadistica() {
        return estadistica;
    }

    public CapituloBiblia getCapituloBibliaSeleccionado() {
        return capituloBibliaSeleccionado;
    }

    public Tema getTemaSeleccionado() {
        return temaSeleccionado;
    }

    public Integer getIdSupuestoMemoria() {
        return idSupuestoMemoria;
    }

    public TipoTestPsico getTipoTestSeleccionado() {
        return tipoTestSeleccionado;
    }

    public Ranking getRanking() {
        return ranking;
    }

    public String getListaIdsPreguntas() {
        return listaIdsPreguntas;
    }

    public Integer getPosicionActual() {
        return posicionActual;
    }

    public DictadoOrtografia getDictadoSeleccionado() {
        return dictadoSeleccionado;
    }

    /**
     * Builds the title from the application type and whichever of test, theme, statistics,
     * dictation or section is set. An unknown section leaves it empty. In "<br>" titles, the theme
     * sits on the first line and the test name, between dashes, on the second.
     */
    public String getTitulo(){
        String titulo="";
        if (parametrosApp.getTipoAplicacion()==2) {
            // Type 2 uses the theme plus the test's id when a theme was chosen, otherwise the test
            // name. Without a test, it falls back to the statistics' name.
            if (testSeleccionado != null) {
                if(temaSeleccionado !=null){
                    titulo=temaSeleccionado.getTema()+"<br>- "+testSeleccionado.getIdTest()+" -";
                }else if (testSeleccionado!=null) {
                    titulo = testSeleccionado.getNombreTest();
                }
            } else titulo = estadistica.getNombreTest();
        }else if (parametrosApp.getTipoAplicacion()==8) {
                titulo = temaSeleccionado.getTema() + " " + capituloBibliaSeleccionado.getCapitulo();
        }else if (parametrosApp.getTipoAplicacion()==6) {
                // Here seccion is checked for null before any comparison, since comparing it with
                // == would unbox it.
                if (seccion==null) titulo = "";
                else if (seccion == 2) {
                    titulo = estadistica.getNombreTest();
                } else if (seccion == 1) {
                    titulo = tipoTestSeleccionado.getTipoTest() + ". " + testSeleccionado.getNombreTest();
                }else if (seccion == 3) {
                    titulo = tipoTestSeleccionado.getTipoTest() + ". ";
                }else if (seccion==4) {
                    titulo = activity.getString(R.string.RetencionDeMemoria) + ". ";
                }else if (seccion==5) {
                    titulo = activity.getString(R.string.simular_examen) + ". ";
                }
        }else if (parametrosApp.getTipoAplicacion()==5) {
                if (seccion==null) titulo = "";
                else if (seccion==1){
                    if (testSeleccionado!=null)titulo = testSeleccionado.getNombreTest();
                    else titulo = estadistica.getNombreTest();
                }else if (seccion == 3 || seccion == 2){
                    if (testSeleccionado!=null)titulo = temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
                    else titulo = estadistica.getNombreTest();
                }else if (seccion == 5 || seccion == 4){
                    if (testSeleccionado!=null)titulo = temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
                    else titulo = estadistica.getNombreTest();
                }
        }else if (parametrosApp.getTipoAplicacion()==7) {
               // A non-null Estadistica takes priority over the section for types 7 and the
               // default case, so failed-question replays show the stored test name.
               if (estadistica!=null){
                   titulo = estadistica.getNombreTest();
               }else if (seccion==null) titulo = "";
               else if (seccion==1) {
                   titulo = testSeleccionado.getNombreTest();
               }else if (seccion==2){
                   titulo = temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
               }else if (seccion==3){
                   titulo = dictadoSeleccionado.getNombreDictado();
               }else if (seccion==4) {
                   titulo = activity.getString(R.string.simular_examen);
               }else if (seccion==5) {
                   titulo = activity.getString(R.string.examen_de_fallos);
               }
        }else{
            if (estadistica!=null){
                titulo = estadistica.getNombreTest();
            } else if (seccion==null) titulo = "";
            else if (seccion==1) {
                titulo = testSeleccionado.getNombreTest();
            }else if (seccion==2) {
                titulo = temaSeleccionado.getTema() + "<br>- " + testSeleccionado.getNombreTest() + " -";
            }else if (seccion==3) {
                titulo = examenReal.getExamenReal();
            }else if (seccion==4) {
                titulo = activity.getString(R.string.simular_examen);
            }else if (seccion==5) {
                titulo = activity.getString(R.string.examen_de_fallos);
            }
        }

        //No queremos mostrar dos líneas. Ni un mensaje demasiado largo
        if (parametrosApp.getTipoAplicacion() != 2 &&
            parametrosApp.getTipoAplicacion() != 6 &&
                seccion!=null && seccion==2 &&  temaSeleccionado!=null){
            // Only the theme is cut, to 45 characters plus "...", keeping the test name on its own
            // line. If the theme is 45 characters or fewer, the title is kept whole even when it
            // exceeds 50.
            if (temaSeleccionado.getTema().length()>45) titulo = temaSeleccionado.getTema().subSequence(0,45)+"...<br>- " + testSeleccionado.getNombreTest() + " -";
        }else{
            // Any other title over 50 characters becomes its first 50 characters plus "...". For
            // example, a 60-character title ends up 53 characters long.
            if (titulo.length()>50) titulo = titulo.subSequence(0,50)+"...";
        }
        return titulo;
    }


}
