/*
 * Shows a fixed list in a ListView, with each row drawn from the list_style layout. The list is
 * one unnumbered lead-in line followed by six numbered tips, and the list5 menu is added to the
 * action bar. The text is hard-coded, so the content is identical on every launch.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class List5Activity extends Activity {

	ListView listView;
	private ArrayAdapter<String> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list5);
		listView = (ListView) findViewById(R.id.list);
		// The first entry is a lead-in without a number, so the numbered tips begin at the second
		// row; long entries wrap within their row.
		String Postpone[] = { "Two weeks before the expected date avoid heat producing fruits and spicy food.  ",
				"1.	Take a handful of gram lentil (dal used for making chatni). Eat it in empty stomach and drink a glass of water or boil the dal powder in water, make soup and drink. You won’tget periods on that day and it is helpful in postponing periods.",
				"2.	Avoid papaya, carrot, pumpkin, mango, pineapple, dates, sugarcane juice, pomegranate. ",
				"3.	Avoid spice in food like garlic, ginger, black pepper, red chilli, green chilli. ",
				"4.	Drink butter milk everyday.",
				"5.	Avoid oily food.",
				"6.	Do severe physical exercise." };
		// Copied into an ArrayList so the adapter holds a list that can grow or shrink.
		ArrayList<String> PostponeList = new ArrayList<String>();
		PostponeList.addAll(Arrays.asList(Postpone));
		listAdapter = new ArrayAdapter<String>(this, R.layout.list_style,
				PostponeList);
		listView.setAdapter(listAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list5, menu);
		// Returning true makes the inflated list5 menu show.
		return true;
	}

}
