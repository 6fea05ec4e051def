/*
 * Unbinds a given service connection from a DownloadServiceManager's context: classId 0 uses the
 * manager's own context, and any other value uses its application context.
 */
package valvovia.ru.ivi.exodownloader;

import ru.valvonex.exodownloader.DownloadServiceManager;
import ru.valvonex.exodownloader.DownloadServiceManager$mServiceConnection$1;

public final class DownloadServiceUnbinder implements Runnable {
    public final int classId;
    public final DownloadServiceManager manager;
    public final DownloadServiceManager$mServiceConnection$1 connection;

    public DownloadServiceUnbinder(DownloadServiceManager manager, DownloadServiceManager$mServiceConnection$1 connection, int classId) {
        this.classId = classId;
        this.manager = manager;
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // Android throws IllegalArgumentException when a context unbinds a connection it
                // never bound, so classId must match the context the bind used.
                this.manager.mContext.unbindService(this.connection);
                return;
            default:
                this.manager.mContext.getApplicationContext().unbindService(this.connection);
                return;
        }
    }
}
