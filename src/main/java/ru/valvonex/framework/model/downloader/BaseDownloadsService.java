/*
 * An IntentService base that polls the system DownloadManager every half second for the downloads
 * recorded in the app's database, publishes their statuses to the view layer, and finishes
 * completed files. Each poll clears mRunning and sets it again only when a download is pending or
 * running, so the loop ends after the first poll that finds none active. Completed files get a
 * 61-byte random header; their path, size and local flag are saved with downloadId set to -1.
 * Subclasses supply the database and the notification callbacks.
 */
package ru.valvonex.framework.model.downloader;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zendevia.asyncmvp.core.Presenter;

import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.IDownloadsDatabase;
import ru.valvonex.framework.model.value.DownloadInfo;
import ru.valvonex.framework.model.value.DownloadStatus;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.utils.IoUtils;

public abstract class BaseDownloadsService extends IntentService {

    /**
     * Loop flag for onHandleIntent: each queryStatus clears it, and processStatus sets it again
     * for pending or running downloads.
     */
    private boolean mRunning;
    /**
     * Static, so other code can see that the polling loop is active; it is true only while
     * onHandleIntent runs.
     */
    public static boolean isServiceRunning = false;

    public BaseDownloadsService() {
        super("BaseDownloadsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mRunning = true;
        // Package name saved for the isForeground check in queryStatus.
        appPackage = getApplicationContext().getPackageName();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {
        isServiceRunning = true;
        mRunning = true;

        IDownloadsDatabase db = getDatabase();

        while (mRunning) {
            try {
                // An interrupt is only logged; mRunning is left as it was, so the loop goes on.
                Thread.sleep(500);
                queryStatus(db);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        isServiceRunning = false;
    }

    @TargetApi(9)
    private void queryStatus(IDownloadsDatabase database) {
        DownloadManager downloadManager = Downloader.getDownloadManager(getApplicationContext());
        // Cleared before the query, so the loop stops unless some row below is pending or running.
        mRunning = false;

        List<DownloadInfo> infos = database.getLocalDownloadsInfo();
        // Keeps only entries with a positive downloadId, which drops finished files stored with
        // -1.
        infos = getCurrentInfos(infos);
        long[] ids = DownloadInfo.getDownloaderIds(infos);
        // With nothing to track, an empty array is still sent so the view can clear its statuses.
        if (infos == null || ids == null || ids.length == 0) {
            sendStatuses(new DownloadStatus[0]);
        } else if (BaseUtils.isNetworkAvailable(this)) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(ids);
            Cursor c = downloadManager.query(query);
            if (c != null) {
                // Sized to the cursor row count; a row with a non-positive id leaves its slot
                // null.
                DownloadStatus status[] = new DownloadStatus[c.getCount()];
                int counter = 0;
                c.moveToFirst();
                long currentProgress = 0;
                long currentMax = 0;
                String names = "";

                while (!c.isAfterLast()) {
                    long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
                    if (id > 0L) {
                        DownloadInfo downloadInfo = DownloadInfo.getDownloadInfoById(infos, id);

                        BaseContentInfo contentInfo = downloadInfo.contentInfo;
                        status[counter] = new DownloadStatus();
                        fillDownloadStatus(c, status[counter], contentInfo, downloadInfo);
                        processStatus(c, status[counter]);

                        // Byte totals over all rows feed the single notification percentage below.
                        currentProgress += status[counter].bytesDownloaded;
                        currentMax += status[counter].bytesTotal;

                        names += contentInfo.title + ", ";

                        if (status[counter].status == DownloadManager.STATUS_SUCCESSFUL)
                        {
                            // A finished download is rewritten and stored by processFile, which
                            // queries DownloadManager again for that id.
                            processFile(downloadInfo);
                        }
                    }
                    c.moveToNext();
                    // The counter advances for every row, skipped ones included, so slots stay
                    // aligned with cursor positions.
                    counter++;
                }

                sendStatuses(status);

                // The notification is updated only while a download is still active and the app is
                // not in front; otherwise it is hidden.
                if (mRunning) {
                    if (!isForeground(appPackage)){
                        // For example, 30 MB done of 120 MB gives 25.
                        int downloadProgress = (int) (100.0F * currentProgress / currentMax);
                        // Drops the trailing ", " left by the loop above.
                        names = names.substring(0, names.length() - 2);
                        onDownloadProgressUpdate(downloadProgress, names, infos);
                    }
                    else{
                        hideNotification();
                    }
                }
                c.close();
            } else {
                sendStatuses(new DownloadStatus[0]);
            }
        } else {
            hideNotification();
        }
    }

    private List<DownloadInfo> getCurrentInfos(List<DownloadInfo> infos) {
        List<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();
        for (DownloadInfo info : infos) {
            if (info.downloadId > 0)
                downloadInfos.add(info);
        }
        return downloadInfos;
    }

    private void sendStatuses(DownloadStatus[] statuses) {
        // Statuses go to the view layer as view message 6302.
        Presenter.getInst().sendViewMessage(6302, statuses);
    }

    @TargetApi(9)
    private void processFile(DownloadInfo info) {
        long id = info.downloadId;
        if (id >= 0) {

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            DownloadManager downloadManager = Downloader.getDownloadManager(getApplicationContext());
            Cursor cur = downloadManager.query(query);
            // Only a row that is found and still reports success is rewritten; every other path
            // closes the cursor and hides the notification.
            if (cur != null && cur.moveToFirst()) {

                // random header written in front of the downloaded data
                SecureRandom random = new SecureRandom();
                // 61 random bytes; this length is also the shift applied to the file content
                // below.
                byte bytes[] = new byte[61];
                random.nextBytes(bytes);

                int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cur.getInt(columnIndex);

                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    String dataPath = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    RandomAccessFile randomFile = null;
                    try {
                        String path = Uri.parse(dataPath).getPath();


                        // The file content is moved back in chunks, from the end, to make room for
                        // the header. Mode "rws" writes content and metadata synchronously.
                        randomFile = new RandomAccessFile(path, "rws");
                        byte magicBuffer[] = new byte[8192];
                        long pos = randomFile.length();
                        // Copying from the end is needed because each chunk moves to a higher
                        // offset and would overwrite unread data if copied from the start. A
                        // 20000-byte file moves 8192 bytes from 11808 to 11869, then 8192 from
                        // 3616, then 3616 from 0 to 61.
                        while (pos > 0) {
                            int n = (int) Math.min(magicBuffer.length, pos);
                            pos -= n;
                            randomFile.seek(pos);
                            randomFile.readFully(magicBuffer, 0, n);
                            randomFile.seek(pos + bytes.length);
                            randomFile.write(magicBuffer, 0, n);
                        }
                        randomFile.seek(0);
                        randomFile.write(bytes);
                        // The stored size is the new length, the old length plus 61.
                        long filePath = randomFile.length();
                        randomFile.close();

                        info.file.url = path;
                        info.file.isLocalStorage = true;

                        IDownloadsDatabase db = getDatabase();

                        info.contentSize = filePath;
                        // -1 keeps the entry out of later polls, which only track positive ids.
                        info.downloadId = -1;
                        db.putLocalFile(info);
                        onFileDownloaded(info);
                        cur.close();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        IoUtils.safelyClose(randomFile);
                    }
                }
            }
            if (cur != null) cur.close();
            hideNotification();
        }
    }

    /**
     * Prefers the size stored in the database over DownloadManager's total, so an entry with a
     * known contentSize keeps that value.
     */
    private void fillDownloadStatus(Cursor c, DownloadStatus status, BaseContentInfo contentInfo, DownloadInfo downloadInfo) {
        status.contentId = contentInfo.id;
        status.bytesDownloaded = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

        if (downloadInfo.contentSize > 0)
            status.bytesTotal = downloadInfo.contentSize;
        else
            status.bytesTotal = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

        status.status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
        status.downloadRequestId = downloadInfo.downloadRequestId;
    }

    private void processStatus(Cursor c, DownloadStatus info) {
        switch (info.status) {

            case DownloadManager.STATUS_PENDING:
                mRunning = true;
                break;

            case DownloadManager.STATUS_RUNNING:
                mRunning = true;
                break;

            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_FAILED:
                // A reason is read only for paused or failed downloads; these leave mRunning as it
                // is.
                info.reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                break;
        }
    }

    //Override in derived;
    protected abstract IDownloadsDatabase getDatabase();

    protected abstract void onDownloadProgressUpdate(int downloadProgress, String contentTitle, List<DownloadInfo> infos);

    protected abstract void hideNotification();

    protected abstract void onFileDownloaded(DownloadInfo info);

    private String appPackage;

    /**
     * Compares the package of the top running task with myPackage; appPackage is passed in from
     * queryStatus.
     */
    public boolean isForeground(String myPackage) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo componentInfo = manager.getRunningTasks(1).get(0);
        if (componentInfo.topActivity.getPackageName().equals(myPackage)) {
            return true;
        }
        return false;
    }
}
