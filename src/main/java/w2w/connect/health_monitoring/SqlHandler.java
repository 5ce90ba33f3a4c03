/*
 * Wraps a MySqlHelper and runs raw SQL with no bind arguments on its readable database, returning
 * the Cursor, which the caller must close.
 */
package w2w.connect.health_monitoring;

import android.content.Context;
import android.database.Cursor;

/**
 * Runs read queries on the app's database, the one MySqlHelper creates.
 */
public class SqlHandler {

	MySqlHelper dbHelper;

	public SqlHandler(Context context) {
		dbHelper = new MySqlHelper(context);
	}

	public Cursor selectQuery(String query) {
		return dbHelper.getReadableDatabase().rawQuery(query, null);
	}
}
