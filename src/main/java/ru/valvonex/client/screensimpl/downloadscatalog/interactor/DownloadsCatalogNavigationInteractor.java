/*
 * Maps navigation inputs for the downloads catalog to actions by input class, with every mapping
 * registered once in the constructor through the base interactor. A go-find click shows the
 * onboarding alert, a list goes to the shared offline-file handler, remove-all init data opens the
 * remove-all screen, and the nested tag closes this screen before opening onboarding.
 */
package ru.valvonex.client.screensimpl.downloadscatalog.interactor;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent;
import ru.valvonex.client.screensimpl.fadedcontent.interactor.OfflineFileInputHandler;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.models.screen.initdata.DownloadsOnboardingInitData;
import ru.valvonex.models.screen.initdata.RemoveAllDownloadsInitData;
import ru.valvonex.tools.StringResourceWrapper;

@BasePresenterScope
public class DownloadsCatalogNavigationInteractor extends BaseNavigationInteractor {

    @Inject
    public DownloadsCatalogNavigationInteractor(Navigator navigator,
                                                DialogsController dialogsController,
                                                DownloadStorageHandler storageHandler,
                                                StringResourceWrapper strings) {
        super(navigator);

        registerInputHandler(GoFindDownloadsClickEvent.class, noData -> navigator.showDownloadsOnboardingAlert(strings));
        // Registered against the raw List class, so this handler is chosen for any list input,
        // whatever its elements hold.
        registerInputHandler(List.class, new OfflineFileInputHandler(this, dialogsController, storageHandler, 1));
        registerInputHandler(RemoveAllDownloadsInitData.class, mNavigator::showRemoveAllDownloads);
        // The onboarding takes the empty catalog's place: its back closes the downloads, and its error path opens them anew.
        registerInputHandler(OpenDownloadsOnboardingTag.class, tag -> {
            close();
            mNavigator.showDownloadsOnboarding(new DownloadsOnboardingInitData());
        });
    }

    /**
     * Empty marker; an instance passed as input selects the close-then-onboard handler above.
     */
    public static class OpenDownloadsOnboardingTag {
    }
}
