/*
 * Declares setup for a download manager: application context, two required byte tables, a storage
 * mode, a Wi-Fi connection setting and a foreground notification center.
 */
package ru.valvonex.framework.download.downloadmanager;

import android.content.Context;
import android.support.annotation.NonNull;

public interface IDownloadManager {
    void init(@NonNull Context applicationContext);

    void initContext(Context applicationContext, @NonNull byte[] sCryptTable, @NonNull byte[] sCryptStorageTable);

    void setTargetStorage(int mode, Context context);

    void setConnectTypeWiFi(boolean value);

    void setForegroundNotificationCenter(IForegroundNotificationCenter notificationCenter);

}
