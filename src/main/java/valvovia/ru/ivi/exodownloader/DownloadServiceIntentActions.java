/*
 * Performs one service operation for a DownloadServiceManager using a fixed Intent. classId picks
 * the operation: stop, start, bind, or a foreground start in the default branch. Every branch goes
 * through the application context of manager.mContext. Case 1 can post a new instance of this
 * class with classId 3 to the UI thread, and since no case matches 3, that instance reaches the
 * default branch.
 */
package valvovia.ru.ivi.exodownloader;

import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.exodownloader.DownloadServiceManager;
import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class DownloadServiceIntentActions implements Runnable {
    public final int classId;
    public final DownloadServiceManager manager;
    public final Intent intent;

    public DownloadServiceIntentActions(DownloadServiceManager manager, Intent intent, int classId) {
        this.classId = classId;
        this.manager = manager;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // stopService finds the running service from this intent, so the intent must name
                // the same component that was started.
                this.manager.mContext.getApplicationContext().stopService(this.intent);
                return;
            case 1:
                try {
                    boolean isOn = AppConfiguration.UnifiedToggles.Toggle.USE_PROPER_FOREGROUND_SERVICE_START.isOn();
                    DownloadServiceManager downloadServiceManager = this.manager;
                    Intent intent = this.intent;
                    // With the toggle on and API 34 or newer, the start is posted to the UI thread
                    // as a foreground-service start (case 3). Otherwise a plain startService is
                    // used.
                    if (isOn && Build.VERSION.SDK_INT >= 34) {
                        ThreadUtils.runOnUiThread(new DownloadServiceIntentActions(downloadServiceManager, intent, 3));
                        return;
                    } else {
                        downloadServiceManager.mContext.getApplicationContext().startService(intent);
                        return;
                    }
                } catch (IllegalStateException e) {
                    L.e(e);
                    return;
                }
            case 2:
                DownloadServiceManager downloadServiceManager2 = this.manager;
                // 1 is Context.BIND_AUTO_CREATE. A false return from bindService trips the
                // assertion.
                Assert.assertTrue("service must be bound", downloadServiceManager2.mContext.getApplicationContext().bindService(this.intent, downloadServiceManager2.mServiceConnection, 1));
                return;
            default:
                // ContextCompat calls startForegroundService on API 26 and newer and startService
                // below that. The service that starts must then call startForeground soon, or the
                // system stops it.
                ContextCompat.startForegroundService(this.manager.mContext.getApplicationContext(), this.intent);
                return;
        }
    }
}
