/*
 * Tests the settings screens: the icon-and-text rows, profile submit and update, the cycle and
 * period length pickers, and the notification days and time. row opens settings from a fresh home
 * screen each time and clicks one row. pick checks the stored value and maximum before saving a
 * new value.
 */
package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.Test;

public class SettingsTest extends AppTest {

	Activity settings() throws Exception {
		return open(home(), R.id.action_settings, ImageTextListBaseAdapterActivity.class);
	}

	/** Opens the settings row at the given position and returns its screen. */
	Activity row(int position, Class<?> expected) throws Exception {
		ListView list = (ListView) settings().findViewById(R.id.list1);
		// The view argument may be null, because the settings click listener uses only the
		// position.
		list.performItemClick(null, position, position);
		return launch(next(expected));
	}

	/** Checks the number picker's stored value and range, then picks and saves a new value. */
	void pick(Activity picker, int shown, int max, int value) {
		NumberPicker np = (NumberPicker) picker.findViewById(R.id.np);
		assertEquals(shown, np.getValue());
		assertEquals(max, np.getMaxValue());
		np.setValue(value);
		tap(picker.findViewById(R.id.button));
		assertEquals("data updated", toast());
	}

	@Test
	public void settingsRowsShowIconAndTextAndOpenTheirScreens() throws Exception {
		ListView list = (ListView) settings().findViewById(R.id.list1);
		String[] titles = { "Profile", "Cycle length", "Period length", "Notification", "Passcode" };
		Class<?>[] screens = { Profile.class, CyclePickNumber.class, LengthPickNumber.class,
				NotificationClass.class };
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(titles[i], text(row, R.id.desc));
			assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
			// Only the first four rows start a screen; the fifth opens a NumbPad, which
			// StartAndPasscodeTest covers.
			if (i < screens.length) {
				list.performItemClick(row, i, i);
				next(screens[i]);
			}
		}
	}

	@Test
	public void profileIsSubmittedThenUpdated() throws Exception {
		Activity profile = row(0, Profile.class);
		View submit = profile.findViewById(R.id.SubmitButton);
		View update = profile.findViewById(R.id.UpdateButton);
		EditText name = (EditText) profile.findViewById(R.id.editusername);
		// Update stays hidden until a profile has been submitted.
		assertEquals(View.GONE, update.getVisibility());

		tap(submit);
		// An empty name is refused with a toast and nothing is saved.
		assertEquals("Please enter your name!", toast());
		name.setText("Anna");
		tap(submit);
		assertEquals("Data Saved!", toast());
		assertEquals(View.GONE, submit.getVisibility());
		assertEquals(View.VISIBLE, update.getVisibility());
		name.setText("Bea");
		tap(update);
		assertEquals("Updated Sucessfully!", toast());
		// A fresh home screen greets the user with the updated name.
		assertEquals("Hi, Bea", text(home(), R.id.displayname));
	}

	@Test
	public void cycleLengthIsPickedAndUsedByTheCountdown() throws Exception {
		// The picker opens at the default 28 with a maximum of 90. After saving 30, reopening it
		// must show 30, and a start 20 days ago then gives 30 − 20 = 10.
		pick(row(1, CyclePickNumber.class), 28, 90, 30);
		assertEquals(30, ((NumberPicker) row(1, CyclePickNumber.class).findViewById(R.id.np)).getValue());

		storeStartDate(-20);
		assertEquals("10 Days Left", text(home(), R.id.textview));
	}

	@Test
	public void periodLengthIsPicked() throws Exception {
		// The picker opens at the default 5 with a maximum of 15. The stored length is read back
		// as the string "7".
		pick(row(2, LengthPickNumber.class), 5, 15, 7);
		assertEquals("7", db.Selectperiodlength());
	}

	@Test
	public void notificationDaysAndTimeAreSetAndShown() throws Exception {
		db.open();
		db.insertcycle(28, 5, 5);
		db.close();
		Activity notification = row(3, NotificationClass.class);
		// The defaults are shown as 5 days before, at 7:00 AM.
		assertEquals("Your notification will start before 5 days at 7:00 AM",
				text(notification, R.id.displaymsz));

		tap(notification.findViewById(R.id.button_days));
		Activity days = launch(next(NotificationPickNumber.class));
		pick(days, 5, 10, 3);
		// Back from the days picker is expected to start NotificationClass again, now showing 3
		// days.
		days.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		notification = launch(next(NotificationClass.class));
		assertEquals("Your notification will start before 3 days at 7:00 AM",
				text(notification, R.id.displaymsz));

		tap(notification.findViewById(R.id.button_time));
		TimePickerDialog picker = (TimePickerDialog) dialog();
		assertEquals(7, shadowOf(picker).getHourOfDay());
		// 18:05 in 24-hour time must be shown as 6:05 PM.
		picker.updateTime(18, 5);
		tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
		notification = launch(next(NotificationClass.class));
		assertEquals("Your notification will start before 3 days at 6:05 PM",
				text(notification, R.id.displaymsz));
	}

	@Test
	public void reminderTimeIsStoredInTwelveHourForm() throws Exception {
		Activity notification = row(3, NotificationClass.class);
		// The edge hours: 0 must be stored as 12 AM and 12 as 12 PM. Reopening the picker must
		// read back the same 24-hour hour, so "12:05 AM" must become hour 0, not 12.
		int[][] times = { { 0, 5 }, { 12, 30 } };
		String[] stored = { "12:05 AM", "12:30 PM" };
		for (int i = 0; i < times.length; i++) {
			tap(notification.findViewById(R.id.button_time));
			TimePickerDialog picker = (TimePickerDialog) dialog();
			picker.updateTime(times[i][0], times[i][1]);
			tap(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
			assertEquals(stored[i], db.Selecttime());
			notification = launch(next(NotificationClass.class));
			tap(notification.findViewById(R.id.button_time));
			assertEquals(times[i][0], shadowOf((TimePickerDialog) dialog()).getHourOfDay());
			// Closed without confirming, so this second open stores nothing.
			dialog().dismiss();
		}
	}
}
