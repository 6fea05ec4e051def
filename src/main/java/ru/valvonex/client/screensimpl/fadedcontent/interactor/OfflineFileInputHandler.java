/*
 * Sends offline-file inputs down a branch chosen by the kind set at construction, and casts the
 * stored target to the interactor or navigator that kind expects. Kind 0 plays a single file
 * through a ContentNavigationInteractor's navigator with the last flag false. Kind 1 takes a list
 * and either opens the first file's compilation catalog or plays that file. Kind 2 and every other
 * kind play a single file with the flag true, kind 2 through a
 * DownloadsCatalogSerialNavigationInteractor and the rest on a Navigator target directly.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import java.util.List;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.models.OfflineFile;

public final class OfflineFileInputHandler implements BaseNavigationInteractor.InputHandler {

    /**
     * Fixes the branch taken in handle, and with it the required types of target and input. A
     * mismatch fails with a ClassCastException.
     */
    public final int kind;

    /**
     * Typed as Object; handle casts it according to kind.
     */
    public final Object target;

    public final DialogsController controller;

    public final DownloadStorageHandler handler;

    public OfflineFileInputHandler(Object target, DialogsController dialogsController, DownloadStorageHandler downloadStorageHandler, int kind) {
        this.kind = kind;
        this.target = target;
        this.controller = dialogsController;
        this.handler = downloadStorageHandler;
    }

    @Override
    public final void handle(Object obj) {
        int kind = this.kind;
        DialogsController dialogsController = this.controller;

        final DownloadStorageHandler downloadStorageHandler = this.handler;
        final Object mSelf = this.target;

        switch (kind) {
            case 0:
                ((ContentNavigationInteractor) mSelf).mNavigator.playOfflineFile(dialogsController, (OfflineFile) obj, downloadStorageHandler, false);
                return;
            case 1:
                DownloadsCatalogNavigationInteractor downloadsCatalogNavigationInteractor = (DownloadsCatalogNavigationInteractor) mSelf;
                // An empty list does nothing, and only the first file is examined.
                List<OfflineFile> list = (List) obj;
                if (!list.isEmpty()) {
                    OfflineFile offlineFile = list.get(0);
                    // A compilation opens its serial catalog instead of starting playback.
                    if (offlineFile.isCompilation()) {
                        downloadsCatalogNavigationInteractor.mNavigator.showOfflineCatalogSerial(offlineFile.compilation);
                        return;
                    } else {
                        downloadsCatalogNavigationInteractor.mNavigator.playOfflineFile(dialogsController, offlineFile, downloadStorageHandler, true);
                        return;
                    }
                }
                return;
            case 2:
                ((DownloadsCatalogSerialNavigationInteractor) mSelf).mNavigator.playOfflineFile(dialogsController, (OfflineFile) obj, downloadStorageHandler, true);
                return;
            default:
                ((Navigator) mSelf).playOfflineFile(dialogsController, (OfflineFile) obj, downloadStorageHandler, true);
                return;
        }
    }
}
