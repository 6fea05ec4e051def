package valvovia.ru.ivi.exodownloader;

import ru.valvonex.exodownloader.DownloadServiceManager;
import ru.valvonex.exodownloader.DownloadServiceManager$mServiceConnection$1;

public final /* synthetic */ class DownloadServiceManager$mServiceConnection$1$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DownloadServiceManager f$0;
    public final /* synthetic */ DownloadServiceManager$mServiceConnection$1 f$1;

    public /* synthetic */ DownloadServiceManager$mServiceConnection$1$$ExternalSyntheticLambda0(DownloadServiceManager downloadServiceManager, DownloadServiceManager$mServiceConnection$1 downloadServiceManager$mServiceConnection$1, int i) {
        this.$r8$classId = i;
        this.f$0 = downloadServiceManager;
        this.f$1 = downloadServiceManager$mServiceConnection$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 unbinds through mContext and any other value through its application context. Each
        // must match the context the connection was bound with, or Android rejects the unbind.
        switch (this.$r8$classId) {
            case 0:
                this.f$0.mContext.unbindService(this.f$1);
                return;
            default:
                this.f$0.mContext.getApplicationContext().unbindService(this.f$1);
                return;
        }
    }
}
