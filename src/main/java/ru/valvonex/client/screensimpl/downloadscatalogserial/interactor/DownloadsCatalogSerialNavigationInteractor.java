package ru.valvonex.client.screensimpl.downloadscatalogserial.interactor;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.OfflineFileInputHandler;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.models.OfflineFile;

/**
 * Picks a handler by input class: an Integer (the compilation id the go-to-serial button sends)
 * opens that series' content card, and an OfflineFile goes to the shared handler built with
 * dialogsController and storageHandler.
 */
@BasePresenterScope
public class DownloadsCatalogSerialNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public DownloadsCatalogSerialNavigationInteractor(Navigator navigator,
                                                      DialogsController dialogsController,
                                                      DownloadStorageHandler storageHandler) {
        super(navigator);
        registerInputHandler(Integer.class, navigator::showCompilationScreen);
        registerInputHandler(OfflineFile.class, new OfflineFileInputHandler(this, dialogsController, storageHandler, 2));
    }
}
