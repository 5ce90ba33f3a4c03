/*
 * Tests MainActivityService's reminder, the boot broadcast that starts the service, and
 * NotificationActivity's yes and no answers. remind rewrites row 1's start date and reminder time,
 * clears old notifications, runs one startCommand, and returns notification id 1, or null if
 * nothing was posted.
 */
package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReminderTest extends AppTest {

	NotificationManager notifications() {
		return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Runs the service as the alarm starts it, and returns what it posted, if anything. */
	Notification remind(int startDaysFromToday, int reminderInMinutes) throws Exception {
		db.update(1, stored(daysFromToday(startDaysFromToday)));
		// Stores a reminder time the given number of minutes after now, in the same "h:mm a" form
		// the settings screen saves.
		db.updatetime(1, new SimpleDateFormat("h:mm a").format(
				new Date(System.currentTimeMillis() + reminderInMinutes * 60000L)));
		// Without this, a notification from the previous call would make getNotification(1)
		// non-null.
		notifications().cancelAll();
		Robolectric.buildService(MainActivityService.class).create().startCommand(0, 1);
		return shadowOf(notifications()).getNotification(1);
	}

	@Test
	public void reminderIsPostedOnlyWhenDueAndInItsMinute() throws Exception {
		Robolectric.buildService(MainActivityService.class).create().startCommand(0, 1);
		// With no start date stored, the service is expected to show only this toast.
		assertEquals("Date Not available", toast());

		storeStartDate(0);
		db.open();
		// Sets a 28-day cycle. A start 10 days ago leaves 18 days, and the test expects no
		// reminder; a start 25 days ago leaves 3, and the test expects one.
		db.insertcycle(28, 5, 5);
		db.close();
		// The service reads the wall clock: keep clear of a minute's last seconds.
		while (Calendar.getInstance().get(Calendar.SECOND) >= 50) {
			// All three remind calls read the clock, and starting early in a minute keeps them
			// within the same minute.
			Thread.sleep(1000);
		}
		assertNull(remind(-10, 1));
		// Due, but with the time two minutes ahead: the test expects no post. One minute ahead
		// posts.
		assertNull(remind(-25, 2));
		Notification due = remind(-25, 1);
		assertEquals("Period", due.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Happened!", due.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.a, due.getSmallIcon().getResId());
		// The content intent holds a back stack, MainActivity then NotificationActivity, and the
		// last one must launch.
		Intent[] stack = shadowOf(due.contentIntent).getSavedIntents();
		assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
		assertEquals(NotificationActivity.class.getName(), stack[1].getComponent().getClassName());
		launch(stack[1]);
	}

	@Test
	public void bootStartsTheService() {
		// setPackage limits delivery to the app's own receivers, and idle delivers the broadcast.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		idle();
		assertEquals(MainActivityService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void answerRecordsTodayOrGoesHome() throws Exception {
		storeStartDate(-30);
		Activity answer = Robolectric.buildActivity(NotificationActivity.class).setup().get();
		assertEquals("Did your cycle started today?", text(answer, R.id.notify));

		// Yes opens a date picker. Picking today saves it as the start date and adds one record,
		// then goes home.
		tap(answer.findViewById(R.id.btn_yes));
		pickDate(daysFromToday(0));
		assertEquals("data saved", toast());
		assertEquals(stored(daysFromToday(0)), db.Select());
		assertEquals(1, db.SelectPredictedRecord().size());
		next(MainActivity.class);

		// No goes home without saving anything.
		tap(answer.findViewById(R.id.btn_no));
		next(MainActivity.class);
	}
}
