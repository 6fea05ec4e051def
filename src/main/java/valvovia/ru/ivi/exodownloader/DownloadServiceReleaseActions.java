/*
 * Runs one of two release steps for a DownloadServiceManager, chosen by classId: 0 takes the
 * service out of the foreground, and any other value unbinds the manager's connection through the
 * application context.
 */
package valvovia.ru.ivi.exodownloader;

import android.app.Service;

import ru.valvonex.exodownloader.DownloadServiceManager;

public final class DownloadServiceReleaseActions implements Runnable {
    public final int classId;
    public final DownloadServiceManager manager;

    public DownloadServiceReleaseActions(DownloadServiceManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // When get() yields null, this step does nothing.
                Service exoDownloadService = (DownloadServiceManager.ExoDownloadService) this.manager.mService.get();
                if (exoDownloadService != null) {
                    // Flag 1 is Service.STOP_FOREGROUND_REMOVE, which also removes the foreground
                    // notification.
                    exoDownloadService.stopForeground(1);
                    return;
                }
                return;
            default:
                this.manager.mContext.getApplicationContext().unbindService(this.manager.mServiceConnection);
                return;
        }
    }
}
