/*
 * Shows applications from LaunchedApplicationsBroker in a ListView through
 * LauchedApplicationListAdapter. onCreate asks the broker for entries with appIndex; if it gets a
 * list, the adapter is set at once. If not, it runs GetAllApplicationsService as an AsyncTask and
 * starts a thread that polls the task's status once a second; after FINISHED it queries the broker
 * again on the UI thread and sets the adapter if data came back.
 */
package com.selvavan.ganeshpuja.android;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.libr.libraryforotherappsdata.broker.LaunchedApplicationsBroker;
import com.libr.libraryforotherappsdata.services.ApplicationInformation;
import com.libr.libraryforotherappsdata.services.GetAllApplicationsService;
import com.selvavan.ganeshpuja.adapter.LauchedApplicationListAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LaunchedApplicationList extends Activity {
    private ListView launchedAppListView;
    List<ApplicationInformation> launchedAppDtls;
    /**
     * The same value is passed to the broker and to the service, so the second lookup uses the
     * same argument as the task.
     */
    int appIndex =8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lauchedapplist);

        launchedAppListView =findViewById(R.id.appListView);
        // final so the polling thread can read the task started in the else branch.
        final AsyncTask appService;
        final LaunchedApplicationsBroker lanchedAppBroker = new LaunchedApplicationsBroker(this);
        launchedAppDtls = lanchedAppBroker.getAllAppInfo(appIndex);
        if(launchedAppDtls!=null){
            System.out.println("in LaunchedApplicationList oncreate....................");
            launchedAppListView.setAdapter( new LauchedApplicationListAdapter(LaunchedApplicationList.this, launchedAppDtls) );
        }else {
             // execute returns the task itself, kept so its status can be polled.
             appService = new GetAllApplicationsService(LaunchedApplicationList.this,appIndex).execute("start");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Poll once a second until the download task has finished
                        while(appService.getStatus() != AsyncTask.Status.FINISHED || appService.getStatus() == AsyncTask.Status.FINISHED){
                            if(appService.getStatus() == AsyncTask.Status.FINISHED){
                                break;
                            }
                            TimeUnit.SECONDS.sleep(1);

                        }

                        // setAdapter must run on the UI thread, so the second lookup and binding
                        // are posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                launchedAppDtls = lanchedAppBroker.getAllAppInfo(appIndex);
                                // If the broker still returns null, no adapter is set and the list
                                // stays empty.
                                if(launchedAppDtls!=null){
                                    System.out.println("in LaunchedApplicationList oncreate....................");
                                    launchedAppListView.setAdapter( new LauchedApplicationListAdapter(LaunchedApplicationList.this, launchedAppDtls) );
                                }
                            }
                        });


                    } catch (InterruptedException e) {

                    }
                }
            }).start();

        }

    }

    public ListView getLaunchedAppListView() {
        return launchedAppListView;
    }

    public void setLaunchedAppListView(ListView launchedAppListView) {
        this.launchedAppListView = launchedAppListView;
    }
    /**
     * Back closes this list; AndroidLauncher finishes itself before starting this activity, so the
     * game is not waiting underneath on that path.
     */
    @Override
    public void onBackPressed() {

// this code is for receiving back button
        super.onBackPressed();
        finish();
    }


}
