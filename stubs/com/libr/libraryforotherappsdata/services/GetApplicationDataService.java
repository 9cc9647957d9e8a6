// Replacement for the other-apps library (com.libr.libraryforotherappsdata, not served here):
// started with the app, it downloads again in the background each list already stored.
package com.libr.libraryforotherappsdata.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.libr.libraryforotherappsdata.broker.LaunchedApplicationsBroker;

public class GetApplicationDataService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int appIndex : new LaunchedApplicationsBroker(GetApplicationDataService.this).storedIndexes()) {
                    GetAllApplicationsService.download(GetApplicationDataService.this, appIndex);
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
