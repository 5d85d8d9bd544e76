package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The question database. Created, or rebuilt when the app's version changes, from the script
 * assets/bd.sql, which keeps the statistics tables across versions.
 */
public class BaseDatos extends SQLiteOpenHelper {

	private static final String NOMBRE_BD = "testOpos.db";
	private static final String SCRIPT = "bd.sql";

	private static BaseDatos instancia;
	private final Context context;

	private BaseDatos(Context context, int version) {
		super(context, NOMBRE_BD, null, version);
		this.context = context;
	}

	public static synchronized void inicializar(Context context, int version) {
		if (instancia != null)
			instancia.close();
		instancia = new BaseDatos(context.getApplicationContext(), version);
	}

	public static BaseDatos getInstancia(Context context) {
		return instancia;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		ejecutarScript(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int versionAntigua, int versionNueva) {
		ejecutarScript(db);
	}

	/**
	 * Runs the script one statement at a time: a statement ends with ';' at the end of a line, and
	 * lines starting with "--" are skipped.
	 */
	private void ejecutarScript(SQLiteDatabase db) {
		StringBuilder sentencia = new StringBuilder();
		try (BufferedReader lector = new BufferedReader(new InputStreamReader(context.getAssets().open(SCRIPT), "UTF-8"))) {
			String linea;
			db.beginTransaction();
			while ((linea = lector.readLine()) != null) {
				if (linea.trim().startsWith("--"))
					continue;
				sentencia.append(linea).append('\n');
				if (linea.trim().endsWith(";")) {
					db.execSQL(sentencia.toString());
					sentencia.setLength(0);
				}
			}
			db.setTransactionSuccessful();
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer " + SCRIPT, e);
		} finally {
			if (db.inTransaction())
				db.endTransaction();
		}
	}
}
