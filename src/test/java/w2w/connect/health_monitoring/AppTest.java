/*
 * Base class for the app's Robolectric tests. Before each test it links the relative database path
 * to Robolectric's database folder and opens db on it, so tests can seed and check rows directly.
 * The helpers drive the app as a user would: next takes and checks the intent the app started
 * last, launch builds that activity, and tap clicks and then drains the main looper. dialog,
 * pickDate and numbPad work on the latest dialog. Tests chain these as launch(next(X)) to follow
 * the app from one screen to the next.
 */
package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers for the app's tests. Before each test it does the phone's part of the file layout:
 * DbaAdapter's relative path data/data/w2w.connect.health_monitoring/databases, under the working
 * directory, links to the folder where MySqlHelper keeps the database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	Application app;
	DbaAdapter db;

	@Before
	public void linkDatabaseFolder() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The parent folder of the database file, which is where MySqlHelper's database lives
		// under Robolectric.
		Path dbDir = app.getDatabasePath(MySqlHelper.DBNAME).toPath().getParent();
		Files.createDirectories(dbDir);
		Path link = Paths.get("data/data/w2w.connect.health_monitoring/databases").toAbsolutePath();
		Files.createDirectories(link.getParent());
		// Removes the link left by an earlier test, because createSymbolicLink throws if the path
		// already exists.
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, dbDir);
		db = new DbaAdapter(app);
	}

	/** Starts the activity that the intent names, as Android would. */
	Activity launch(Intent intent) throws Exception {
		// Resolves the class from the intent's component name, so any explicit intent the app
		// started can be launched; setup takes the activity through create, start and resume.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the app from its launcher intent and follows it to the home screen. */
	MainActivity home() throws Exception {
		// With no passcode stored, the launcher activity only starts MainActivity, so that intent
		// is taken next and launched.
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		return (MainActivity) launch(next(MainActivity.class));
	}

	/** The next activity that the app started, which must be of the given class. */
	Intent next(Class<?> expected) {
		// getNextStartedActivity removes the intent from the queue, so each call consumes one
		// start; if nothing was started, the null intent throws here.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	Activity open(Activity from, int menuItem, Class<?> expected) throws Exception {
		shadowOf(from).clickMenuItem(menuItem);
		return launch(next(expected));
	}

	void tap(View view) {
		// performClick returns false when the view has no click listener, which fails the test.
		// idle then runs the posted work, such as toasts, dialogs and started activities.
		assertTrue(view.performClick());
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// getLatestDialog can return a dialog that was already dismissed, so a closed dialog fails
		// here.
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Picks a date on the DatePickerDialog that is showing and confirms it. */
	void pickDate(Calendar date) {
		DatePickerDialog picker = (DatePickerDialog) dialog();
		picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
				date.get(Calendar.DAY_OF_MONTH));
		tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
	}

	/** Types the digits on the NumbPad that is showing and presses its button. */
	void numbPad(String digits, int button) {
		AlertDialog pad = (AlertDialog) dialog();
		for (char digit : digits.toCharArray()) {
			// Resolves the id by name at runtime, so digits must be 0 to 9: '7' becomes
			// R.id.button7.
			tap(pad.findViewById(app.getResources().getIdentifier("button" + digit, "id",
					app.getPackageName())));
		}
		tap(pad.getButton(button));
	}

	static Calendar daysFromToday(int days) {
		Calendar date = Calendar.getInstance();
		// Adding to DAY_OF_MONTH rolls over month and year ends, so negative offsets reach back
		// across them.
		date.add(Calendar.DAY_OF_MONTH, days);
		return date;
	}

	/** A zone whose clocks go forward an hour at 2:00 on the given day and back 100 days later. */
	static TimeZone clocksGoForward(int daysFromToday) {
		Calendar start = daysFromToday(daysFromToday);
		Calendar end = daysFromToday(daysFromToday + 100);
		// Raw offset 0, and the clocks change at 2:00 (7200000 ms) on each end. A day-of-week of 0
		// makes SimpleTimeZone use the exact day of the month.
		return new SimpleTimeZone(0, "Spring", start.get(Calendar.MONTH),
				start.get(Calendar.DAY_OF_MONTH), 0, 7200000, end.get(Calendar.MONTH),
				end.get(Calendar.DAY_OF_MONTH), 0, 7200000);
	}

	/** A date as the home screen stores it, "d/M/yyyy". */
	static String stored(Calendar date) {
		// Months and days are not zero-padded, so expected strings must be built with this same
		// pattern.
		return new SimpleDateFormat("d/M/yyyy").format(date.getTime());
	}

	void storeStartDate(int daysFromToday) {
		db.open();
		db.insertpredicted_date_table(stored(daysFromToday(daysFromToday)));
		db.close();
	}
}
