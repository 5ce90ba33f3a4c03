/*
 * Shows how many days ahead and at what time notifications start, using cycle values read through
 * DbaAdapter and inserting the defaults (28, 5, 5) when none are stored. One button opens
 * NotificationPickNumber for the day count. The other parses the stored time into hour and minute
 * and opens a TimePickerDialog. onTimeSet saves the new time as 12-hour text and restarts this
 * activity so the message is read again.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class NotificationClass extends Activity{
	
	Calendar c = Calendar.getInstance();
	/**
	 * 24-hour values shared by the time button, onCreateDialog and the time listener; they start
	 * at 0 in each new instance.
	 */
	private int hour;
	private int minute;
	static final int TIME_DIALOG_ID = 1111;
	public Button btnClick;
	DbaAdapter dbAdapter;
	

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
	dbAdapter = new DbaAdapter(getApplicationContext());
    setContentView(R.layout.notification_layout);
    final Button button_days = (Button) this.findViewById(R.id.button_days);
    final TextView displaymsz = (TextView) findViewById(R.id.displaymsz);
    dbAdapter.open();
	String notificationlength = dbAdapter.Selectnotificationlength();
	dbAdapter.close();
    	if(notificationlength == ""){
    		dbAdapter.open();
    		int inserted = dbAdapter.insertcycle(28, 5, 5);
    		dbAdapter.close();
    		if(inserted >= 0){
    			// The text matches the defaults just inserted and the 7:00 that the time button
    			// uses when no time is stored.
    			displaymsz.setText("Yor notification will start before 5 days at 7:00 AM");
    		}
    	}
    	else{
    		dbAdapter.open();
    		String time = dbAdapter.Selecttime();
    		dbAdapter.close();
    		displaymsz.setText("Your notification will start before "+notificationlength+" days at "+time);
    	}
   
    	button_days.setOnClickListener(new View.OnClickListener(){
    		public void onClick(View arg0){

    	
    			Intent intent = new Intent(NotificationClass.this, NotificationPickNumber.class);
    			
    			startActivity(intent);
    		}
    	});

    	final Button button_time = (Button) this.findViewById(R.id.button_time);
    	button_time.setOnClickListener(new View.OnClickListener(){
	    	public void onClick(View arg0){
	    		dbAdapter.open();
	    		String time = dbAdapter.Selecttime();
	    		dbAdapter.close();
	    		if(time == ""){
	    			dbAdapter.open();
		    		int inserted = dbAdapter.insertcycle(28, 5, 5);
		    		dbAdapter.close();
		    		if(inserted >= 0){
		    			
		    			// If that insert fails, hour and minute keep their earlier values, which
		    			// are 0 in a fresh instance.
		    			hour = 7;
		    			minute = 0;
		    		}
		    		}
	    		else{
	    		
	    		// For "1:05 PM" the tokens are "1" and "05 PM", then "05" and "PM", giving minute
	    		// 5 and hour 1 raised to 13; "12:30 AM" gives hour 0.
	    		String[] tokens = time.split(":");
	    		String[] tokens1 = tokens[1].split(" ");
	    		hour = Integer.parseInt(tokens[0]);
	    		minute = Integer.parseInt(tokens1[0]);
	    		// stored time is in 12-hour form, convert back to 24-hour
	    		if(tokens1.length > 1){
	    			if(tokens1[1].equals("PM") && hour != 12){
	    				hour += 12;
	    			}
	    			else if(tokens1[1].equals("AM") && hour == 12){
	    				hour = 0;
	    			}
	    		}
	    		}
	    		dbAdapter.close();
	    	
	    	// Opens the time picker set to the time just read.
	    	showDialog(TIME_DIALOG_ID);
	    	}
	    	
	    	
	    	});

}
public void addButtonClickListener() {
	  
	  btnClick = (Button) findViewById(R.id.button_time);
	  btnClick.setOnClickListener(new View.OnClickListener() {
 
	   @Override
	   public void onClick(View v) {
	 
	    showDialog(TIME_DIALOG_ID);
	   }
	});
}
protected Dialog onCreateDialog(int id)
{
 switch(id)
 {
  case TIME_DIALOG_ID:
   // Android calls this only on the first showDialog with this id in an instance, so the picker
   // starts at the hour and minute held at that moment; false selects the 12-hour display.
   return new TimePickerDialog(this, timePickerListener, hour, minute,false);
 }
 return null;
}
private static String utilTime(int value){
	if (value < 10){
	return "0" + String.valueOf(value);
	} 
	else{
	return String.valueOf(value);
	}
}
private TimePickerDialog.OnTimeSetListener timePickerListener 
= new TimePickerDialog.OnTimeSetListener() {
	
	public void onTimeSet(TimePicker view, int h, int min) {
	hour = h;
	minute = min;

	updateTime(hour, minute);
	// Starting a fresh copy and finishing this one reruns onCreate, so the message shows the saved
	// time and the next picker is built anew.
	Intent intent = new Intent(NotificationClass.this, NotificationClass.class);
	startActivity(intent);
	NotificationClass.this.finish();
	}
	};
	// Saves the time as "h:mm AM/PM" in the cycle table
	private void updateTime(int hours, int mins){
				 
	 String timeSet = "";
	 // For 13:05, hours becomes 1 with PM and minutes "05", giving "1:05 PM"; 0:30 gives "12:30
	 // AM" and 12:00 gives "12:00 PM".
	 if (hours > 12) {
	  hours -= 12;
	  timeSet = "PM";
	 } else if (hours == 0) {
	  hours += 12;
	  timeSet = "AM";
	 } else if (hours == 12)
	  timeSet = "PM";
	 else
	  timeSet = "AM";
	 
	 String minutes = "";
	 if (mins < 10)
	  minutes = "0" + mins;
	 else
	  minutes = String.valueOf(mins);
	 
	 String aTime = hours + ":" + minutes + " " + timeSet;
	 dbAdapter.open();
	 // Written to id 1; the result of updatetime is not checked.
	 dbAdapter.updatetime(1, aTime);
	 dbAdapter.close();
	 }


	
}
