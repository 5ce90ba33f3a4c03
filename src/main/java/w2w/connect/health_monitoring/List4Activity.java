/*
 * Shows a fixed list in a ListView, with each row drawn from the list_style layout. The list is
 * one unnumbered lead-in line followed by six numbered diet tips, and the list4 menu is added to
 * the action bar. The entries are hard-coded, so the screen never changes between launches.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class List4Activity extends Activity {

	ListView listView;
	private ArrayAdapter<String> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list4);
		listView = (ListView) findViewById(R.id.list);
		// The first entry has no number and is shown as an ordinary row, so the numbered tips
		// start at the second row.
		String Prepone[] = {
				"A week before the expected date eat heat producing fruits and spicy food daily. ",
				"1.	In a glass of water, add ginger juice and jaggery to it. Drink on empty stomach.",
				"2.	Boil coriander leaves in water, add honey and drink it.",
				"3.	Eat sesame sweets or Boil 2 tsp of sesame seeds in 2 cups of water for 5 minutes, strain and drink twice daily. ",
				"4.	Eat any of these daily – papaya, carrot juice, pumpkin, mango, pineapple, dates, sugarcane juice, pomegranate, ",
				"5.	Include lots of spice in food like garlic, ginger, black pepper, red chilli, green chilli.",
				"6.	Others – A cup of strong unsweetened black tea or coffee everyday for a week, eat groundnuts. " };
		// Copied into an ArrayList so the adapter's backing list can grow or shrink if rows are
		// added later.
		ArrayList<String> PreponeList = new ArrayList<String>();
		PreponeList.addAll(Arrays.asList(Prepone));
		listAdapter = new ArrayAdapter<String>(this, R.layout.list_style,
				PreponeList);
		listView.setAdapter(listAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list4, menu);
		// Returning true makes the inflated list4 menu show.
		return true;
	}

}
