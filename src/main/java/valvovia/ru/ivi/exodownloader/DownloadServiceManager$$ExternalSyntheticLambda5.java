package valvovia.ru.ivi.exodownloader;

import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.exodownloader.DownloadServiceManager;
import ru.valvonex.logging.L;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final /* synthetic */ class DownloadServiceManager$$ExternalSyntheticLambda5 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DownloadServiceManager f$0;
    public final /* synthetic */ Intent f$1;

    public /* synthetic */ DownloadServiceManager$$ExternalSyntheticLambda5(DownloadServiceManager downloadServiceManager, Intent intent, int i) {
        this.$r8$classId = i;
        this.f$0 = downloadServiceManager;
        this.f$1 = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.mContext.getApplicationContext().stopService(this.f$1);
                return;
            case 1:
                try {
                    boolean isOn = AppConfiguration.UnifiedToggles.Toggle.USE_PROPER_FOREGROUND_SERVICE_START.isOn();
                    DownloadServiceManager downloadServiceManager = this.f$0;
                    Intent intent = this.f$1;
                    // With the toggle on and API 34 or newer, the start is posted to the UI thread
                    // as a foreground-service start (case 3). Otherwise a plain startService is
                    // used.
                    if (isOn && Build.VERSION.SDK_INT >= 34) {
                        ThreadUtils.runOnUiThread(new DownloadServiceManager$$ExternalSyntheticLambda5(downloadServiceManager, intent, 3));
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
                DownloadServiceManager downloadServiceManager2 = this.f$0;
                // 1 is Context.BIND_AUTO_CREATE. A false return from bindService trips the
                // assertion.
                Assert.assertTrue("service must be bound", downloadServiceManager2.mContext.getApplicationContext().bindService(this.f$1, downloadServiceManager2.mServiceConnection, 1));
                return;
            default:
                ContextCompat.startForegroundService(this.f$0.mContext.getApplicationContext(), this.f$1);
                return;
        }
    }
}
