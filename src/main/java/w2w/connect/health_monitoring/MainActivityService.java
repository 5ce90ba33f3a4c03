/*
 * Checks, each time it is started, whether a reminder notification is due. It reads the stored
 * start date, the reminder time, the cycle length and the notification lead time through
 * DbaAdapter, inserting defaults of 28, 5 and 5 when a value is missing. A notification is posted
 * only when the current moment falls in the minute before the reminder time and the predicted next
 * start is at most the lead time away. MainActivity starts it through a repeating alarm, so the
 * check runs again and again.
 */
package w2w.connect.health_monitoring;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivityService extends Service {

	String mydate;
	String phoneNumber;
	String imei;
	static final String MY_ACTION = "MY_ACTION";
	TelephonyManager phoneManager;
	DbaAdapter dbAdapter;

	public void onCreate() {

	}

	/**
	 * Returning null refuses binding; the service is reached through start requests such as the
	 * alarm's PendingIntent.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs on the main thread for every start request, so the whole check repeats each time the
	 * alarm fires.
	 */
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	public void onStart(Intent intent, int startId) {

		dbAdapter = new DbaAdapter(getApplicationContext());
	

		// Without a stored start date nothing is checked and a toast reports it.
		String str = dbAdapter.Select();

		if (str == "") {
			Toast.makeText(getApplicationContext(),
					"Date Not available" + str, Toast.LENGTH_LONG).show();
		} else {
			try {
				// With no stored time these defaults give a 9:00 PM reminder whose window opens at
				// 8:59 PM.
				int hour1 = 9;
				int minute1 = 00;
				int hour2 = 8;
				int minute2 = 59;
				String ampm = "PM";
				dbAdapter.open();
				String time = dbAdapter.Selecttime();
				dbAdapter.close();
				if (time == "") {
					dbAdapter.open();
					int a = dbAdapter.insertcycle(28, 5, 5);
					dbAdapter.close();
					if (a >= 0) {
						hour1 = 9;
						minute1 = 0;
						ampm = "PM";
						hour2 = 8;
						minute2 = 59;
					}
				} else {
					// The stored time is read as hour, colon, minutes, space, then the AM or PM
					// marker, such as "9:30 PM"; any other shape throws and the catch below skips
					// this run.
					String[] token = time.split(":");
					String[] token1 = token[1].split(" ");
					hour1 = Integer.parseInt(token[0]);
					minute1 = Integer.parseInt(token1[0]);
					// The window starts one minute before the reminder time, so "9:00 PM" gives
					// 8:59 PM and "9:15 PM" gives 9:14 PM.
					// "12" is hour 0 in "h:mm a", so "12:00 PM" gives "-1:59 PM", which the lenient
					// parse reads as 11:59 AM, and "12:00 AM" gives 11:59 PM of the day before.
					if (minute1 == 0) {
						hour2 = hour1 % 12 - 1;
						minute2 = 59;
					} else {
						hour2 = hour1;
						minute2 = minute1 - 1;
					}
					ampm = token1[1];
				}
				dbAdapter.close();

				String reminderTimeStr = hour1 + ":" + minute1 + " " + ampm;
				String windowStartTimeStr = hour2 + ":" + minute2 + " " + ampm;

				Log.d("Service Message", "AARMS :: 1" + reminderTimeStr);
				Log.d("Service Message", "AARMS :: 2" + windowStartTimeStr);
				Date userDate = new Date();
				DateFormat dateWithoutTime = new SimpleDateFormat("yyyyMMdd");

				// The date one minute from now is prefixed: it is the reminder's date, even for a
				// 12:00 AM reminder whose window starts at 11:59 PM the evening before.
				String userDateWithoutTime = dateWithoutTime.format(new Date(userDate
						.getTime() + 60 * 1000));
				String reminderDateStr = userDateWithoutTime + ' '
						+ reminderTimeStr;
				Date reminderDate = new SimpleDateFormat("yyyyMMdd h:mm a")
						.parse(reminderDateStr);

				String windowStartDateStr = userDateWithoutTime + ' '
						+ windowStartTimeStr;
				Date windowStartDate = new SimpleDateFormat("yyyyMMdd h:mm a")
						.parse(windowStartDateStr);

				// The window runs from windowStartDate up to but not including reminderDate. For a
				// 9:00 PM reminder, a run at 8:59:30 PM qualifies and one at 9:00:00 PM does not.
				if (userDate.compareTo(reminderDate) < 0
						&& userDate.compareTo(windowStartDate) >= 0) {
					Calendar prevdate = Calendar.getInstance();
					Calendar currentdate = (Calendar) prevdate.clone();
					String[] token = str.split("/");
					prevdate.set(Integer.parseInt(token[2]),
							Integer.parseInt(token[1]) - 1,
							Integer.parseInt(token[0]));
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
					// Days from today to the predicted next start, which is the stored start plus
					// the cycle length; negative once the prediction has passed.
					int daysincount = daysBetween(currentdate.getTime(),
							prevdate.getTime());

					int n_length = 5;
					dbAdapter.open();
					String notificationlength = dbAdapter
							.Selectnotificationlength();
					dbAdapter.close();

					// Lead time in days; when none is stored, defaults are inserted and 5 is used.
					if (notificationlength == "") {
						dbAdapter.open();
						int a = dbAdapter.insertcycle(28, 5, 5);
						dbAdapter.close();
						if (a >= 0) {
							n_length = 5;
						}
					} else {
						n_length = Integer.parseInt(notificationlength);
					}
					dbAdapter.close();

					// A negative count, meaning the prediction has passed, also satisfies this
					// test. With a lead of 5, 3 days left notifies and 6 does not.
					if (daysincount <= n_length) {

						NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
								this).setSmallIcon(R.drawable.a)
								.setContentTitle("Period").setContentText(
										"Happened!");
						Intent resultIntent = new Intent(this,
								NotificationActivity.class);
						// The stack built from NotificationActivity's declared parent makes Back
						// from the opened notification lead into the app.
						TaskStackBuilder stackBuilder = TaskStackBuilder
								.create(this);
						stackBuilder.addParentStack(NotificationActivity.class);
						stackBuilder.addNextIntent(resultIntent);
						PendingIntent resultPendingIntent = stackBuilder
								.getPendingIntent(0,
										PendingIntent.FLAG_UPDATE_CURRENT);
						Uri alarmSound = RingtoneManager
								.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
						mBuilder.setSound(alarmSound);
						mBuilder.setContentIntent(resultPendingIntent);
						NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						// A fixed id makes each new notification replace the earlier one instead
						// of adding another.
						int mId = 1;
						mBuilder.setAutoCancel(true);
						mNotificationManager.notify(mId, mBuilder.build());

					}

				}
			} catch (Exception e) {
				// Any parse or database failure ends this run without a notification; the next
				// start tries again.
				Log.e("Service Message", "Reminder skipped", e);
			}
		}
	}

	public int daysBetween(Date d1, Date d2) {
		return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
	}

	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}
}
