package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class HomeTest extends AppTest {

	static String predicted(int daysFromToday) {
		Calendar date = daysFromToday(daysFromToday);
		return "Predicted start date is " + new SimpleDateFormat("MMM").format(date.getTime()) + " "
				+ date.get(Calendar.DAY_OF_MONTH);
	}

	@Test
	public void firstStartDateIsSavedAndStartsTheCountdownAndTheAlarm() throws Exception {
		MainActivity home = home();
		View choose = home.findViewById(R.id.chooseDateButton);
		assertEquals(View.VISIBLE, choose.getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.BtnJustStarted).getVisibility());

		tap(choose);
		pickDate(daysFromToday(-20));

		assertEquals("data saved", toast());
		// Select returns the saved start date, and the record table gains one row for the same
		// pick.
		assertEquals(stored(daysFromToday(-20)), db.Select());
		assertEquals(1, db.SelectPredictedRecord().size());
		assertEquals(View.GONE, choose.getVisibility());
		// The default cycle is 28 days, so a start 20 days ago gives 28 − 20 = 8, and the
		// projected date is today + 8.
		assertEquals("8 Days Left", text(home, R.id.textview));
		assertEquals(predicted(8), text(home, R.id.projecteddatetextview));
		assertTrue(text(home, R.id.BtnJustStarted).startsWith("Period just started!"));
		assertEquals(View.VISIBLE, home.findViewById(R.id.BtnJustStarted).getVisibility());

		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
		// The repeating alarm is expected at this interval, and firing its PendingIntent must
		// start MainActivityService.
		assertEquals(50000, alarm.interval);
		alarm.operation.send();
		assertEquals(MainActivityService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void storedDateShowsCountdownAndGreeting() throws Exception {
		storeStartDate(-10);
		db.open();
		db.insertprofile("Anna");
		db.close();
		MainActivity home = home();
		assertEquals("Hi, Anna", text(home, R.id.displayname));
		// 28 − 10 = 18 days left.
		assertEquals("18 Days Left", text(home, R.id.textview));
		assertEquals(predicted(18), text(home, R.id.projecteddatetextview));
		assertEquals(View.GONE, home.findViewById(R.id.chooseDateButton).getVisibility());
	}

	@Test
	public void countdownBranches() throws Exception {
		// Seeds row 1 so that each update(1, …) below has a row to change.
		storeStartDate(0);
		int[] starts = { -27, -28, -29, -33 };
		// The expected text for each start: −27 leaves 28 − 27 = 1; −28 leaves 0, still in the
		// "Day Left" form; −29 is one day over; −33 is five over.
		String[] shown = { "1 Day Left", "0 Day Left", "1 Day Exceeded", "5 Days Exceeded" };
		for (int i = 0; i < starts.length; i++) {
			db.update(1, stored(daysFromToday(starts[i])));
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals(shown[i], text(home, R.id.textview));
		}
		TimeZone zone = TimeZone.getDefault();
		try {
			// The clocks go forward 5 days from now, inside the 28-day span from the start 20 days
			// ago, so one day is 23 hours long and the count must still be 8, not 7.
			TimeZone.setDefault(clocksGoForward(5));
			db.update(1, stored(daysFromToday(-20)));
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals("8 Days Left", text(home, R.id.textview));
		} finally {
			// Restores the zone so that later tests run in the default zone.
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void countdownIsTheSameOnEveryRun() throws Exception {
		storeStartDate(-20);
		// Two hundred fresh activities must all show 8, so the count cannot drift with the
		// milliseconds between runs.
		for (int i = 0; i < 200; i++) {
			MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
			assertEquals("8 Days Left", text(home, R.id.textview));
		}
	}

	@Test
	public void periodJustStartedRecordsAndRestartsTheCountdown() throws Exception {
		storeStartDate(-30);
		MainActivity home = home();
		tap(home.findViewById(R.id.BtnJustStarted));
		// Today is picked as the new start, 30 days after the old one.
		pickDate(daysFromToday(0));

		assertEquals("data saved", toast());
		assertEquals(stored(daysFromToday(0)), db.Select());
		assertEquals(1, db.SelectPredictedRecord().size());
		// The home screen is expected to finish and start a new MainActivity, which counts a full
		// 28 days from today.
		assertTrue(home.isFinishing());
		Activity restarted = launch(next(MainActivity.class));
		assertEquals("28 Days Left", text(restarted, R.id.textview));
	}

	@Test
	public void menuOpensEachScreen() throws Exception {
		// The home, log and answer screens must all offer the same four-item menu.
		Activity[] screens = { home(), Robolectric.buildActivity(LogActivity.class).setup().get(),
				Robolectric.buildActivity(NotificationActivity.class).setup().get() };
		int[] items = { R.id.action_settings, R.id.action_log, R.id.action_calendar, R.id.action_tips };
		Class<?>[] opened = { ImageTextListBaseAdapterActivity.class, LogActivity.class,
				SampleTimesSquareActivity.class, ListActivity.class };
		for (Activity screen : screens) {
			PopupMenu popup = new PopupMenu(screen, screen.getWindow().getDecorView());
			assertTrue(screen.onCreateOptionsMenu(popup.getMenu()));
			assertEquals(4, popup.getMenu().size());
			assertEquals("Settings", popup.getMenu().findItem(R.id.action_settings).getTitle());
			for (int i = 0; i < items.length; i++) {
				// The log item is not clicked on the log screen itself; every other item must
				// start its screen.
				if (screen instanceof LogActivity && items[i] == R.id.action_log) {
					continue;
				}
				shadowOf(screen).clickMenuItem(items[i]);
				// next consumes each started intent, so each check sees only the intent from its
				// own click.
				next(opened[i]);
			}
		}
	}
}
