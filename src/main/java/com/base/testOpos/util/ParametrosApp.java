/*
 * Serializable holder of per-app settings that screens read to decide what to show: which
 * configuration options appear, whether the exam mark is shown, how many questions a random round
 * holds, which ads load and where a question's image sits. It holds no logic; values change only
 * through the setters, and fields never set keep Java's defaults (false, 0 or null) or the initial
 * values given below.
 */
package com.base.testOpos.util;

import java.io.Serializable;

/**
 * Settings of an app built on this library. Each app fills one in (UtilParametrosApp) and hands it
 * to the screens; the fields with no setter keep the values of the general quiz.
 */
public class ParametrosApp implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The four values orientacionImagenPregunta takes, giving the side of the question where its
	 * image goes: 1 left, 2 right, 3 above, 4 below.
	 */
	public static final int ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA = 1, ORIENTACION_IMAGEN_PREGUNTA_DERECHA = 2,
			ORIENTACION_IMAGEN_PREGUNTA_ARRIBA = 3, ORIENTACION_IMAGEN_PREGUNTA_ABAJO = 4;

	private String nombreApp;
	private String siglasAPPPro;
	private boolean contieneExamenes;
	private int versionBD;
	private String idioma;
	/**
	 * Each verConfiguracion flag starts false, as Java's default, until the app's setup sets it.
	 */
	private boolean verConfiguracionDesordenarPreguntas;
	private boolean verConfiguracionReiniciarEstados;
	private boolean verConfiguracionNumeroPreguntas;
	private boolean verConfiguracionTiempo;
	private boolean mostrarNotaExamen;
	private boolean tieneCategoriaTemas;
	/**
	 * Size of a random round: RondaPreguntasCompeticion asks PreguntaDAO for this many random
	 * questions, and for seccion 4 RondaPreguntas passes it to
	 * ConfiguracionActivityAcciones.getNumeroPreguntas, whose result sets how many questions are
	 * drawn from the chosen themes; it is 0 until set.
	 */
	private int numeroPreguntasPorTest;
	private int playStoreSubido;
	private boolean actualizarPreguntas;
	private String propertyIdAnalytic;
	/**
	 * The cargar ad flags start false until set, while cargarBannerPrincipal below starts true, so
	 * the main banner is asked for unless that value changes.
	 */
	private boolean cargarPubliInterAlfinal;
	private String applicationCode;
	private boolean cargarBannerEligeTipoTest;
	private boolean cargarBannerEligeExamenReal;
	private boolean cargarBannerEligeTemaSimularExamen;
	private boolean cargarVideoRecompensado;
	/**
	 * Takes one of the ORIENTACION constants above; until set it is 0, which matches none of them.
	 */
	private int orientacionImagenPregunta;

	/**
	 * Kind of app; the classes here use 3 for competition rounds, 6 for psychometric tests, 7 for
	 * dictations and 8 for theme and chapter questions, and without a setter it stays 1, the
	 * general quiz.
	 */
	private int tipoAplicacion = 1;
	/**
	 * No method of this class changes these private fields, so every app keeps these initial
	 * values.
	 */
	private boolean primeraLetraEnMayusculas = false;
	private boolean cargarBannerPrincipal = true;
	private boolean botonPrincipalConTransparencia = false;
	private boolean botonPrincipalBackgroundSecundario = false;
	private boolean botoneraInferiorAlCentro = true;
	private boolean botonTestAlCentro = true;

	public String getNombreApp() {
		return nombreApp;
	}

	public void setNombreApp(String nombreApp) {
		this.nombreApp = nombreApp;
	}

	public String getSiglasAPPPro() {
		return siglasAPPPro;
	}

	public void setSiglasAPPPro(String siglasAPPPro) {
		this.siglasAPPPro = siglasAPPPro;
	}

	public void setContieneExamenes(boolean contieneExamenes) {
		this.contieneExamenes = contieneExamenes;
	}

	public int getVersionBD() {
		return versionBD;
	}

	public void setVersionBD(int versionBD) {
		this.versionBD = versionBD;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	public boolean isVerConfiguracionDesordenarPreguntas() {
		return verConfiguracionDesordenarPreguntas;
	}

	public void setVerConfiguracionDesordenarPreguntas(boolean verConfiguracionDesordenarPreguntas) {
		this.verConfiguracionDesordenarPreguntas = verConfiguracionDesordenarPreguntas;
	}

	public boolean isVerConfiguracionReiniciarEstados() {
		return verConfiguracionReiniciarEstados;
	}

	public void setVerConfiguracionReiniciarEstados(boolean verConfiguracionReiniciarEstados) {
		this.verConfiguracionReiniciarEstados = verConfiguracionReiniciarEstados;
	}

	public boolean isVerConfiguracionNumeroPreguntas() {
		return verConfiguracionNumeroPreguntas;
	}

	public void setVerConfiguracionNumeroPreguntas(boolean verConfiguracionNumeroPreguntas) {
		this.verConfiguracionNumeroPreguntas = verConfiguracionNumeroPreguntas;
	}

	public boolean isVerConfiguracionTiempo() {
		return verConfiguracionTiempo;
	}

	public void setVerConfiguracionTiempo(boolean verConfiguracionTiempo) {
		this.verConfiguracionTiempo = verConfiguracionTiempo;
	}

	public boolean isMostrarNotaExamen() {
		return mostrarNotaExamen;
	}

	public void setMostrarNotaExamen(boolean mostrarNotaExamen) {
		this.mostrarNotaExamen = mostrarNotaExamen;
	}

	public boolean isTieneCategoriaTemas() {
		return tieneCategoriaTemas;
	}

	public void setTieneCategoriaTemas(boolean tieneCategoriaTemas) {
		this.tieneCategoriaTemas = tieneCategoriaTemas;
	}

	public int getNumeroPreguntasPorTest() {
		return numeroPreguntasPorTest;
	}

	public void setNumeroPreguntasPorTest(int numeroPreguntasPorTest) {
		this.numeroPreguntasPorTest = numeroPreguntasPorTest;
	}

	public int getPlayStoreSubido() {
		return playStoreSubido;
	}

	public void setPlayStoreSubido(int playStoreSubido) {
		this.playStoreSubido = playStoreSubido;
	}

	public void setActualizarPreguntas(boolean actualizarPreguntas) {
		this.actualizarPreguntas = actualizarPreguntas;
	}

	public void setPropertyIdAnalytic(String propertyIdAnalytic) {
		this.propertyIdAnalytic = propertyIdAnalytic;
	}

	public boolean isCargarPubliInterAlfinal() {
		return cargarPubliInterAlfinal;
	}

	public void setCargarPubliInterAlfinal(boolean cargarPubliInterAlfinal) {
		this.cargarPubliInterAlfinal = cargarPubliInterAlfinal;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public void setCargarBannerEligeTipoTest(boolean cargarBannerEligeTipoTest) {
		this.cargarBannerEligeTipoTest = cargarBannerEligeTipoTest;
	}

	public boolean isCargarBannerEligeExamenReal() {
		return cargarBannerEligeExamenReal;
	}

	public void setCargarBannerEligeExamenReal(boolean cargarBannerEligeExamenReal) {
		this.cargarBannerEligeExamenReal = cargarBannerEligeExamenReal;
	}

	public boolean isCargarBannerEligeTemaSimularExamen() {
		return cargarBannerEligeTemaSimularExamen;
	}

	public void setCargarBannerEligeTemaSimularExamen(boolean cargarBannerEligeTemaSimularExamen) {
		this.cargarBannerEligeTemaSimularExamen = cargarBannerEligeTemaSimularExamen;
	}

	public boolean isCargarVideoRecompensado() {
		return cargarVideoRecompensado;
	}

	public void setCargarVideoRecompensado(boolean cargarVideoRecompensado) {
		this.cargarVideoRecompensado = cargarVideoRecompensado;
	}

	public int getOrientacionImagenPregunta() {
		return orientacionImagenPregunta;
	}

	public void setOrientacionImagenPregunta(int orientacionImagenPregunta) {
		this.orientacionImagenPregunta = orientacionImagenPregunta;
	}

	public int getTipoAplicacion() {
		return tipoAplicacion;
	}

	public boolean isPrimeraLetraEnMayusculas() {
		return primeraLetraEnMayusculas;
	}

	public boolean isCargarBannerPrincipal() {
		return cargarBannerPrincipal;
	}

	public boolean isBotonPrincipalConTransparencia() {
		return botonPrincipalConTransparencia;
	}

	public boolean isBotonPrincipalBackgroundSecundario() {
		return botonPrincipalBackgroundSecundario;
	}

	public boolean isBotoneraInferiorAlCentro() {
		return botoneraInferiorAlCentro;
	}

	public boolean isBotonTestAlCentro() {
		return botonTestAlCentro;
	}
}
