/*
 * Shows the home screen of a cycle tracker: it reads the last recorded start date and the cycle
 * length through DbaAdapter, adds them to predict the next start, and shows how many days are left
 * or overdue. Two date-picker flows write new data. The choose-date button saves a first start
 * date and schedules MainActivityService to run repeatedly, while the just-started button logs a
 * new start and reloads the screen. Each database call is wrapped in open and close on the shared
 * dbAdapter, and the same prediction steps appear in both listeners and in onCreate.
 */
package w2w.connect.health_monitoring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {

	/**
	 * Last picked day, 1-based month and year, written by both date listeners before they build
	 * the day/month/year string.
	 */
	int cday, cmonth, cyear;
	/**
	 * Static flags that let each date dialog save at most once: the button click resets its flag
	 * to 0 before the pick, and the listener sets it to 1 once it acts. count becomes 1 only on a
	 * successful save, while count2 becomes 1 whatever the outcome.
	 */
	static int count = 0;
	static int count2 = 0;

	TextView display;
	/**
	 * Captured when the activity is created and used as the initial date of both pickers.
	 */
	Calendar c = Calendar.getInstance();
	DbaAdapter dbAdapter;
	private PendingIntent pendingIntent;

	/**
	 * Handles the first start date the user enters: predicts the next start, stores the picked
	 * date, schedules the reminder service and swaps the choose-date button for the countdown.
	 */
	DatePickerDialog.OnDateSetListener firstDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			cday = dayOfMonth;
			// DatePicker months are 0-based; cmonth is kept 1-based for the stored string, and
			// prevdate.set below subtracts 1 again.
			cmonth = monthOfYear + 1;
			cyear = year;

			Calendar prevdate = Calendar.getInstance();
			// The clone is taken before prevdate is moved, so both calendars keep the current time
			// of day.
			Calendar currentdate = (Calendar) prevdate.clone();
			prevdate.set(cyear, cmonth - 1, cday);
			dbAdapter.open();
			String defaultcycle = dbAdapter.Selectdefaultcycle();
			dbAdapter.close();
			// With no stored cycle length, defaults of 28, 5 and 5 are inserted and 28 days are
			// added, but only if the insert returns a non-negative result; otherwise the
			// prediction stays on the picked date.
			if (defaultcycle == "") {
				dbAdapter.open();
				int a = dbAdapter.insertcycle(28, 5, 5);
				dbAdapter.close();
				if (a >= 0) {
					prevdate.add(Calendar.DAY_OF_MONTH, 28);
				}
			} else {
				prevdate.add(Calendar.DAY_OF_MONTH,
						Integer.parseInt(defaultcycle));
			}
			// Both calendars keep the same reading of the time of day, so their difference is whole days,
			// give or take a daylight-saving hour that daysBetween rounds away. For
			// example, a start of 1 Mar with a 28-day cycle predicts 29 Mar, and on 20 Mar that
			// shows "9 Days Left".
			currentdate.set(currentdate.get(Calendar.YEAR),
					currentdate.get(Calendar.MONTH),
					currentdate.get(Calendar.DAY_OF_MONTH));
			int daysincount = daysBetween(currentdate.getTime(),
					prevdate.getTime());

			// The picked date, not the predicted one, is saved as day/month/year with a 1-based
			// month and no zero padding, the form that onCreate and the service split on "/".
			String predicted_date = cday + "/" + cmonth + "/" + cyear;

			dbAdapter.open();
			if (count == 0) {
				// The date goes into the record table only after the insert into
				// predicted_date_table returns a non-negative result.
				int a = dbAdapter.insertpredicted_date_table(predicted_date);
				if (a >= 0) {
					dbAdapter.insertpredicted_date_record_table(predicted_date);
					Toast.makeText(getApplicationContext(), "data saved",
							Toast.LENGTH_LONG).show();
					count = 1;
					Intent myIntent = new Intent(MainActivity.this,
							MainActivityService.class);
					pendingIntent = PendingIntent.getService(
							MainActivity.this, 0, myIntent, 0);

					// Wakes the device every 50 seconds from now to run the service's reminder
					// check; an interval under one minute lets a firing fall inside the service's
					// one-minute reminder window.
					AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
							System.currentTimeMillis(), 1000 * 50
									, pendingIntent);

					Button playButton = (Button) findViewById(R.id.chooseDateButton);
					playButton.setVisibility(View.GONE);
					TextView TextviewMsz = (TextView) findViewById(R.id.textview);
					TextviewMsz.setVisibility(View.VISIBLE);
					// Zero falls into the else branch and reads "0 Days Exceed"; a negative count
					// is negated, so 3 days past the prediction shows "3 Days Exceed".
					if (daysincount > 0) {
						TextviewMsz.setText(daysincount + " Days Left");
					} else {
						TextviewMsz.setText(-daysincount + " Days Exceed");
					}
					TextView projecteddatetextview = (TextView) findViewById(R.id.projecteddatetextview);
					// In an English locale a 28-day cycle from 1 Mar shows "Predicted start date
					// is Mar 29".
					projecteddatetextview.setText("Predicted start date is "
							+ new SimpleDateFormat("MMM").format(prevdate
									.getTime()) + " "
							+ prevdate.get(Calendar.DAY_OF_MONTH));
					projecteddatetextview.setVisibility(View.VISIBLE);
					Button BtnJustStarted = (Button) findViewById(R.id.BtnJustStarted);
					BtnJustStarted.setVisibility(View.VISIBLE);
					BtnJustStarted
							.setText(Html
									.fromHtml("<b>Period just started!</b><br/><small>tap here</small>"));
				} else {
					Toast.makeText(getApplicationContext(), "data not saved",
							Toast.LENGTH_LONG).show();
				}
			}
			dbAdapter.close();
		}
	};

	/**
	 * Handles a newly started period: adds the picked date to the record table, passes it with row
	 * id 1 to dbAdapter.update, and on success restarts this activity.
	 */
	DatePickerDialog.OnDateSetListener justStartedDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			cday = dayOfMonth;
			cmonth = monthOfYear + 1;
			cyear = year;

			Calendar prevdate = Calendar.getInstance();
			Calendar currentdate = (Calendar) prevdate.clone();
			prevdate.set(cyear, cmonth - 1, cday);
			dbAdapter.open();
			String defaultcycle = dbAdapter.Selectdefaultcycle();
			dbAdapter.close();
			if (defaultcycle == "") {
				dbAdapter.open();
				int a = dbAdapter.insertcycle(28, 5, 5);
				dbAdapter.close();
				if (a >= 0) {
					prevdate.add(Calendar.DAY_OF_MONTH, 28);
				}
			} else {
				prevdate.add(Calendar.DAY_OF_MONTH,
						Integer.parseInt(defaultcycle));
			}
			currentdate.set(currentdate.get(Calendar.YEAR),
					currentdate.get(Calendar.MONTH),
					currentdate.get(Calendar.DAY_OF_MONTH));
			int daysincount = daysBetween(currentdate.getTime(),
					prevdate.getTime());

			String predicted_date = cday + "/" + cmonth + "/" + cyear;

			dbAdapter.open();
			if (count2 == 0) {
				int a = dbAdapter
						.insertpredicted_date_record_table(predicted_date);
				if (a >= 0) {
					int id = 1;
					// Success means exactly one row changed; any other count shows Error, and the
					// record insert above stays in place.
					int b = dbAdapter.update(id, predicted_date);
					if (b == 1) {
						Toast.makeText(getApplicationContext(), "data saved",
								Toast.LENGTH_LONG).show();
						Intent intent = new Intent(MainActivity.this,
								MainActivity.class);
						// Starting a fresh MainActivity and finishing this one reruns onCreate,
						// which reads the stored date and redraws the countdown.
						startActivity(intent);
						finish();
					} else {
						Toast.makeText(getApplicationContext(), "Error",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "data not saved",
							Toast.LENGTH_LONG).show();
				}
				// Set after either outcome, so after a failed save the user must tap the button
				// again to retry.
				count2 = 1;
			}
			dbAdapter.close();
		}
	};

	/**
	 * Builds the screen from stored data: greets the user by profile name, wires both buttons, and
	 * when a start date is stored, shows the countdown in place of the choose-date button.
	 */
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		dbAdapter = new DbaAdapter(getApplicationContext());
		TextView TextviewMsz = (TextView) findViewById(R.id.textview);
		TextView projecteddatetextview = (TextView) findViewById(R.id.projecteddatetextview);
		Button BtnJustStarted = (Button) findViewById(R.id.BtnJustStarted);
		TextView displayname = (TextView) findViewById(R.id.displayname);
		dbAdapter.open();
		String name = dbAdapter.SelectProfile();
		if (!name.equals("")) {
			displayname.setText("Hi, " + name);
		}
		dbAdapter.close();
		BtnJustStarted.setText(Html
				.fromHtml("<b>Period just started!</b><br/>tap here"));
		BtnJustStarted.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new DatePickerDialog(MainActivity.this, justStartedDateSetListener,
						c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH)).show();
				// Resetting after show() still happens before the listener, which runs only when
				// the user confirms a date.
				count2 = 0;
			}
		});
		// Getting predicted date to show count down
		String str = dbAdapter.Select();
		// No stored start date means first use: the countdown and the just-started button are
		// hidden and the choose-date button stays visible.
		if (str == "") {
			TextviewMsz.setVisibility(View.GONE);
			BtnJustStarted.setVisibility(View.GONE);
		} else {
			BtnJustStarted.setVisibility(View.VISIBLE);
			Button playButton = (Button) findViewById(R.id.chooseDateButton);
			playButton.setVisibility(View.GONE);
			TextviewMsz.setVisibility(View.VISIBLE);
			Calendar prevdate = Calendar.getInstance();
			Calendar currentdate = (Calendar) prevdate.clone();
			// A stored value with fewer than three "/" parts throws here, and nothing in onCreate
			// catches it.
			String[] tokens = str.split("/");
			prevdate.set(Integer.parseInt(tokens[2]),
					Integer.parseInt(tokens[1]) - 1,
					Integer.parseInt(tokens[0]));
			dbAdapter.open();
			String defaultcycle = dbAdapter.Selectdefaultcycle();
			dbAdapter.close();
			if (defaultcycle == "") {
				dbAdapter.open();
				int a = dbAdapter.insertcycle(28, 5, 5);
				dbAdapter.close();
				if (a >= 0) {
					prevdate.add(Calendar.DAY_OF_MONTH, 28);
				}
			} else {
				prevdate.add(Calendar.DAY_OF_MONTH,
						Integer.parseInt(defaultcycle));
			}
			currentdate.set(currentdate.get(Calendar.YEAR),
					currentdate.get(Calendar.MONTH),
					currentdate.get(Calendar.DAY_OF_MONTH));
			int daysincount = daysBetween(currentdate.getTime(),
					prevdate.getTime());
			// Singular wording is used for 0 or 1 day left and for 1 day over. From a start of 1
			// Mar with a 28-day cycle, 28 Mar shows "1 Day Left" and 31 Mar shows "2 Days
			// Exceeded".
			if (daysincount >= 0) {
				if (daysincount == 1 || daysincount == 0) {
					TextviewMsz.setText(daysincount + " Day Left");
				} else {
					TextviewMsz.setText(daysincount + " Days Left");
				}
			} else {
				if (daysincount == -1) {
					TextviewMsz.setText(-daysincount + " Day Exceeded");
				} else {
					TextviewMsz.setText(-daysincount + " Days Exceeded");
				}
			}
			projecteddatetextview.setText("Predicted start date is "
					+ new SimpleDateFormat("MMM").format(prevdate.getTime())
					+ " " + prevdate.get(Calendar.DAY_OF_MONTH));
			projecteddatetextview.setVisibility(View.VISIBLE);

			Intent myIntent = new Intent(MainActivity.this,
					MainActivityService.class);
			pendingIntent = PendingIntent.getService(MainActivity.this, 0,
					myIntent, 0);

		}

		Button changeDate = (Button) findViewById(R.id.chooseDateButton);
		display = (TextView) findViewById(R.id.displaytext);
		changeDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the first-date picker and resets count so the chosen date can be saved.
				new DatePickerDialog(MainActivity.this, firstDateSetListener,
						c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH)).show();
				count = 0;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Each known menu id opens its screen and reports the event as handled; any other id goes to
	 * the Activity default.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent intent = new Intent(MainActivity.this,
					ImageTextListBaseAdapterActivity.class);
			startActivity(intent);
			result = true;
			break;
		case R.id.action_log:
			Intent logIntent = new Intent(MainActivity.this,
					LogActivity.class);
			startActivity(logIntent);
			result = true;
			break;
		case R.id.action_calendar:
			newCalendar();
			result = true;
			break;
		case R.id.action_tips:
			Intent intent1 = new Intent(MainActivity.this,
					ListActivity.class);
			startActivity(intent1);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	/**
	 * Whole days from d1 to d2, rounded to the nearest day so that an hour lost or gained to
	 * daylight saving does not count, and negative when d2 is earlier.
	 */
	public int daysBetween(Date d1, Date d2) {
		return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
	}

	public void newCalendar() {

		Intent intent = new Intent(MainActivity.this,
				SampleTimesSquareActivity.class);
		startActivity(intent);

	}
}
