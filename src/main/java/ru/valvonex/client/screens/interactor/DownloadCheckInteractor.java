/*
 * Decides whether an offline file can be opened or must first be dealt with by the user.
 * checkFileNotAbsent asks OfflineUtils for a can-not-play status, using the current user, the SD
 * card state and the subscription state. Only the LOSE_FILES_ERROR status stops the caller: it
 * opens a question popup for result through the given presenter and returns false. The user's
 * answer later makes the content downloader reload, fully reload or remove the file by its key.
 */
package ru.valvonex.client.screens.interactor;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.model.IContentDownloader;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.download.process.IFileDownloadProcessHandler;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.popupconstructor.PopupConstructorType;
import ru.valvonex.rocket.RocketUIElement;

@BasePresenterScope
public class DownloadCheckInteractor {

    public final UserController mUserController;
    public final DeviceSettingsProvider mDeviceSettingsProvider;
    public final IFileDownloadProcessHandler mDownloadManager;
    public final Navigator mNavigator;
    public final IContentDownloader mContentDownloader;

    @Inject
    public DownloadCheckInteractor(UserController userController,
                                   DeviceSettingsProvider deviceSettingsProvider,
                                   IFileDownloadProcessHandler downloadManager,
                                   Navigator navigator,
                                   IContentDownloader contentDownloader) {
        mUserController = userController;
        mDeviceSettingsProvider = deviceSettingsProvider;
        mDownloadManager = downloadManager;
        mNavigator = navigator;
        mContentDownloader = contentDownloader;
    }


    /**
     * Returns true for a null file, for a file not marked downloaded, and for any status other
     * than LOSE_FILES_ERROR. False means the popup has been started and the caller should not go
     * on.
     */
    public boolean checkFileNotAbsent(BaseScreenPresenter presenter,
                                      OfflineFile file,
                                      RocketUIElement uiElement) {
        if (file != null && file.isDownloaded) {
            final OfflineUtils.CanNotPlayStatus fileStatus = OfflineUtils.getCanNotPlayStatus(file, mUserController.getCurrentUserId(),
                    mUserController.isCurrentUserIvi(), false, mDownloadManager,
                    mDeviceSettingsProvider.isSDCardAvailable(),
                    mUserController.hasAnyActiveSubscription());

            if (fileStatus == OfflineUtils.CanNotPlayStatus.LOSE_FILES_ERROR) {
                presenter.startForResult(ScreenResultKeys.SIMPLE_QUESTION_POPUP, () ->
                                mNavigator.showPopupConstructor(PopupConstructorType.POPUP_ON_MISSING_FILE, uiElement),
                        data -> {
                            // A null result, with no answer returned, leaves the file as it is.
                            if (data != null) {
                                // Answer 1 reloads the file, using a full reload only when the
                                // last error was DESTINATION_FILE_NOT_FOUND. Any other answer
                                // removes the file.
                                if (data.selectedAnswer == 1) {
                                    if (file.lastExceptionType == DownloadErrorType.DESTINATION_FILE_NOT_FOUND) {
                                        mContentDownloader.fullReload(file.getKey());
                                    } else {
                                        mContentDownloader.reload(file.getKey());
                                    }
                                } else {
                                    mContentDownloader.remove(file.getKey());
                                }
                            }
                        });
                // Returned at once, before the user answers; the callback acts on the file later.
                return false;
            }
        }
        return true;
    }
}
