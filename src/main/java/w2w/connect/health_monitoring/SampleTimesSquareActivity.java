/*
 * Shows a CalendarPickerView that spans from one year back to one year ahead, with two views of
 * the stored cycle data. Multi mode marks every date returned by SelectPredictedRecord. Range mode
 * selects a span that begins one cycle length after the date from Select and lasts the period
 * length. The two buttons enable each other, so only the mode that is not on screen can be picked,
 * and each click reads the database again and re-initialises the calendar.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SampleTimesSquareActivity extends Activity {
  private static final String TAG = "SampleTimesSquareActivity";

  private CalendarPickerView calendar;
  private CalendarPickerView dialogView;
  private AlertDialog theDialog;
  
  DbaAdapter dbAdapter ;
  
  /**
   * Holds the dd/MM/yyyy strings read on create and again on each multi click.
   */
  ArrayList<String> predicteddate;
  

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sample_calendar_picker);
    
    dbAdapter = new DbaAdapter(getApplicationContext());
    
    Button multi = (Button) findViewById(R.id.button_multi);
    Button range = (Button) findViewById(R.id.button_range);

    // Both bounds are computed once here and captured by the click handlers, so the window does
    // not move while the activity lives.
    final Calendar nextYear = Calendar.getInstance();
    
    nextYear.add(Calendar.YEAR, 1);

    final Calendar lastYear = Calendar.getInstance();
    lastYear.add(Calendar.YEAR, -1);

    calendar = (CalendarPickerView) findViewById(R.id.calendar_view); 
    
    // The screen starts in multi mode, so that button is disabled and only range can be chosen.
    multi.setEnabled(false);
    range.setEnabled(true);
    
    // Stored dates are in dd/MM/yyyy form
    predicteddate = dbAdapter.SelectPredictedRecord();
    ArrayList<Date> dates = new ArrayList<Date>();
    
    
    for (String str : predicteddate)
    {
    	final	Calendar cr = Calendar.getInstance();
    	String[] tokens = str.split("/");
    	// The tokens are day, month and year. Calendar months start at zero, so a month token of 3
    	// becomes 2 (March), and the time of day stays at the current time.
    	cr.set(Integer.parseInt(tokens[2]),Integer.parseInt(tokens[1])-1,Integer.parseInt(tokens[0]));
    	Date date = cr.getTime();	
    	dates.add(date);	
    }
   
    calendar.init(lastYear.getTime(), nextYear.getTime())
        .inMode(CalendarPickerView.SelectionMode.MULTIPLE) // set the mode here
        .withSelectedDates(dates);

    multi.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        multi.setEnabled(false);
        range.setEnabled(true);
        
        // Reads the records again so that dates stored since creation also appear.
        predicteddate = dbAdapter.SelectPredictedRecord();
        ArrayList<Date> dates = new ArrayList<Date>();
        
        for (String str : predicteddate)
        {
        	final	Calendar c = Calendar.getInstance();
        	String[] tokens = str.split("/");
        	c.set(Integer.parseInt(tokens[2]),Integer.parseInt(tokens[1])-1,Integer.parseInt(tokens[0]));
        	Date date = c.getTime();
        	
        	dates.add(date);
        	
        }
       
        calendar.init(lastYear.getTime(), nextYear.getTime())
            .inMode(CalendarPickerView.SelectionMode.MULTIPLE) // set the mode here
            .withSelectedDates(dates);
      }
    });

    range.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        multi.setEnabled(true);
        range.setEnabled(false);
       
        // Parsed the same way as the predicted dates, this date is the base that the range is
        // counted from.
        String str = dbAdapter.Select();
        final	Calendar c = Calendar.getInstance();
    	String[] tokens = str.split("/");
    	c.set(Integer.parseInt(tokens[2]),Integer.parseInt(tokens[1])-1,Integer.parseInt(tokens[0]));
        ArrayList<Date> dates = new ArrayList<Date>();
        dbAdapter.open();
	    String defaultcycle = dbAdapter.Selectdefaultcycle();
	    dbAdapter.close();
	    // No cycle stored yet: store the defaults (28-day cycle, 5-day period)
	    if(defaultcycle == "")
	    {
	    	dbAdapter.open();
	    	int retval = dbAdapter.insertcycle(28,5,5);
	    	dbAdapter.close();
	    	// The date moves forward only when the insert returns a non-negative result; otherwise
	    	// the range starts on the base date itself.
	    	if(retval >= 0)
	    	{
	    		c.add(Calendar.DATE, 28);
	    	}
	    }
	    else
	    {
	    	// The range start is the base date plus the stored cycle length, for example base plus
	    	// 28 days.
	    	c.add(Calendar.DATE, Integer.parseInt(defaultcycle));
	    }
        Date enddate = c.getTime();
        dates.add(enddate);
        
        dbAdapter.open();
        String periodlength = dbAdapter.Selectperiodlength();
        dbAdapter.close();
        
        if(periodlength == "")
	    {
	    	dbAdapter.open();
	    	int retval = dbAdapter.insertcycle(28,5,5);
	    	dbAdapter.close();
	    	if(retval >= 0)
	    	{
	    		// Adds the period length minus one (5 - 1 = 4), because the start day already
	    		// counts as the first day of the period.
	    		c.add(Calendar.DATE, 4);
	    	}
	    }
        else
        {
        	// With a period of 5, start + 4 is the fifth day, so the inclusive range covers
        	// exactly 5 days.
        	c.add(Calendar.DATE, Integer.parseInt(periodlength)-1);
        }
        // The list holds exactly two dates, start then end, in that order.
        dates.add(c.getTime());
       
        calendar.init(lastYear.getTime(), nextYear.getTime())
            .inMode(CalendarPickerView.SelectionMode.RANGE) // set the mode here
            .withSelectedDates(dates);
      }
    });
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    // If the dialog is showing, then we need to unfixed its dimens before the config
    // change and refix it after the change, so it can be measured correctly.
    boolean dialogShowing = theDialog != null && theDialog.isShowing();
    if (dialogShowing) {
      dialogView.unfixDialogDimens();
    }
    super.onConfigurationChanged(newConfig);
    if (dialogShowing) {
      // Posting defers the refix until the current message finishes, after the new configuration
      // has been applied.
      dialogView.post(new Runnable() {
        @Override public void run() {
          dialogView.fixDialogDimens();
        }
      });
    }
  }
}
