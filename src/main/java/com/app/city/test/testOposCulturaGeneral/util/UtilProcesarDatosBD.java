/*
 * Implements ProcesarDatosBDInterface with empty obtenerDatos and procesarDatos, so calling either
 * has no effect. The Context constructor keeps nothing.
 */
package com.app.city.test.testOposCulturaGeneral.util;

import android.content.Context;

import com.base.testOpos.activity.ProcesarDatosBDInterface;

public class UtilProcesarDatosBD implements ProcesarDatosBDInterface
{
	public UtilProcesarDatosBD()
	{
		System.out.println("Error");
	}
	
	public UtilProcesarDatosBD(Context context)
	{
		
	}

	public void obtenerDatos() 
	{
		
	}

	public void procesarDatos() 
	{
		
	}
	
	
}
