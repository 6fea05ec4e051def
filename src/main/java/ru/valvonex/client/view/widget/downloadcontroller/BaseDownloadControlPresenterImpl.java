/*
 * Base presenter that turns taps on a download control into actions. From the controller's current
 * state it picks either popup entries or an error dialog. Subclasses supply play, download, cancel
 * and tryResume, and popup choices come back through onPopupMenuItemSelected. On release it
 * unsubscribes from the event bus and removes itself from the downloader's listeners.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.tools.EventBus;

public abstract class BaseDownloadControlPresenterImpl<Controller extends BaseDownloadController> implements Handler.Callback, DownloadControlPresenter, ContentDownloader.ContentDownloaderListener {
    protected final Controller mController;
    protected int mCurrentProgress;
    protected DownloadErrorType mErrorType;

    abstract void play();

    abstract void download();

    abstract void cancel();

    abstract void tryResume();

    /**
     * Actions a popup row can trigger. The controller passes the chosen one back by its position
     * in the array.
     */
    protected enum PopupClick {
        CANCEL_DOWNLOAD, STOP_DOWNLOAD, DELETE, RESUME_DOWNLOAD, PLAY
    }

    public BaseDownloadControlPresenterImpl(Controller controller) {
        mController = controller;
    }

    @Override
    public final void onPopupMenuItemSelected(PopupClick popupClick) {
        switch (popupClick) {
            case STOP_DOWNLOAD:
                // Pausing acts on every download of the shared downloader, not only this control's
                // item.
                ContentDownloader.getInstance().pauseAll();
                break;
            case CANCEL_DOWNLOAD:
                cancel();
                break;
            case RESUME_DOWNLOAD:
                tryResume();
                break;
            case PLAY:
                play();
                break;
            // Deleting reuses cancel(), so subclasses handle both choices in the same method.
            case DELETE:
                cancel();
                break;
        }
    }

    public final void unSubscribe() {
        EventBus.getInst().unsubscribe(this);
        ContentDownloader.getInstance().removeListener(this);
    }

    @Override
    public final void release() {
        unSubscribe();
    }

    @Override
    public final int getProgress() {
        return mCurrentProgress;
    }

    @Override
    public final void onClickDownloadControl() {
        switch (mController.getCurrentState()) {
            case CAN_DOWNLOAD:
                download();
                break;
            case ALREADY_DOWNLOADED:
                // Each text array pairs index for index with its action array, so the first label
                // runs the first action.
                mController.showPopupMenu(new int[]{2131821079, 2131821078}, new PopupClick[]{PopupClick.PLAY, PopupClick.DELETE});
                break;
            case ERROR:
                // Out-of-space errors get their own message; any other error type, or none, gets
                // the general one.
                int message = DownloadErrorType.OUT_OF_FREE_SPACE_ERROR == mErrorType ?
                        2131821071 : 2131821073;
                // The positive button cancels the download and the negative button retries it.
                mController.showDialog(message,
                        (dialog, which) -> cancel(),
                        (dialog, which) -> tryResume());
                break;
            case PAUSE:
                mController.showPopupMenu(new int[]{2131821080, 2131821077}, new PopupClick[]{PopupClick.RESUME_DOWNLOAD, PopupClick.CANCEL_DOWNLOAD});
                break;
            case DOWNLOADING:
                mController.showPopupMenu(new int[]{2131821081, 2131821078}, new PopupClick[]{PopupClick.STOP_DOWNLOAD, PopupClick.DELETE});
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // closes any open download popup and dialog
            case 2090:
                if (mController != null) {
                    BaseDownloadController.detach();
                }
                break;
        }
        // Returning false lets the Handler still run its own handling of the message.
        return false;
    }
}
