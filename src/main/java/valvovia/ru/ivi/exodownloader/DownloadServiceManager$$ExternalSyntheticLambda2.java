package valvovia.ru.ivi.exodownloader;

import android.app.Service;

import ru.valvonex.exodownloader.DownloadServiceManager;

public final /* synthetic */ class DownloadServiceManager$$ExternalSyntheticLambda2 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DownloadServiceManager f$0;

    public /* synthetic */ DownloadServiceManager$$ExternalSyntheticLambda2(DownloadServiceManager downloadServiceManager, int i) {
        this.$r8$classId = i;
        this.f$0 = downloadServiceManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // The service may already be gone. Then get() returns null and nothing happens.
                Service exoDownloadService = (DownloadServiceManager.ExoDownloadService) this.f$0.mService.get();
                if (exoDownloadService != null) {
                    // 1 is Service.STOP_FOREGROUND_REMOVE, which also removes the foreground
                    // notification.
                    exoDownloadService.stopForeground(1);
                    return;
                }
                return;
            default:
                // Unbinds through the application context. This must be the same context the
                // connection was bound with.
                this.f$0.mContext.getApplicationContext().unbindService(this.f$0.mServiceConnection);
                return;
        }
    }
}
