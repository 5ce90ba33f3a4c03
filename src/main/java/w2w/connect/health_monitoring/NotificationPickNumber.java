/*
 * Lets the user pick 0 to 10 days of warning. The picker starts at the stored notification length,
 * or at 5 after the defaults (28, 5, 5) are inserted. The pick is saved to id 1 when the button is
 * pressed. Back returns to NotificationClass instead of the default back behaviour.
 */
package w2w.connect.health_monitoring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

public class NotificationPickNumber extends Activity{
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.numberpicker);
       dbAdapter = new DbaAdapter(getApplicationContext());
       TextView cyclemessage = (TextView) findViewById(R.id.cyclemessage);
       cyclemessage.setText("Set no. of days before to get alert");
       // Entry i holds the text of i, so nums[np.getValue()] parsed back equals the picker value.
       final String[] nums = new String[11];
   	for (int i=0; i<nums.length; i++){
   		nums[i] = Integer.toString(i);
   	}
       final NumberPicker np = (NumberPicker) findViewById(R.id.np);
       np.setMaxValue(10);
       np.setMinValue(0);
       np.setWrapSelectorWheel(false);
       dbAdapter.open();
   		String notificationlength = dbAdapter.Selectnotificationlength();
   		dbAdapter.close();
       	if(notificationlength == ""){
       		dbAdapter.open();
       		int inserted = dbAdapter.insertcycle(28, 5, 5);
       		dbAdapter.close();
       		if(inserted >= 0){
       			np.setValue(5);
       		}
       	}
       	else{
       		// With wrapping turned off, NumberPicker clamps a stored value outside 0 to 10 to the
       		// nearest end of that range.
       		np.setValue(Integer.parseInt(notificationlength));
       	}

dbAdapter.close();
       
      
       
       Button button = (Button) this.findViewById(R.id.button);
       button.setOnClickListener(new View.OnClickListener(){
    	   public void onClick(View v){
    		   dbAdapter.open();
       				int res = dbAdapter.updatenotificationlength(1, Integer.parseInt(nums[np.getValue()]));
       				dbAdapter.close();
    		  // The toast appears only when exactly one row is updated; any other count shows
    		  // nothing.
    		  if(res == 1){
              	 Toast.makeText(getApplicationContext(), "data updated", Toast.LENGTH_LONG).show();
              	
    		  }
    		  
    	   }
       });

}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    Intent intent = new Intent(NotificationPickNumber.this, NotificationClass.class);
  		// With CLEAR_TOP and the standard launch mode, an existing NotificationClass and
  		// everything above it, this activity included, are closed and a new one is created, so its
  		// onCreate reads the length saved here.
  		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  		
  		startActivity(intent);
	        // Returning true consumes the key, so the default finish on back does not also run.
	        return true;
	    }

	    return super.onKeyDown(keyCode, event);
	}
	


	DbaAdapter dbAdapter;
}
