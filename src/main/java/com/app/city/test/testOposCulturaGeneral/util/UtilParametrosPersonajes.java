/*
 * Supplies the game character list. Each call builds a new list holding a single left-facing
 * character. Its five drawable ids cover two standing frames, two happy frames and one sad image.
 */
package com.app.city.test.testOposCulturaGeneral.util;

import com.app.city.test.testOposCulturaGeneral.R;
import com.base.testOpos.persistence.PersonajeJuego;

import java.util.ArrayList;
import java.util.List;

public class UtilParametrosPersonajes {

	
	public static List<PersonajeJuego> getMiInstancia()
	{
		List<PersonajeJuego> personajes = new ArrayList<>();
		PersonajeJuego personajeJuego;
		
		// To add another character, repeat this block with a new PersonajeJuego and add it to the
		// list before the return.
		personajeJuego = new PersonajeJuego();
		personajeJuego.setOrientacion(PersonajeJuego.ORIENTACION_IZQUIERDA);			
		personajeJuego.setIdImagenPersonajeParado01(R.drawable.personaje_einstein_parado01);			
		personajeJuego.setIdImagenPersonajeParado02(R.drawable.personaje_einstein_parado02);		
		personajeJuego.setIdImagenPersonajeFeliz01(R.drawable.personaje_einstein_feliz01);			
		personajeJuego.setIdImagenPersonajeFeliz02(R.drawable.personaje_einstein_feliz02);			
		personajeJuego.setIdImagenPersonajeTriste(R.drawable.personaje_einstein_triste);
		personajes.add(personajeJuego);
		
		return personajes;
	}
	
}
