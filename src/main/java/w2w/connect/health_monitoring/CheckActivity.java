/*
 * Gates entry to the app behind a passcode read from the local database. When one is stored, a
 * number pad with hidden input asks for it. A match opens MainActivity; a mismatch or a cancel
 * shows a toast and starts a fresh copy of this activity so the prompt comes back. With no stored
 * passcode it goes straight to MainActivity, and in every path this activity finishes itself.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class CheckActivity extends Activity {
	
	DbaAdapter dbAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
	 	dbAdapter = new DbaAdapter(getApplicationContext());
		// Holds the second column of the last login_table row, or an empty string when there are
		// no rows or the query fails.
		final String passcode = dbAdapter.GetUserNameAndPassword(); 
		if (passcode != "") {
		NumbPad np = new NumbPad();
		np.setAdditionalText("Enter your passcode");
		np.show(this, "Pin is Required!", NumbPad.HIDE_INPUT, new NumbPad.numbPadInterface() {

			public String numPadInputValue(String value) {
					
				if (value.equals(passcode)) {
					Intent intent = new Intent(CheckActivity.this, MainActivity.class);
	    	        startActivity(intent);	    	 
	    	        finish();	     
				}
				else {
					Toast.makeText(getApplicationContext(), "Incorrect passcode", Toast.LENGTH_LONG).show();
					// Each failed attempt launches a new CheckActivity and finishes this one,
					// rather than showing the pad again in place.
					Intent intent = new Intent(CheckActivity.this,  CheckActivity.class);
					startActivity(intent);
	    	        finish();	    
				}
					
				return null;
					
		        }
			
				public String numPadCanceled() {
					Toast.makeText(getApplicationContext(), "Please enter your passcode", Toast.LENGTH_LONG).show();	
					Intent intent = new Intent(CheckActivity.this,  CheckActivity.class);
					startActivity(intent);
	    	        finish();	  
						
					return null;		    
					}
			});
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
