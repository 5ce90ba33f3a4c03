/*
 * Lists the three tip-list titles from string resources in a plain ArrayAdapter, and starts the
 * matching tip activity when a row is tapped.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Tips: one row for each tip list, which opens it.
 */
public class ListActivity extends Activity {

	/**
	 * Indexed by the clicked position, so its order must match the titles built in onCreate: row 0
	 * opens List3Activity, and so on.
	 */
	static final Class<?>[] TIP_SCREENS = { List3Activity.class, List4Activity.class,
			List5Activity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		ListView listView = (ListView) findViewById(R.id.list1);
		String[] titles = { getString(R.string.title_activity_list3),
				getString(R.string.title_activity_list4), getString(R.string.title_activity_list5) };
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_style, titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A title added without a class here would throw ArrayIndexOutOfBoundsException
				// when that row is tapped.
				startActivity(new Intent(ListActivity.this, TIP_SCREENS[position]));
			}
		});
	}
}
