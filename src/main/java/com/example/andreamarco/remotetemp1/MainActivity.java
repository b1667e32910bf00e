/*
 * Polls two emoncms feed values and shows them under the mansarda and Soggiorno labels. onCreate
 * starts the cycle by running mStatusChecker directly. Each run fetches both values, posts a UI
 * update and then reschedules itself on periodicHandler after updateInterval. onDestroy removes
 * the queued run so polling stops with the activity.
 */
package com.example.andreamarco.remotetemp1;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    private TextView tempvalueM;
    private TextView tempvalueS;
    private TextView TexttempvalueM;
    private TextView TexttempvalueS;
    /**
     * Delay in milliseconds counted from the end of one poll, so a run taking 1000 ms starts the
     * next about 6000 ms after the previous one began.
     */
    private int updateInterval = 5000;

    private Handler periodicHandler=new Handler();
    private Handler uiUpdateHandler=new Handler();

    /**
     * Fetches the S feed and then the M feed, blocking on get() for each, so both values come from
     * the same run.
     */
    public Runnable mStatusChecker = new Runnable() {

        @Override
        public void run() {

            Log.i("EmonLog","Periodic");

            // webservice emoncms
            try {
                String resultS=new HTTP().execute("http://emoncms.org/feed/value.json?apikey=YOUR_API_KEY&id=115180").get();

                // Removes every double quote, so a quoted body such as "21.5" is displayed as
                // 21.5.
                resultS=resultS.replaceAll("\"", "");

                String resultM=new HTTP().execute("http://emoncms.org/feed/value.json?apikey=YOUR_API_KEY&id=104906").get();

                resultM=resultM.replaceAll("\"", "");

                final String finalResultS = resultS;
                final String finalResultM = resultM;
                // The view writes are posted rather than done inline because the first run happens
                // inside onCreate before setContentView, and posting defers findViewById until the
                // layout is set.
                uiUpdateHandler.post(new Runnable() {
                         @Override
                         public void run() {
                             TextView texttempvalueM;
                             texttempvalueM = findViewById(R.id.TexttempvalueM);
                             texttempvalueM.setText("Temperatura mansarda: ");
                             TextView tempvalueM;
                             tempvalueM = findViewById(R.id.tempvalueM);
                             tempvalueM.setText(finalResultM );

                             TextView texttempvalueS;
                             texttempvalueS = findViewById(R.id.TexttempvalueS);
                             texttempvalueS.setText("Temperatura Soggiorno: ");
                             TextView tempvalueS;
                             tempvalueS = findViewById(R.id.tempvalueS);
                             tempvalueS.setText( finalResultS );
                         }
                     }
                );
            } catch (Exception e) {

            }
            // Rescheduling sits after the try, so a failed fetch whose exception is dropped still
            // leaves the next poll queued.
            periodicHandler.postDelayed(mStatusChecker, updateInterval);

        }

    };

    final String resultM = null;
    final String resultS = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the first poll synchronously, and its posted UI update still lands after
        // setContentView below.
        startRepeatingTask();
        setContentView(R.layout.activity_main);

        Log.i("EmonLog","onCreate");

        tempvalueM = findViewById(R.id.tempvalueM);
        tempvalueS = findViewById(R.id.tempvalueS);

    } // fine onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRepeatingTask();
    }

    void startRepeatingTask() {
        mStatusChecker.run();
    }

    void stopRepeatingTask() {
        // Clears the queued mStatusChecker run, so no further polls or reschedules follow
        // destruction.
        periodicHandler.removeCallbacks(mStatusChecker);
    }

}
