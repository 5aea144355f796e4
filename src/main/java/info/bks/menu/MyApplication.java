/*
 * At application start, initializes Firebase and then asks for the instance-id token
 * asynchronously, saving it in app preferences under the key "FCM_TOKEN" through AppUtils.setPref.
 */
package info.bks.menu;

import android.app.Application;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import common.AppUtils;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialization comes first because FirebaseInstanceId.getInstance relies on the default
        // FirebaseApp.
        FirebaseApp.initializeApp(this);

        // Only success is handled, so a failed token fetch stores nothing.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                String FCM_TOKEN = instanceIdResult.getToken();
                AppUtils.setPref(MyApplication.this,"FCM_TOKEN",FCM_TOKEN);
            }
        });

    }
}
