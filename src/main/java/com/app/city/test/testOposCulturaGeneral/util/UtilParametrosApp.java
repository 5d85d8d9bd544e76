/*
 * Builds a new ParametrosApp on each call by copying the build settings from Constantes. It also
 * adds fixed values for options that have no matching constant. Changing Constantes therefore
 * changes only the copied fields.
 */
package com.app.city.test.testOposCulturaGeneral.util;

import com.base.testOpos.util.ParametrosApp;

public class UtilParametrosApp {

	
	public static ParametrosApp getMiInstancia()
	{		
		ParametrosApp mParametrosApp = new ParametrosApp();
		
		mParametrosApp.setNombreApp(Constantes.nombreApp);		
		mParametrosApp.setSiglasAPPPro(Constantes.siglasAPPPro);		
		mParametrosApp.setContieneExamenes(Constantes.contieneExamenes);		
		mParametrosApp.setVersionBD(Constantes.versionBD);		
		mParametrosApp.setIdioma(Constantes.idioma);
		
		mParametrosApp.setVerConfiguracionDesordenarPreguntas(Constantes.verConfiguracionDesordenarPreguntas);
		mParametrosApp.setVerConfiguracionReiniciarEstados(Constantes.verConfiguracionReiniciarEstados);
		mParametrosApp.setVerConfiguracionNumeroPreguntas(Constantes.verConfiguracionNumeroPreguntas);
		mParametrosApp.setVerConfiguracionTiempo(Constantes.verConfiguracionTiempo);
		mParametrosApp.setMostrarNotaExamen(Constantes.mostrarNotaExamen);
		mParametrosApp.setTieneCategoriaTemas(Constantes.tieneCategoriaTemas);
		
		mParametrosApp.setNumeroPreguntasPorTest(Constantes.numeroPreguntasPorTest);
		
		mParametrosApp.setPlayStoreSubido(Constantes.playStore);
		
		// Question updating is set to false here rather than read from Constantes, so editing the
		// constants cannot turn it on.
		mParametrosApp.setActualizarPreguntas(false);
		
		mParametrosApp.setPropertyIdAnalytic(Constantes.propertyIdAnalytic);
		
		mParametrosApp.setCargarPubliInterAlfinal(Constantes.cargarPubliInterAlfinal);
		
		mParametrosApp.setApplicationCode(Constantes.applicationCode);
		
		// The banner, rewarded-video and image-orientation values are literals. The
		// interstitial-at-end setter is called a second time below with a literal true, after its
		// first call took the constant.
		mParametrosApp.setCargarBannerEligeTipoTest(true);		
		mParametrosApp.setCargarBannerEligeExamenReal(true);		
		mParametrosApp.setCargarBannerEligeTemaSimularExamen(true);
		
		mParametrosApp.setCargarPubliInterAlfinal(true);
		
		mParametrosApp.setCargarVideoRecompensado(true);
		
		mParametrosApp.setOrientacionImagenPregunta(ParametrosApp.ORIENTACION_IMAGEN_PREGUNTA_IZQUIERDA);
		
		return mParametrosApp;
	}
	
}
