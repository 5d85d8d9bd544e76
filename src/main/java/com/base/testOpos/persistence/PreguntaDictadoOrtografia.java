package com.base.testOpos.persistence;

/**
 * A word of a dictation: the text with the gap as the question, and the right spelling as the answer.
 */
public class PreguntaDictadoOrtografia extends Pregunta {
	private static final long serialVersionUID = 1L;
}
