/*
 * Feeds a list view from a list of PredictedDateItems, one row per item showing its reformatted
 * date and its days text. A row view is inflated only when no old convertView is passed in for
 * reuse.
 */
package w2w.connect.health_monitoring;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PredictedDateAdapter  extends BaseAdapter{
	Context context;
	ArrayList<PredictedDateItems> predicteddateList;
	
	public PredictedDateAdapter(Context context,ArrayList<PredictedDateItems> predicteddateList){
		this.context = context;
		// The list is kept by reference, so changes to it appear once notifyDataSetChanged is
		// called.
		this.predicteddateList = predicteddateList;
	}
	
	@Override
	public int getCount(){
		return predicteddateList.size();
	}
	@Override
	public Object getItem(int position){
		return predicteddateList.get(position);
	}
	@Override
	public long getItemId(int position){
		// The position doubles as the id, so ids stay stable only while the list order is
		// unchanged.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView,ViewGroup arg2){
		
		PredictedDateItems predictedDateItems = predicteddateList.get(position);
		
		if(convertView==null){
			LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.date_list_row, null);
			}
		TextView tvDate = (TextView)convertView.findViewById(R.id.tv_predicted_date);
		SimpleDateFormat formatter = new SimpleDateFormat("MMM dd,yy");
		// LogActivity hands the date as GMT text, which Date.parse reads in every time zone.
		String formattedDate = formatter.format(Date.parse(predictedDateItems.getDate()));
		tvDate.setText(formattedDate);
		
		TextView tvDays = (TextView)convertView.findViewById(R.id.tv_current_cycle);
		tvDays.setText(predictedDateItems.getdays());
		
		return convertView;
	}
	
}
