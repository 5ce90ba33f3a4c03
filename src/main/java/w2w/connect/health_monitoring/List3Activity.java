/*
 * Shows a fixed list of eight numbered home-remedy tips in a ListView, with each row drawn from
 * the list_style layout, and adds the list3 menu to the action bar. Nothing is read from storage,
 * so the list is the same on every launch.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

public class List3Activity extends Activity {

	ListView listView;
	private ArrayAdapter<String> listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list3);
		listView = (ListView) findViewById(R.id.list);
		String Avoid[] = {
				"1.	Add ginger juice and honey to warm water and drink it.",
				"2.	Boil 2 tsp sesame seeds in 2 cups of water for 5 minutes, strain and drink twice daily. ",
				"3.	Boil coriander leaves in water for 5 minutes, add honey and drink.",
				"4.	Drink freshly prepared Aloe Vera juice.",
				"5.	Drink carrot juice 3 times a day.",
				"6.	Take milk for breakfast and dinner.",
				"7.	Fruits – Papaya, Pineapple, Banana. ",
				"8.	Others – Eat Oats, Fish." };
		// Copied into an ArrayList rather than handed over as an array, so the adapter holds a
		// list that its add and remove calls can change.
		ArrayList<String> ReduceList = new ArrayList<String>();
		ReduceList.addAll(Arrays.asList(Avoid));
		listAdapter = new ArrayAdapter<String>(this, R.layout.list_style, ReduceList);
		listView.setAdapter(listAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.list3, menu);
		// Returning true makes the inflated list3 menu show.
		return true;
	}

}
