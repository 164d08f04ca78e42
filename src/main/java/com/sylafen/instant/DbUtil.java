/*
 * Stores sound buttons in one SQLite table, each row holding a display name, a sound key, a color
 * and 0/1 flags for new, favorite and hidden. Callers build a DbUtil and call open, which makes
 * the nested helper create or upgrade the database and keep a writable handle. They then run the
 * insert, select and update methods, and finally close. On creation the helper fills the table
 * from every batch that Boton returns; on a version bump it clears all new flags and appends only
 * the batches the stored version lacks.
 */
package com.sylafen.instant;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbUtil {
	 public static final String DB_NAME = "INSBUT";
  /**
   * Raising this number makes the helper run onUpgrade, with the stored number as oldVersion, the
   * next time open is called; the branches there test bounds up to 18.
   */
  public static final int DB_VERSION = 18;

  //tab botones
  public final static String TABLA_BOTONES = "ib_botones";

  /**
   * Filled by AUTOINCREMENT; only hayFavoritos and selectCompruebaFavorito read it, and no update
   * method uses it.
   */
  public static final String BOTON_ID = "_id";
  public static final String BOTON_NOMBRE = "nombre";
  /**
   * Each per-button update and the favorite check match rows on this column, so rows sharing a key
   * change together.
   */
  public static final String BOTON_SONIDO = "sonido";
  public static final String BOTON_COLOR = "color";
  /**
   * Stored as 1 or 0, taken from Boton.isNuevo on insert and reset to 0 for every row by
   * updateQuitarNuevos and at the start of each upgrade.
   */
  public static final String BOTON_NUEVO = "nuevo";
  /**
   * Stored as 1 or 0; each insert path writes 0, and favorites sort first in selectAllBotones.
   */
  public static final String BOTON_FAVORITO = "favorito";
  /**
   * A value of 1 keeps the row out of both list queries; updateShowOcultos puts every row back to
   * 0.
   */
  public static final String BOTON_OCULTO = "oculto";
  
  /**
   * Handed to a new helper each time open runs.
   */
  private final Context mCtx;
  /**
   * Null until open runs, and every query and update method goes through it, so they must all
   * follow open.
   */
  private SQLiteDatabase mDb;
  private HelperDB mDbHelper;

  public DbUtil(Context ctx){
   this.mCtx = ctx;
  }

  /**
   * getWritableDatabase is where the helper creates or upgrades the table on first use, so an
   * SQLException from that work surfaces here.
   */
  public DbUtil open() throws SQLException {
   mDbHelper = new HelperDB(mCtx);
   mDb = mDbHelper.getWritableDatabase();
   return this;
  }

  public void close() {
   // Closes the database held by the helper; it throws if called before open, because mDbHelper is
   // still null then.
   mDbHelper.close();
  }

  //insert
  public long insertBoton(String nombre, String sound, int color, boolean nuevo) {
   // New rows start as neither favorite nor hidden. The result is the new _id, or -1 when
   // SQLiteDatabase.insert fails, such as a null nombre or sound against the NOT NULL columns.
   ContentValues valores = new ContentValues();
   valores.put(BOTON_NOMBRE, nombre);
   valores.put(BOTON_SONIDO, sound);
   valores.put(BOTON_COLOR, color);
   valores.put(BOTON_NUEVO, nuevo?1:0);
   valores.put(BOTON_FAVORITO, 0);
   valores.put(BOTON_OCULTO, 0);
   return mDb.insert(TABLA_BOTONES,null,valores);
  }

//select
  public Cursor selectAllBotones(){
   //cursor para consultar
   Cursor mCursor = null;

   //sql
   String sql = "SELECT "
    +TABLA_BOTONES+"."+BOTON_NOMBRE+", "
    +TABLA_BOTONES+"."+BOTON_SONIDO+", "
    +TABLA_BOTONES+"."+BOTON_COLOR+", "
    +TABLA_BOTONES+"."+BOTON_NUEVO+", "
    +TABLA_BOTONES+"."+BOTON_FAVORITO+", "
    +TABLA_BOTONES+"."+BOTON_OCULTO
    +" FROM "+TABLA_BOTONES+" WHERE "+TABLA_BOTONES+"."+BOTON_OCULTO+" = 0"
    +" ORDER BY "+TABLA_BOTONES+"."+BOTON_FAVORITO+" DESC, "+TABLA_BOTONES+"."+BOTON_NOMBRE+" ASC";

   //select
   mCursor = mDb.rawQuery(sql, null);

   //ir al primer registro
   if(mCursor != null){
    // Leaves the cursor on its first row so the caller can read at once; with no visible rows it
    // stays empty, so check getCount. Rows come favorito DESC then name: a favorite named "b" is
    // listed before a non-favorite named "a". The caller owns the cursor and must close it.
    mCursor.moveToFirst();
   }
   return mCursor;
  }

  /**
   * Returns visible rows whose favorito is 1 when bFavoritos is true, or 0 when false, sorted by
   * name; a NULL favorito matches neither. The value is a fixed literal, so nothing is bound.
   */
  public Cursor selectBotonesFav(boolean bFavoritos){
   //cursor para consultar
   Cursor mCursor = null;

   //sql
   String sql = "SELECT "
    +TABLA_BOTONES+"."+BOTON_NOMBRE+", "
    +TABLA_BOTONES+"."+BOTON_SONIDO+", "
    +TABLA_BOTONES+"."+BOTON_COLOR+", "
    +TABLA_BOTONES+"."+BOTON_NUEVO+", "
    +TABLA_BOTONES+"."+BOTON_FAVORITO+", "
    +TABLA_BOTONES+"."+BOTON_OCULTO
    +" FROM "+TABLA_BOTONES+" WHERE "+TABLA_BOTONES+"."+BOTON_OCULTO+" = 0 AND ";
   // With bFavoritos false the query ends "oculto = 0 AND ib_botones.favorito = 0 ORDER BY
   // ib_botones.nombre ASC".
   if(bFavoritos){
	   sql+=""+TABLA_BOTONES+"."+BOTON_FAVORITO+" = "+"1";
   }else{
	   sql+=""+TABLA_BOTONES+"."+BOTON_FAVORITO+" = "+"0";
   }
   sql+=" ORDER BY "+TABLA_BOTONES+"."+BOTON_NOMBRE+" ASC";
   
   //select
   mCursor = mDb.rawQuery(sql, null);

   //ir al primer registro
   if(mCursor != null){
    // As in selectAllBotones, the cursor comes back on its first row and the caller closes it.
    mCursor.moveToFirst();
   }
   return mCursor;
  }
  
  /**
   * Counts favorites over all rows, hidden ones included, since the query has no oculto filter;
   * both branches close the cursor before returning.
   */
  public boolean hayFavoritos(){
   //cursor para consultar
   Cursor mCursor = null;

   //sql
   String sql = "SELECT "
    +TABLA_BOTONES+"."+BOTON_ID
    +" FROM "+TABLA_BOTONES+" WHERE "+TABLA_BOTONES+"."+BOTON_FAVORITO+" = 1";

   //select
   mCursor = mDb.rawQuery(sql, null);

   boolean hayFavoritos = false;
   if(mCursor.getCount()>0){
	   hayFavoritos=true;
	   mCursor.close();
   }else{
	   hayFavoritos=false;
	   mCursor.close();
   }
   
   return hayFavoritos;
  }

  /**
   * An empty where clause makes SQLiteDatabase.update cover every row, as null does; the result is
   * true when the update reports at least one affected row.
   */
  public boolean updateQuitarNuevos(){
	   ContentValues args = new ContentValues();
	   args.put(BOTON_NUEVO, 0);
	   return mDb.update(TABLA_BOTONES, args, "", null)> 0;
  }
  
  /**
   * Checks whether any row with this sound key is a favorite, hidden or not. The key is bound as a
   * parameter, and a null key turns into the text "null" through String.valueOf.
   */
  public boolean selectCompruebaFavorito(String sound){
	   //cursor para consultar
	   Cursor mCursor = null;

	   //sql
	   String sql = "SELECT "
	    +TABLA_BOTONES+"."+BOTON_ID
	    +" FROM "+TABLA_BOTONES+" WHERE "+TABLA_BOTONES+"."+BOTON_SONIDO+" = ? AND "+TABLA_BOTONES+"."+BOTON_FAVORITO+" = 1";

	   //select
	   mCursor = mDb.rawQuery(sql, new String[]{String.valueOf(sound)});

	   boolean bFavorito = false;
	   if(mCursor.getCount()>0){
		   bFavorito=true;
		   mCursor.close();
	   }else{
		   bFavorito=false;
		   mCursor.close();
	   }
	   
	   return bFavorito;	   
  }
  
  //update 
//pongo favorito
public boolean updateFavorito(String sound){
   ContentValues args = new ContentValues();
   args.put(BOTON_FAVORITO, 1);
   // Marks every row with this sound key; false means no row has the key.
   return mDb.update(TABLA_BOTONES, args, BOTON_SONIDO+" = ?", new String[]{String.valueOf(sound)})> 0;
}

//quito favorito
public boolean updateNoFavorito(String sound){
   ContentValues args = new ContentValues();
   args.put(BOTON_FAVORITO, 0);
   // Clears the flag on every row with this sound key; false means no row has the key.
   return mDb.update(TABLA_BOTONES, args, BOTON_SONIDO+" = ?", new String[]{String.valueOf(sound)})> 0;
}

public boolean updateShowOcultos(){
	   ContentValues args = new ContentValues();
	   args.put(BOTON_OCULTO, 0);
	   // A null where clause unhides every row in the table.
	   return mDb.update(TABLA_BOTONES, args, null, null)> 0;
}

//oculto el boton
public boolean updateOculto(String sound){
   ContentValues args = new ContentValues();
   args.put(BOTON_OCULTO, 1);
   // Hidden rows leave both list queries but still count in hayFavoritos and
   // selectCompruebaFavorito.
   return mDb.update(TABLA_BOTONES, args, BOTON_SONIDO+" = ?", new String[]{String.valueOf(sound)})> 0;
}

public boolean updateColor(String sound, int color){
	   ContentValues args = new ContentValues();
	   args.put(BOTON_COLOR, color);
	   // Stores color as given in the INTEGER column for every row with this sound key.
	   return mDb.update(TABLA_BOTONES, args, BOTON_SONIDO+" = ?", new String[]{String.valueOf(sound)})> 0;
}


  /**
   * SQLiteOpenHelper calls onCreate when the database is new and onUpgrade when the stored version
   * is below DB_VERSION, both from within getWritableDatabase in open.
   */
  private static class HelperDB extends SQLiteOpenHelper {
    HelperDB(Context context){
     super(context,DB_NAME,null,DB_VERSION);
    }

    /**
     * Only favorito and oculto accept NULL; a missing value in any other column makes insert
     * return -1.
     */
    private static final String CREAR_TABLA_BOTONES =
     "CREATE TABLE "+TABLA_BOTONES+" ("
     +BOTON_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
     +BOTON_NOMBRE+" TEXT NOT NULL, "
     +BOTON_SONIDO+" TEXT NOT NULL, "
     +BOTON_COLOR+" INTEGER NOT NULL, "
     +BOTON_NUEVO+" INTEGER NOT NULL, "
     +BOTON_FAVORITO+" INTEGER, "
     +BOTON_OCULTO+" INTEGER);";

    @Override
    public void onCreate(SQLiteDatabase db) {
     db.execSQL(CREAR_TABLA_BOTONES);
     // A fresh install takes every batch in one pass, so it never meets the deletes in onUpgrade.
     cargaInicial(db);
    }

    
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Runs before any load, so rows already stored lose their new flag, and only rows added by
    	// this upgrade can carry nuevo = 1, as Boton.isNuevo gives.
    	deleteNuevos(db);
    	
    	// Every branch whose bound oldVersion falls under runs, in order, so an upgrade from any
    	// older version ends with the same batches as cargaInicial. From 5 it runs cargaV6 to cargaV18.
    	if (oldVersion < 2){
    		cargaV2(db);
    	}
    	if(oldVersion < 3){
    		cargaV3(db);
    	}
    	if(oldVersion < 4){
    		cargaV4(db);
    	}
    	if(oldVersion < 5){
    		cargaV5(db);
    	}
    	if(oldVersion < 6){
    		cargaV6(db);
    	}
    	if(oldVersion < 7){
    		cargaV7(db);
    	}
    	if(oldVersion < 8){
    		cargaV8(db);
    	}
    	if(oldVersion < 9){
    		cargaV9(db);
    	}
    	// Only a stored version of exactly 9 comes here: four sound keys are dropped and the V8
    	// batch is loaded again, while cargaV9 does not run. From 9 the order is this branch, V10,
    	// V12, V13, V14, the below-15 delete, V14, V16, V17, V18.
    	if(oldVersion == 9){
    		db.execSQL("delete from "+TABLA_BOTONES+" where "+BOTON_SONIDO+" in ('bird','chumbawumba','kitt','rickroll')");
    		cargaV8(db);
    	}
    	// No branch tests a bound of 10, so stored versions up to 10 all get the V10 batch here.
    	if(oldVersion < 11){
    		cargaV10(db);
    	}
    	if(oldVersion < 12){
    		cargaV12(db);
    	}
    	if(oldVersion < 13){
    		cargaV13(db);
    	}
    	if(oldVersion < 14){
    		// Stored versions below 14 load this batch here and again after the below-15 delete.
    		cargaV14(db);
    	}
    	if(oldVersion < 15){
    		// Installs stored below 15 lose these sounds, and then the V14 batch is inserted once.
    		db.execSQL("delete from "+TABLA_BOTONES+" where "+BOTON_SONIDO+" in ('challengeaccepted','fireinthehole','goofy','nyan','readytorumble','sega','shallnotpass','sosayweall','zeldaheylisten')");
    		cargaV14(db);
    	}
    	if(oldVersion < 16){
    		cargaV16(db);
    	}
    	if(oldVersion < 17){
    		cargaV17(db);
    	}
    	if(oldVersion < 18){
    		// From a stored 17, only deleteNuevos and this branch run, so the table gains the V18
    		// batch and every older row loses its new flag.
    		cargaV18(db);
    	}   	
    }

    /**
     * Loads V1 to V18 in order, without V11 and with V14 once.
     */
    public void cargaInicial(SQLiteDatabase db){
    	cargaV1(db);
    	cargaV2(db);
    	cargaV3(db);
    	cargaV4(db);
    	cargaV5(db);
    	cargaV6(db);
    	cargaV7(db);
    	cargaV8(db);
    	cargaV9(db);
    	cargaV10(db);
    	/* NO ESTABA LA 11*/
    	cargaV12(db);
    	cargaV13(db);
    	cargaV14(db);
    	cargaV16(db);
    	cargaV17(db);
    	cargaV18(db);    	    	
    }
    
    /**
     * A null where clause clears nuevo on every row.
     */
    public void deleteNuevos(SQLiteDatabase db){
    	ContentValues valores = new ContentValues();
    	valores.put(BOTON_NUEVO, 0);
    	db.update(TABLA_BOTONES,valores,null,null);	    	
    }
    
    /**
     * Copies each Boton from Boton.cargaV1 into a row with favorito and oculto 0 and nuevo as 1 or
     * 0. A failed insert returns -1, which is ignored, so that entry is skipped and the rest still
     * load. Only onCreate reaches this batch.
     */
    public void cargaV1(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV1();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }

    /**
     * Same mapping for Boton.cargaV2; runs on create and on upgrade from versions below 2.
     */
    public void cargaV2(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV2();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV3; upgrades run it from versions below 3.
     */
    public void cargaV3(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV3();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV4; upgrades run it from versions below 4.
     */
    public void cargaV4(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV4();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV5; upgrades run it from versions below 5.
     */
    public void cargaV5(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV5();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV6; upgrades run it from versions below 6.
     */
    public void cargaV6(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV6();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV7; upgrades run it from versions below 7.
     */
    public void cargaV7(SQLiteDatabase db) {
		ArrayList<Boton> alBotones = Boton.cargaV7();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV8; upgrades run it from versions below 8 and, after four keys
     * are deleted, from exactly 9.
     */
    public void cargaV8(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV8();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    
    /**
     * Same mapping for Boton.cargaV9; upgrades run it only from versions below 9.
     */
    public void cargaV9(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV9();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}
    }
    /**
     * Same mapping for Boton.cargaV10; upgrades run it from versions below 11.
     */
    public void cargaV10(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV10();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV12; upgrades run it from versions below 12.
     */
    public void cargaV12(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV12();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV13; upgrades run it from versions below 13.
     */
    public void cargaV13(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV13();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV14; upgrades from below 14 call it twice, and from 14 once,
     * after the below-15 delete.
     */
    public void cargaV14(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV14();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }

    /**
     * Same mapping for Boton.cargaV16; upgrades run it from versions below 16.
     */
    public void cargaV16(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV16();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV17; upgrades run it from versions below 17.
     */
    public void cargaV17(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV17();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
    
    /**
     * Same mapping for Boton.cargaV18; the last batch in both cargaInicial and onUpgrade, run from
     * any version below 18.
     */
    public void cargaV18(SQLiteDatabase db) {
    	ArrayList<Boton> alBotones = Boton.cargaV18();
    	
    	for(int i = 0; i<alBotones.size(); i++){
    		ContentValues valores = new ContentValues();
        valores.put(BOTON_NOMBRE, alBotones.get(i).getNombre());
        valores.put(BOTON_SONIDO, alBotones.get(i).getSound());
        valores.put(BOTON_COLOR, alBotones.get(i).getColor());
        valores.put(BOTON_NUEVO, (alBotones.get(i).isNuevo()?1:0));
        valores.put(BOTON_FAVORITO, 0);
        valores.put(BOTON_OCULTO, 0);
        
        db.insert(TABLA_BOTONES,null,valores);
    	}    	
    }
  }
}
