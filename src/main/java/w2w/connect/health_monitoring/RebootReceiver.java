/*
 * Starts MainActivityService with the application context each time a broadcast reaches this
 * receiver, whatever the intent's action.
 */
package w2w.connect.health_monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RebootReceiver extends BroadcastReceiver

{

          @Override

          public void onReceive(Context context, Intent intent) {

                    context.startService(new Intent(context.getApplicationContext(), MainActivityService.class));

          }

}
