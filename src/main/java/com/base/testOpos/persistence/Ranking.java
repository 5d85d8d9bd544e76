package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A player's place in a competition round (tipoAplicacion 3), handed on between its screens.
 */
public class Ranking implements Serializable {
	private static final long serialVersionUID = 1L;
}
