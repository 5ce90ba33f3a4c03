/*
 * Defines an SQLite schema of five tables and opens it through SQLiteOpenHelper. Android runs
 * onCreate only when the database file is first made. While DB_VERSION stays 1 and onUpgrade
 * leaves the tables as they are, editing these SQL strings changes no database that already exists
 * on a device.
 */
package w2w.connect.health_monitoring;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;


public class MySqlHelper  extends SQLiteOpenHelper{
	
	
	public final static String DBNAME = "predicted_date_db";
	public final static int DB_VERSION = 1;
	
	public final static String TABLE_NAME = "predicted_date_table";
	
	public final static String TABLE_SQL = 
			"Create Table "+TABLE_NAME
			+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+"predicted_date"+" TEXT);";
	
	public final static String TABLE_NAME1 = "predicted_date_record_table";
	
	public final static String TABLE_SQL1 = 
			"Create Table "+TABLE_NAME1
			+"(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+"predicted_date"+" TEXT);";

	public final static String TABLE_NAME2 = "login_table";
	/**
	 * Without AUTOINCREMENT, INTEGER PRIMARY KEY is the rowid alias, so a deleted highest id can
	 * be handed out again; the two date tables declared with AUTOINCREMENT never reuse ids.
	 */
	public final static String TABLE_SQL2 = 
			"Create Table "+TABLE_NAME2
				+"(_id INTEGER PRIMARY KEY, "+"pwd TEXT);";
		
	public final static String TABLE_NAME3 = "profile_table";
	public final static String TABLE_SQL3 = 
			"Create Table "+TABLE_NAME3
				+"(_id INTEGER PRIMARY KEY, "+"name TEXT);";
	
	public final static String TABLE_NAME4 = "cycle_table";
	/**
	 * The last column, time, has no declared type; SQLite accepts that and stores each value as
	 * given.
	 */
	public final static String TABLE_SQL4 = 
			"Create Table "+TABLE_NAME4
				+"(_id INTEGER PRIMARY KEY, "+ "defaultcycle INTEGER, periodlength INTEGER, "+"notificationlength INTEGER,"+"time);";
	
public MySqlHelper(Context context){
		
		super(context, DBNAME, null, DB_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		db.execSQL(TABLE_SQL);
		db.execSQL(TABLE_SQL1);
		db.execSQL(TABLE_SQL2);
		db.execSQL(TABLE_SQL3);
		db.execSQL(TABLE_SQL4);
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
		
	}
	
	public void deleteDatabse(){
		SQLiteDatabase db =getWritableDatabase();
		// A where clause of "1" matches every row, so this empties predicted_date_table only; that
		// table and the other four tables remain.
		db.delete(TABLE_NAME, "1",new String[] {});
		String s="Database stuff";
		Log.d(s, "Database table succesfully deleted");
		db.close();
	}

}
