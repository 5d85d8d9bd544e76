package com.app.city.test.testOposCulturaGeneral.util;

/**
 * Build-wide settings. UtilParametrosApp copies most of them into ParametrosApp, so changing a
 * value changes what that object carries; the test-type menu reads the theme ids.
 */
public class Constantes 
{
	public static final String nombreApp = "Aprende Cultura General";
	public static final String siglasAPPPro = "CG";
	public static final boolean contieneExamenes = false;
	public static final int versionBD = 32;
	public static final String idioma = "es";
	
	public static final boolean verConfiguracionDesordenarPreguntas = true;
	public static final boolean verConfiguracionReiniciarEstados = true;
	public static final boolean verConfiguracionNumeroPreguntas = true;
	public static final boolean verConfiguracionTiempo = true;	
	public static final boolean mostrarNotaExamen = true;
	public static final boolean tieneCategoriaTemas = true;
	
	public static final int numeroPreguntasPorTest = 20;
	
	public static final int playStore = 1;	
	
	public static final String propertyIdAnalytic="UA-XXXXXXXX-X";
	
	/**
	 * Topic identifiers, numbered consecutively from 1 to 4.
	 */
	public static final int TEMA_CIENCIAS_SOCIALES = 1, TEMA_CIENCIAS_NATURALES=2, TEMA_LENGUA_LITERATURA=3, TEMA_MATEMATICAS=4;
	
	public static final boolean cargarPubliInterAlfinal = true;
	
	public static final String applicationCode = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
}
