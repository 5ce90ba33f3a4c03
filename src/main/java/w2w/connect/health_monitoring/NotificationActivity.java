/*
 * Asks whether a cycle started today; on yes a date picker opens and the chosen day is saved as
 * day/month/year text through DbaAdapter, then the app returns to MainActivity, as it also does on
 * no. The stored cycle length is read first, and when none is stored the defaults (28, 5, 5) are
 * inserted. Each database step opens the adapter and closes it again around its own calls.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

public class NotificationActivity  extends Activity{
	

	/**
	 * Static, so shared by every instance; a yes click sets it to 0 and the first save sets it to
	 * 1, so the save block runs only while it is 0.
	 */
	static int count1 = 0;
	int cday ;
	int cmonth ;
	int cyear ;
	Calendar c = Calendar.getInstance();
	DbaAdapter dbAdapter;
	

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener(){
		@Override
		public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth){

			cday = dayOfMonth;
			// DatePicker months start at 0, so one is added for the stored text and taken off
			// again when the Calendar is set.
			cmonth = monthOfYear+1;
			cyear = year;
			
			Calendar prevdate = Calendar.getInstance();
			Calendar currentdate = Calendar.getInstance();
			prevdate.set(cyear, cmonth - 1, cday);
			dbAdapter.open();
			String defaultcycle = dbAdapter.Selectdefaultcycle();
			dbAdapter.close();
	    	if(defaultcycle == ""){
	    		dbAdapter.open();
	    		int inserted = dbAdapter.insertcycle(28, 5, 5);
	    		dbAdapter.close();
	    		if(inserted >= 0){
	    			prevdate.add(prevdate.DATE,28);
	    		}
	    	} 
	    	else{
	    		prevdate.add(prevdate.DATE,Integer.parseInt(defaultcycle));
	    	}
	    	currentdate.set(currentdate.get(Calendar.YEAR), currentdate.get(Calendar.MONTH),currentdate.get(Calendar.DATE));
			// Nothing is zero padded, so day 5 of month 3 gives "5/3/" followed by the four-digit
			// year.
			String predicted_date = cday+"/"+cmonth+"/"+cyear;
			dbAdapter.open();
			if(count1 == 0){
			int inserted=	dbAdapter.insertpredicted_date_record_table(predicted_date);
			// Once the record insert succeeds, the same text is written to id 1 through update;
			// the insert result, not the update result, decides which toast appears.
			int id = 1;
			if(inserted >= 0){
				
				dbAdapter.update(id,predicted_date);
				Toast.makeText(getApplicationContext(), "data saved", Toast.LENGTH_LONG).show();
        		
			}
			else{
				
				Toast.makeText(getApplicationContext(), "data not saved", Toast.LENGTH_LONG).show();
				
			}
			count1 = 1;
		}
			dbAdapter.close();
			Intent intent = new Intent(NotificationActivity.this, MainActivity.class);	
			startActivity(intent);

		}

	};

	
public int daysBetween(Date d1, Date d2){
	         // The millisecond difference is divided by 86,400,000 and truncated toward zero, e.g.
	         // 36 hours (129,600,000 ms) gives 1; a d1 later than d2 gives a negative count.
	         return (int)((d2.getTime() - d1.getTime())/ (1000 * 60 * 60 * 24));
	    }

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
	dbAdapter = new DbaAdapter(getApplicationContext());
    setContentView(R.layout.activity_notification);
    TextView displaynotify = (TextView) findViewById(R.id.notify);
    displaynotify.setText("Did your cycle started today?");
    Button btn_yes = (Button) findViewById(R.id.btn_yes);
    btn_yes.setOnClickListener(new View.OnClickListener(){
    	public void onClick(View arg0){
    		// The picker opens on the date held in c, taken when the activity instance was
    		// created.
    		new DatePickerDialog(NotificationActivity.this,dateSetListener,c.get(c.YEAR),c.get(c.MONTH),c.get(c.DAY_OF_MONTH)).show();
    		
    		// Runs right after show() and before the user picks, so the coming onDateSet sees 0.
    		count1 = 0;
    	}
    });
   
     
    Button btn_no = (Button) findViewById(R.id.btn_no);
    btn_no.setOnClickListener(new View.OnClickListener(){
    	public void onClick(View v){
    		
    		Intent intent = new Intent(NotificationActivity.this, MainActivity.class);
    		startActivity(intent);
    	}
    });
    
   
}




@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
}

   public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.action_settings:
	            Intent intent = new Intent(this, ImageTextListBaseAdapterActivity.class);
				startActivity(intent);
	 
	            // Each handled item returns true so handling stops here; unknown ids go to the
	            // base class.
	            return true;
	        	
	        case R.id.action_log:
		            Intent log_intent = new Intent(this, LogActivity.class);
					startActivity(log_intent);
		 
		            return true;
	            
	        	
	        case R.id.action_calendar:
	            newCalendar();
	            return true;
	           
	        case R.id.action_tips:
	            Intent tip_intent = new Intent(this, ListActivity.class);
				startActivity(tip_intent);
	            
	            return true;
	 
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}

public void newCalendar(){
	Intent intent = new Intent(this, SampleTimesSquareActivity.class);
	startActivity(intent);
	
}
}
