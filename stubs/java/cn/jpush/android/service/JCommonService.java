// Stand-in for the JPush Android client SDK (not served by Maven Central; a plain stand-in): the
// service an app subclasses and declares in its manifest. It offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service; does nothing without the push SDK.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
