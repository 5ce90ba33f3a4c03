/*
 * Shows a digit-entry AlertDialog and reports the result through numbPadInterface. show inflates
 * the layout and wires the ten digit buttons, clear and backspace to setValue, which keeps the
 * value string and the promptValue text in step. OK passes the current value to numPadInputValue,
 * and Cancel or a back-press cancel both call numPadCanceled. setAdditionalText must be called
 * before show, because show copies that text into promptText only once.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog with a number pad on passwordlayout. OK hands the typed digits to numPadInputValue;
 * Cancel and Back call numPadCanceled.
 */
public class NumbPad {

	/**
	 * Tested with a bitwise AND in show, so any flags value with this bit set masks the input.
	 */
	public static final int HIDE_INPUT = 1;

	public interface numbPadInterface {
		String numPadInputValue(String value);

		String numPadCanceled();
	}

	private String additionalText = "";
	/**
	 * show never resets this, so a second show on the same instance starts from the digits already
	 * typed.
	 */
	private String value = "";
	private TextView promptValue;

	public void setAdditionalText(String text) {
		additionalText = text;
	}

	public void show(Activity activity, String title, int flags,
			final numbPadInterface callback) {
		View layout = activity.getLayoutInflater().inflate(R.layout.passwordlayout, null);
		((TextView) layout.findViewById(R.id.promptText)).setText(additionalText);
		promptValue = (TextView) layout.findViewById(R.id.promptValue);
		if ((flags & HIDE_INPUT) != 0) {
			promptValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		int[] digits = { R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
				R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9 };
		// The index is the digit, so digits must list button0 to button9 in order: button7 appends
		// "7".
		for (int i = 0; i < digits.length; i++) {
			// A final copy of the loop index, so each listener keeps its own digit.
			final String digit = Integer.toString(i);
			layout.findViewById(digits[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					setValue(value + digit);
				}
			});
		}
		layout.findViewById(R.id.buttonC).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setValue("");
			}
		});
		layout.findViewById(R.id.buttonBackspace).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Backspace on an empty entry does nothing instead of throwing from substring.
				if (value.length() > 0) {
					setValue(value.substring(0, value.length() - 1));
				}
			}
		});
		new AlertDialog.Builder(activity).setTitle(title).setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.numPadInputValue(value);
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.numPadCanceled();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						callback.numPadCanceled();
					}
				}).show();
	}

	/**
	 * The only way value changes, so the digits on screen are always exactly what OK hands to the
	 * callback.
	 */
	private void setValue(String newValue) {
		value = newValue;
		promptValue.setText(value);
	}
}
