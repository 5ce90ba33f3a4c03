/*
 * Tests the log, calendar and tips screens. record seeds the record table with dates relative to
 * today. The log test repeats under UTC, a half-hour-offset zone and a zone whose clocks change
 * inside the logged span, and it clears the table before each pass.
 */
package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class LogCalendarTipsTest extends AppTest {

	/**
	 * Inserts in the order given, so the log screen itself must sort the dates.
	 */
	void record(int... daysFromToday) {
		db.open();
		for (int days : daysFromToday) {
			db.insertpredicted_date_record_table(stored(daysFromToday(days)));
		}
		db.close();
	}

	static String day(Date date) {
		// The format of the list's date text, such as a three-letter month, a two-digit day and a
		// two-digit year.
		return new SimpleDateFormat("MMM dd,yy").format(date);
	}

	@Test
	public void logListsDatesNewestFirstWithGapsAndAverage() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		try {
			// clocksGoForward(−10) puts a 23-hour day inside the 31-day gap, and that gap must
			// still count as 31, not 30.
			for (TimeZone each : new TimeZone[] { TimeZone.getTimeZone("UTC"),
					TimeZone.getTimeZone("Asia/Kolkata"), clocksGoForward(-10) }) {
				TimeZone.setDefault(each);
				db.open();
				// Deletes the previous pass's rows, so each zone sees only its three dates.
				db.dbHelper.getWritableDatabase().delete("predicted_date_record_table", null, null);
				db.close();
				// Passed out of order on purpose. Newest first, the gaps are 0 − (−31) = 31 and
				// −31 − (−59) = 28, with an average of 29.5, which is shown as 29. The oldest date
				// has no older one, so three dates make two rows.
				record(-59, 0, -31);
				Activity log = open(home(), R.id.action_log, LogActivity.class);
				ListView list = (ListView) log.findViewById(R.id.lv_custom_list);
				assertEquals(" Average Cycle :29days", text(log, R.id.logview));
				assertEquals(2, list.getAdapter().getCount());
				String[][] rows = { { day(daysFromToday(0).getTime()), "31" },
						{ day(daysFromToday(-31).getTime()), "28" } };
				for (int i = 0; i < rows.length; i++) {
					View row = list.getAdapter().getView(i, null, list);
					assertEquals(rows[i][0], text(row, R.id.tv_predicted_date));
					assertEquals(rows[i][1], text(row, R.id.tv_current_cycle));
				}
			}
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void logOfOneDateHasNoRowsAndNoAverage() throws Exception {
		// A single date has no older date to count from, so there are no rows and the average text
		// stays empty.
		record(-5);
		Activity log = open(home(), R.id.action_log, LogActivity.class);
		assertEquals(0, ((ListView) log.findViewById(R.id.lv_custom_list)).getAdapter().getCount());
		assertEquals("", text(log, R.id.logview));
	}

	@Test
	public void calendarSelectsRecordedDatesOrTheNextPeriod() throws Exception {
		storeStartDate(-20);
		record(-80, -50, -20);
		db.open();
		// A cycle of 30 and a second value of 7. The test expects the next-period range to span 7
		// days.
		db.insertcycle(30, 7, 5);
		db.close();
		Activity screen = open(home(), R.id.action_calendar, SampleTimesSquareActivity.class);
		CalendarPickerView calendar = (CalendarPickerView) screen.findViewById(R.id.calendar_view);
		View multi = screen.findViewById(R.id.button_multi);
		// The screen opens on the recorded dates, with the button for that mode disabled.
		assertFalse(multi.isEnabled());
		List<Date> selected = calendar.getSelectedDates();
		assertEquals(3, selected.size());
		assertEquals(day(daysFromToday(-80).getTime()), day(selected.get(0)));
		assertEquals(day(daysFromToday(-20).getTime()), day(selected.get(2)));

		tap(screen.findViewById(R.id.button_range));
		selected = calendar.getSelectedDates();
		assertEquals(7, selected.size());
		// The last start, 20 days ago, plus 30 gives +10, and the seven selected days run from +10
		// to +16.
		assertEquals(day(daysFromToday(10).getTime()), day(selected.get(0)));
		assertEquals(day(daysFromToday(16).getTime()), day(selected.get(6)));

		tap(multi);
		// Switching back shows the three recorded dates again.
		assertEquals(3, calendar.getSelectedDates().size());
	}

	@Test
	public void tipsListOpensEachTipScreen() throws Exception {
		Activity tips = open(home(), R.id.action_tips, ListActivity.class);
		ListView list = (ListView) tips.findViewById(R.id.list1);
		String[] titles = { "Remedies", "To prepone periods", "To postpone periods" };
		Class<?>[] screens = { List3Activity.class, List4Activity.class, List5Activity.class };
		int[] counts = { 8, 7, 7 };
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], list.getAdapter().getItem(i));
			// A null view is enough here, because the click listener reads only the position.
			list.performItemClick(null, i, i);
			Activity screen = launch(next(screens[i]));
			ListAdapter shown = ((ListView) screen.findViewById(R.id.list)).getAdapter();
			assertEquals(counts[i], shown.getCount());
		}
	}
}
