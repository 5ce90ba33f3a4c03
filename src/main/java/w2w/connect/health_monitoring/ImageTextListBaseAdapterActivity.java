/*
 * Builds the settings screen. A ListView adapter pairs TITLES with ICONS by row position. A click
 * listener starts the activity at the same index of SCREENS. SCREENS has four entries and TITLES
 * has five, so only the last row, Passcode, falls past SCREENS. That row opens a NumbPad instead,
 * and its OK forwards the typed digits to RePasscode and closes this screen.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Settings: a list whose rows are an icon and a text. Each row opens its screen; the last one
 * asks for a new passcode and hands it to RePasscode.
 */
public class ImageTextListBaseAdapterActivity extends Activity {

	/**
	 * TITLES and ICONS must keep the same length and order, because getView reads both with one
	 * position; a shorter ICONS would throw ArrayIndexOutOfBoundsException when that row is drawn.
	 */
	static final String[] TITLES = { "Profile", "Cycle length", "Period length", "Notification",
			"Passcode" };
	static final int[] ICONS = { R.drawable.woman, R.drawable.ic_cal, R.drawable.p,
			R.drawable.badge, R.drawable.ic_settings };
	/**
	 * Its length is the cut-off in the click listener: positions 0 to 3 start these classes, and
	 * any later position asks for a passcode.
	 */
	static final Class<?>[] SCREENS = { Profile.class, CyclePickNumber.class,
			LengthPickNumber.class, NotificationClass.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list1_main);
		ListView listView = (ListView) findViewById(R.id.list1);
		listView.setAdapter(new BaseAdapter() {
			public int getCount() {
				return TITLES.length;
			}

			public Object getItem(int position) {
				return TITLES[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// The list may pass a recycled row. Only a missing row is inflated, and the icon
				// and text are set on every call, so a reused row never shows the previous row's
				// content.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.list_item1, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.icon)).setImageResource(ICONS[position]);
				((TextView) convertView.findViewById(R.id.desc)).setText(TITLES[position]);
				return convertView;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The Passcode row is position 4, which fails this test because SCREENS.length is
				// 4.
				if (position < SCREENS.length) {
					startActivity(new Intent(ImageTextListBaseAdapterActivity.this, SCREENS[position]));
				} else {
					setPasscode();
				}
			}
		});
	}

	void setPasscode() {
		NumbPad np = new NumbPad();
		np.setAdditionalText("Enter new passcode");
		// HIDE_INPUT masks the digits in the pad's display while they are typed.
		np.show(this, "Passcode", NumbPad.HIDE_INPUT, new NumbPad.numbPadInterface() {

			public String numPadInputValue(String value) {
				Intent intent = new Intent(ImageTextListBaseAdapterActivity.this, RePasscode.class);
				intent.putExtra("Passcode", value);
				startActivity(intent);
				// Finishing here takes settings off the back stack while RePasscode runs; the
				// tests expect RePasscode to start a fresh settings screen afterwards.
				finish();
				return null;
			}

			// Cancel or Back on the pad starts nothing and leaves settings open.
			public String numPadCanceled() {
				return null;
			}
		});
	}
}
