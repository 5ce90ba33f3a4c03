/*
 * Lets the user pick the number of days in a period, 0 to 15, on the shared number picker layout
 * and saves the choice into the cycle_table row with _id 1. When no period length is stored, it
 * inserts the default cycle row (28, 5, 5) and starts the picker at 5. Otherwise it starts at the
 * stored value.
 */
package w2w.connect.health_monitoring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

public class LengthPickNumber extends Activity {
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberpicker);
		
		dbAdapter = new DbaAdapter(getApplicationContext());
		
		TextView w=(TextView) findViewById(R.id.cyclemessage);
		w.setText("Set no. of days in period");
		// Sixteen labels, "0" to "15", so a picker position equals the day count it shows.
		String[] nums = new String[16];
		
			for(int i=0; i<nums.length; i++)
			nums[i] = Integer.toString(i);
			
			
			final NumberPicker np = (NumberPicker) findViewById(R.id.np);
			np.setMaxValue(15);
			np.setMinValue(0);
			np.setWrapSelectorWheel(false);
			np.setDisplayedValues( nums );
			
			dbAdapter.open();
			String periodlength = dbAdapter.Selectperiodlength();
			dbAdapter.close();
			
            if (periodlength == "") {
                dbAdapter.open();
				// Writes the whole default row, not just the period length, and presets 5 only
				// when insert reports a row id of 0 or more.
				int val = dbAdapter.insertcycle(28,5,5);
				if(val>=0)
				{
				  np.setValue(5);
				}
				
				dbAdapter.close();
           
            }
                
            else {
				np.setValue(Integer.parseInt(periodlength));
				
				}
            
			Button button = (Button) findViewById(R.id.button);
			button.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {	
						dbAdapter.open();
					    // The position maps back through its label: position 7 gives nums[7] =
					    // "7", and 7 is saved.
					    int res = dbAdapter.updateperiodlength(1,Integer.parseInt(nums[np.getValue()]));
					    dbAdapter.close();
						if(res==1)
						{
							Toast.makeText(getApplicationContext(), "data updated", Toast.LENGTH_LONG).show();
						}
				    
					}
			});
	}
	
	 DbaAdapter dbAdapter;
}
