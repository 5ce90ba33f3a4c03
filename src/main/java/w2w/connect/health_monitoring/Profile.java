/*
 * Stores a single user name through DbaAdapter. onCreate shows Submit when no profile name exists
 * and Update otherwise. Submit inserts the typed name and swaps the buttons, Update rewrites id 1,
 * and both reject an empty field with a toast.
 */
package w2w.connect.health_monitoring;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Profile extends Activity{
	DbaAdapter dbAdapter;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.profile_view);
		
		dbAdapter = new DbaAdapter(getApplicationContext());
		final TextView usernameText = (TextView) findViewById(R.id.username);
		final EditText usernameEdit = (EditText) findViewById(R.id.editusername);
		final Button SubmitButton = (Button) this.findViewById(R.id.SubmitButton);
		final Button UpdateButton = (Button) this.findViewById(R.id.UpdateButton);
		dbAdapter.open();
		String name = dbAdapter.SelectProfile();
		// An empty string from SelectProfile is taken to mean no stored profile.
		if(name.equals("")){
			Log.d("profile_debug", "name1 :: "+name);
			UpdateButton.setVisibility(View.GONE);
			SubmitButton.setVisibility(View.VISIBLE);
		}
		else{
			Log.d("profile_debug", "name2 :: "+name);
			SubmitButton.setVisibility(View.GONE);
			UpdateButton.setVisibility(View.VISIBLE);
		}
		dbAdapter.close();
SubmitButton.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
		// This is the same view as usernameEdit, looked up again by id.
		final EditText editusername = (EditText) findViewById(R.id.editusername);
		
		String name = editusername.getText().toString();
		if(name.equals("")){
			Toast.makeText(getApplicationContext(), "Please enter your name!", Toast.LENGTH_LONG).show();
		}
		else{
			dbAdapter.open();
			int inserted = dbAdapter.insertprofile(name);
			if(inserted >= 0){
				editusername.setText("");
				// After a successful insert, later clicks go to Update, so Submit inserts again
				// only if the insert failed.
				SubmitButton.setVisibility(View.GONE);
				UpdateButton.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), "Data Saved!", Toast.LENGTH_LONG).show();
			}
			else{
				
				Toast.makeText(getApplicationContext(), "Error while saving!", Toast.LENGTH_LONG).show();
				}
			dbAdapter.close();
		}
	
	 
	}
	});

UpdateButton.setOnClickListener(new View.OnClickListener(){
	public void onClick(View v){
		final EditText editusername = (EditText) findViewById(R.id.editusername);
		String name = editusername.getText().toString();
		if(name.equals("")){
			Toast.makeText(getApplicationContext(), "Please enter your name!", Toast.LENGTH_LONG).show();
		}
		else{
			dbAdapter.open();
			// The profile is expected at id 1; any result other than 1, including no such row,
			// shows the error toast.
			int res = dbAdapter.updateprofile(1, name);
			if(res == 1){
				editusername.setText("");
				Toast.makeText(getApplicationContext(), "Updated Sucessfully!", Toast.LENGTH_LONG).show();
				
			}
			else{
				Toast.makeText(getApplicationContext(), "Error!", Toast.LENGTH_LONG).show();
			}
			dbAdapter.close();
		}

	}
	});

}
}
