/*
 * Asks for the passcode a second time on a NumbPad with hidden input and compares it with the
 * "Passcode" extra from the launching intent. On a match it reads the stored login record and then
 * either inserts the passcode or updates row 1, showing a toast either way. Every outcome,
 * including a mismatch or cancel, opens ImageTextListBaseAdapterActivity and finishes this
 * activity.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class RePasscode extends Activity 
{
	DbaAdapter dbAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		NumbPad np = new NumbPad();
		np.setAdditionalText("Re-enter new passcode");

		np.show(this, "Pin is Required!", NumbPad.HIDE_INPUT,
				new NumbPad.numbPadInterface() {

					@Override
					public String numPadInputValue(String value) {
						Intent pintent = getIntent();
						String Passcode = pintent.getExtras().getString("Passcode");
						
						// The comparison is exact string equality, so leading zeros and length
						// both count.
						if(value.equals(Passcode))
						{
							dbAdapter = new DbaAdapter(getApplicationContext());
							dbAdapter.open();
							String str = dbAdapter.GetUserNameAndPassword();
							dbAdapter.close();
							if (str == "")
							{
							dbAdapter.open();
							dbAdapter.insertintologin_table(value);
							dbAdapter.close();
							Toast.makeText(getApplicationContext(), "Passcode set sucessfully", Toast.LENGTH_LONG).show();
							}
							else
							{
							dbAdapter.open();
							// Overwrites the record with id 1 instead of adding another login row.
							dbAdapter.updatedelogin_table(1,value);
							dbAdapter.close();
							Toast.makeText(getApplicationContext(), "Passcode updated sucessfully", Toast.LENGTH_LONG).show();
							}
							Intent intent = new Intent(RePasscode.this, ImageTextListBaseAdapterActivity.class);
				    		startActivity(intent);
				    		finish();
						}
						else
						{
							
							Toast.makeText(getApplicationContext(), "Passcode Missmatch Please Try Again", Toast.LENGTH_LONG).show();
							// A mismatch does not let the user retry here: nothing is saved and
							// the user goes back to the list screen.
							Intent intent = new Intent(RePasscode.this, ImageTextListBaseAdapterActivity.class);
				    		startActivity(intent);
				    		finish();
						}
						
						return null;
					}

					@Override
					public String numPadCanceled() {
						Intent intent = new Intent(RePasscode.this, ImageTextListBaseAdapterActivity.class);
			    		startActivity(intent);
			    		finish();
						return null;
					}
				});
	}

	
}
