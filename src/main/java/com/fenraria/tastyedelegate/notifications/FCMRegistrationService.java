package com.fenraria.tastyedelegate.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Fetches this device's push token, which login and registration send to the backend.
 */
public class FCMRegistrationService extends Service {
    public static String token;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        token = FirebaseInstanceId.getInstance().getToken();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
