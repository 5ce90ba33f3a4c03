/*
 * Tests the launcher's passcode gate, and setting or changing the passcode through settings and
 * RePasscode. With no login row, the launcher goes straight to MainActivity. With one, it shows a
 * masked NumbPad: the right code goes home, and a wrong code, Cancel or Back restarts
 * CheckActivity.
 */
package w2w.connect.health_monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class StartAndPasscodeTest extends AppTest {

	@Test
	public void launcherOpensHomeWithoutPasscode() throws Exception {
		launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		next(MainActivity.class);
	}

	@Test
	public void lockOpensHomeOnlyForTheRightPasscode() throws Exception {
		db.open();
		// Storing a passcode turns the lock on for the next launch.
		db.insertintologin_table("1234");
		db.close();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

		Activity check = launch(start);
		AlertDialog pad = (AlertDialog) dialog();
		assertEquals("Pin is Required!", shadowOf(pad).getTitle().toString());
		assertEquals("Enter your passcode", text(pad, R.id.promptText));
		TextView entry = (TextView) pad.findViewById(R.id.promptValue);
		assertTrue(entry.getTransformationMethod() instanceof PasswordTransformationMethod);
		// 9, clear, 5, backspace must leave the entry empty, which checks that both clear and
		// backspace update the display.
		tap(pad.findViewById(R.id.button9));
		tap(pad.findViewById(R.id.buttonC));
		tap(pad.findViewById(R.id.button5));
		tap(pad.findViewById(R.id.buttonBackspace));
		assertEquals("", entry.getText().toString());
		numbPad("1234", AlertDialog.BUTTON_POSITIVE);
		next(MainActivity.class);
		// A correct code starts MainActivity and finishes the lock screen.
		assertTrue(check.isFinishing());

		launch(start);
		// A wrong code shows a toast and restarts CheckActivity, so the lock stays in place.
		numbPad("4321", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Incorrect passcode", toast());
		next(CheckActivity.class);

		launch(start);
		numbPad("", AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Please enter your passcode", toast());
		next(CheckActivity.class);

		launch(start);
		// Back goes through the dialog's cancel listener, the same path as Cancel.
		dialog().onBackPressed();
		idle();
		next(CheckActivity.class);
	}

	/** Settings' Passcode row, then RePasscode; returns the settings screen it goes back to. */
	Activity setPasscode(Activity settings, String first, String again) throws Exception {
		((ListView) settings.findViewById(R.id.list1)).performItemClick(null, 4, 4);
		// Position 4 is the Passcode row, past the end of SCREENS, so this pad comes from settings
		// itself.
		numbPad(first, AlertDialog.BUTTON_POSITIVE);
		Intent repeat = next(RePasscode.class);
		// The first entry reaches RePasscode as the "Passcode" extra.
		assertEquals(first, repeat.getStringExtra("Passcode"));
		launch(repeat);
		assertEquals("Re-enter new passcode", text(dialog(), R.id.promptText));
		numbPad(again, AlertDialog.BUTTON_POSITIVE);
		// RePasscode returns to a fresh settings screen whether or not the two entries match.
		return launch(next(ImageTextListBaseAdapterActivity.class));
	}

	@Test
	public void passcodeIsSetThenChangedAndAMismatchSavesNothing() throws Exception {
		Activity settings = open(home(), R.id.action_settings, ImageTextListBaseAdapterActivity.class);

		settings = setPasscode(settings, "1234", "1234");
		assertEquals("Passcode set sucessfully", toast());
		// The first match inserts the code; the second below replaces it.
		assertEquals("1234", db.GetUserNameAndPassword());

		settings = setPasscode(settings, "5678", "5678");
		assertEquals("Passcode updated sucessfully", toast());
		assertEquals("5678", db.GetUserNameAndPassword());

		settings = setPasscode(settings, "1111", "2222");
		assertEquals("Passcode Missmatch Please Try Again", toast());
		// A mismatch leaves the stored code at 5678.
		assertEquals("5678", db.GetUserNameAndPassword());

		((ListView) settings.findViewById(R.id.list1)).performItemClick(null, 4, 4);
		// Cancel on the first pad starts nothing and keeps settings open.
		numbPad("", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(null, shadowOf(app).getNextStartedActivity());
		assertTrue(!settings.isFinishing());

		// Cancel on the repeat pad still returns to settings and finishes RePasscode.
		Activity repeat = launch(new Intent(app, RePasscode.class).putExtra("Passcode", "1"));
		numbPad("", AlertDialog.BUTTON_NEGATIVE);
		next(ImageTextListBaseAdapterActivity.class);
		assertTrue(repeat.isFinishing());
	}
}
