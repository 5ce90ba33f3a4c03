/*
 * Wraps the app's SQLite database. The insert methods use the connection that open() gets from
 * MySqlHelper, so callers bracket them with open() and close(). Each select and update method
 * opens the database file by path itself and stores that connection in the shared database field;
 * the selects also close it before returning. The profile, login and cycle rows are written with
 * _id 1 and later changed by that id. The predicted record table gains one row per insert. Selects
 * return the last row's value, or an empty string when there are no rows or an error occurs.
 */
package w2w.connect.health_monitoring;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DbaAdapter {

	/**
	 * Only builds the helper; no connection exists until open() or a select or update method runs.
	 */
	public DbaAdapter(Context context) {
		dbHelper = new MySqlHelper(context);
	}

	/**
	 * Must run before any insert method, because those use the database field directly.
	 */
	public void open() {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		database.close();
	}

	/**
	 * Returns the new row id cast to int, or -1 when SQLite reports that the insert failed.
	 */
	public int insertpredicted_date_table(String predicted_date) {

		ContentValues values = new ContentValues();
		values.put("predicted_date", predicted_date);
		int i = (int) database.insert("predicted_date_table", null, values);
		return i;
	}
	
	/**
	 * Always writes _id 1, the id that updateprofile later targets.
	 */
	public int insertprofile(String name) {

		ContentValues values = new ContentValues();
		values.put("_id", 1);
		values.put("name", name);
		
		int i = (int) database.insert("profile_table", null, values);
		return i;
	}

	/**
	 * Gives no _id, so each call adds another row, and SelectPredictedRecord returns every one of
	 * them.
	 */
	public int insertpredicted_date_record_table(String periods_start_date) {
		ContentValues values = new ContentValues();
		values.put("predicted_date", periods_start_date);

		int i = (int) database.insert("predicted_date_record_table", null, values);
		return i;

	}

	// Change the existing predicted date.
	public int update(int _id, String predicted_date) {
		// The result is 1 whenever execSQL throws nothing, even if no row has this _id, and 0 on
		// any exception; the date is bound as a parameter.
		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE predicted_date_table SET predicted_date = ?"
					+ "   WHERE _id=" + _id, new Object[] { predicted_date });
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;

	}
	
	// Change the existing profile name.
		public int updateprofile(int _id, String name) {
			// Same contract as update: 1 means the statement ran, not that a row matched.
			int i = 0;
			try {
				database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
				database.execSQL("UPDATE profile_table SET name = ?"
						+ "   WHERE _id=" + _id, new Object[] { name });
				i = 1;

			} catch (Exception t) {
				i = 0;
			}
			return i;

		}

	/**
	 * Walks every row but keeps only the second column of the last one, so with three rows only
	 * the third row's value comes back.
	 */
	public String Select() {

		String result = "";

		try {
			database = SQLiteDatabase.openDatabase(
					"data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT * FROM predicted_date_table", null);

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(1);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
       
		return result;
	}
	
	/**
	 * Returns the stored passcode, the second column of the last login_table row.
	 */
	public String GetUserNameAndPassword() {

		String result = "";

		try {
			database = SQLiteDatabase.openDatabase(
					"data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT * FROM login_table", null);

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(1);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
       
		return result;
	}

	/**
	 * Stores the passcode as row _id 1; later changes go through updatedelogin_table with that id.
	 */
	public int insertintologin_table(String pwd) {
		ContentValues values = new ContentValues();
		values.put("_id", 1);
		values.put("pwd", pwd);

		int i = (int) database.insert("login_table", null, values);
		return i;
	}

	/**
	 * Same last-row rule as Select, applied to profile_table.
	 */
	public String SelectProfile() {

		String result = "";

		try {
			database = SQLiteDatabase.openDatabase(
					"data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT * FROM profile_table", null);

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(1);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
       
		return result;
	}

	/*
	 * Method to get all the entries of predicted date record table
	 */
	public ArrayList<String> SelectPredictedRecord() {
		// Unlike the other selects, it returns every row's second column and lets query exceptions
		// reach the caller. The finally blocks still close the cursor and then the database, and
		// they swallow errors from closing. The capacity of 5 is only a starting size.
		ArrayList<String> list = new ArrayList<String>(5);

		try {
			database = SQLiteDatabase
					.openDatabase(
							"data/data/w2w.connect.health_monitoring/databases/predicted_date_db",
							null, SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor cursor = database.rawQuery(
					"SELECT * FROM predicted_date_record_table", null);
			try {
				// moveToFirst is false on an empty table, which leaves the list empty.
				if (cursor.moveToFirst()) {
					do {
						list.add(cursor.getString(1));
					} while (cursor.moveToNext());
				}
			} finally {
				try {
					cursor.close();
				} catch (Exception ignore) {
				}
			}
		} finally {
			try {
				database.close();
			} catch (Exception ignore) {
			}
		}
		return list;
	}
	
	/**
	 * Binds the new passcode as a parameter; it returns 1 when no exception occurs and 0
	 * otherwise.
	 */
	public int updatedelogin_table(int _id, String pwd) {
		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE login_table SET pwd = ?"
					+ "   WHERE _id=" + _id, new Object[] { pwd });
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;

	}

	/**
	 * The int is written as a quoted literal. For example, 30 with _id 1 runs "UPDATE cycle_table
	 * SET defaultcycle = '30'   WHERE _id=1".
	 */
	public int updatedefaultcycle(int _id, int defaultcycle) {

		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase(
					"data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE cycle_table SET defaultcycle = '" + defaultcycle + "'"
					+ "   WHERE _id=" + _id);
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;

	}

	/**
	 * Same pattern as updatedefaultcycle, for the periodlength column.
	 */
	public int updateperiodlength(int _id, int periodlength) {
		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE cycle_table SET periodlength = '" + periodlength + "'"
					+ "   WHERE _id=" + _id);
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;
	}
	
	/**
	 * Same pattern as updatedefaultcycle, for the notificationlength column.
	 */
	public int updatenotificationlength(int _id, int notificationlength) {
		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE cycle_table SET notificationlength = '" + notificationlength + "'"
					+ "   WHERE _id=" + _id);
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;

	}
	
   /**
    * time is bound as a parameter and replaces the "7:00 AM" that insertcycle writes.
    */
   public int updatetime(int _id, String time) {
		
		int i = 0;
		try {
			database = SQLiteDatabase.openDatabase(
					"data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			database.execSQL("UPDATE cycle_table SET time = ?"
					+ "   WHERE _id=" + _id, new Object[] { time });
			i = 1;

		} catch (Exception t) {
			i = 0;
		}
		return i;

	} 

	/**
	 * Selects only defaultcycle, so column 0 is read; CyclePickNumber parses the result with
	 * Integer.parseInt.
	 */
	public String Selectdefaultcycle() {

		String result = "";

		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT defaultcycle FROM cycle_table", null);

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(0);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
       
		return result;
	}
	/**
	 * Reads column 0 of the periodlength-only query; LengthPickNumber parses the result as an int.
	 */
	public String Selectperiodlength() {

		String result = "";

		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null,
					SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT periodlength FROM cycle_table", null);

			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(0);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
       
		return result;
	}
	
    /**
     * Same last-row rule, for the notificationlength column.
     */
    public String Selectnotificationlength() {
		
		String result = "";
		
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT notificationlength FROM cycle_table", null);
			
			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(0);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
		
		return result;
	}
	
	

	
	/**
	 * Creates the single cycle row with _id 1 and a fixed reminder time. Both pickers call it with
	 * (28, 5, 5) when they find no stored value, so whichever screen opens first creates the row.
	 */
	public int insertcycle(int defaultcycle1, int periodlength1, int notificationlength1) {

		ContentValues values = new ContentValues();
		values.put("_id", 1);
		values.put("defaultcycle", defaultcycle1);
		values.put("periodlength", periodlength1);
		values.put("notificationlength", notificationlength1);
		values.put("time", "7:00 AM");
		
		int i = (int) database.insert("cycle_table", null, values);
		return i;
	}
	
    /**
     * Returns the reminder time text, "7:00 AM" until updatetime changes it.
     */
    public String Selecttime() {
		
		String result = "";
		
		try {
			database = SQLiteDatabase.openDatabase("data/data/w2w.connect.health_monitoring/databases/predicted_date_db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			Cursor c = database.rawQuery("SELECT time FROM cycle_table", null);
			
			c.moveToFirst();
			while (c.isAfterLast() == false) {
				result = c.getString(0);
				c.moveToNext();
			}
			c.close();
			database.close();
			return result;
		} catch (Exception ex) {
			ex.printStackTrace(); // Printing the exception to catch any
									// exception while executing the query
		}
		
		return result;
	}
	
	/**
	 * The current connection. open() replaces it, and so does every select and update method; a
	 * select leaves it closed.
	 */
	SQLiteDatabase database;

	/**
	 * Supplies the connection for open(); the other methods open the file by path instead.
	 */
	MySqlHelper dbHelper;
}
