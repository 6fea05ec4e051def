/*
 * Contract a download control calls for taps, progress, popup choices and release.
 */
package ru.valvonex.client.view.widget.downloadcontroller;

public interface DownloadControlPresenter {
    void onClickDownloadControl();
    int getProgress();
    void onPopupMenuItemSelected(BaseDownloadControlPresenterImpl.PopupClick popupClick);
    void release();
}
