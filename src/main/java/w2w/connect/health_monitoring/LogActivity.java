package w2w.connect.health_monitoring;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/**
 * Shows the recorded start dates, newest first, each with the number of days between it and the
 * next older date.
 */
public class LogActivity extends Activity {
	
	ListView lv;
	static int count = 0;
	SqlHandler sqlHandler;
	public ArrayList<Integer> noOfDays = new ArrayList<Integer>();
	ArrayList<Date> date = new ArrayList<Date>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_log);
		
		lv = (ListView) findViewById(R.id.lv_custom_list);		

		sqlHandler = new SqlHandler(this);
		/***** Get Predicted Date records from SQLite DB ****/
		ArrayList<PredictedDateItems> predicteddateList = new ArrayList<PredictedDateItems>();
		predicteddateList.clear();
		String query = "SELECT * FROM predicted_date_record_table  ;";
		Cursor c1 = sqlHandler.selectQuery(query);

		if (c1 != null && c1.moveToFirst()) {

			do {
				PredictedDateItems predictedDateItems = new PredictedDateItems();
				predictedDateItems.setSlno(c1.getString(c1.getColumnIndex("_id")));
				predictedDateItems.setDate(c1.getString(c1.getColumnIndex("predicted_date")));
				predicteddateList.add(predictedDateItems);
			} while (c1.moveToNext());
		}
		if (c1 != null) {
			c1.close();
		}
		
		final int n = predicteddateList.size();
		for (int i =0; i< n; i++)
		{
			// Records are "day/month/year" text without padding, as MainActivity writes them. For
			// example, "5/3/2014" gives day 5, month index 2 and year field 114.
			String[] token1 = predicteddateList.get(i).getDate().split("/");
			// Date(int, int, int) expects the year minus 1900
			date.add(new Date(Integer.parseInt(token1[2])-1900,Integer.parseInt(token1[1])-1,Integer.parseInt(token1[0])));
		}
		// Sorting ascending and then reversing puts the most recent date at index 0.
		Collections.sort(date, new Comparator<Date>() {
			public int compare(Date o1, Date o2) {
			return o1.compareTo(o2);
			}
		});
		Collections.reverse(date);
		int m =date.size();
		try {
			final int k = predicteddateList.size();
			int[] arr = new int[1000];
			int avg=0, sum = 0, count=0;
			
			for(int l=0; l<k-1; ++l)		{		
				// date.get(l) is later than date.get(l + 1), so the gap is positive. For example,
				// 1 Mar followed by 29 Mar gives 28. The oldest date has no older one, so it has no gap.
				arr[l]=daysBetween(date.get(l+1), date.get(l));
				for(int i=0;i<k;i++)
				{					 
					 sum+=arr[l];
					 ++count;					 
				}		
				avg=sum/count;		
				TextView TextviewMsz = (TextView) findViewById(R.id.logview);
				TextviewMsz.setText(" Average Cycle :" +avg+ "days");
				noOfDays.add(arr[l]);
			}
		}
		catch(Exception e) {		
			
		}
		
		predicteddateList.clear();
		/***** Set PredictedDateItems into Model to store Addapter  ****/
		for(int j=0; j<=m; ++j) {
			try{				
				PredictedDateItems days = new PredictedDateItems();
				days.setDate(date.get(j).toGMTString());
				days.setdays(noOfDays.get(j).toString());
				predicteddateList.add(days);
				
			}
			catch(Exception e){
				break;
			}
		}
		/***** Set Custom BaseAdapter for ListView  ****/
		PredictedDateAdapter predicteddateListAdapter = new PredictedDateAdapter(
				LogActivity.this, predicteddateList);

		/**** Set Adapter to ListView ****/
		lv.setAdapter(predicteddateListAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case R.id.action_settings:
			Intent intent = new Intent(LogActivity.this,
					ImageTextListBaseAdapterActivity.class);
			startActivity(intent);
			result = true;
			break;
		case R.id.action_calendar:
			newCalendar();
			result = true;
			break;
		case R.id.action_tips:
			Intent intent1 = new Intent(LogActivity.this,
					ListActivity.class);
			startActivity(intent1);
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}
	
	public void newCalendar() {

		Intent intent = new Intent(LogActivity.this,
				SampleTimesSquareActivity.class);
		startActivity(intent);

	}
	/**
	 * Counts whole days from d1 to d2, rounded to the nearest day so that an hour lost or gained to
	 * daylight saving does not count. The result is negative when d2 is earlier.
	 */
	public int daysBetween(Date d1, Date d2) {
		return (int) Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24));
	}
}
