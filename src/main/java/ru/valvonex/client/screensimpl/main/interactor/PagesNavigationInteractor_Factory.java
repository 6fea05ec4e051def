/*
 * Dagger factory that constructs a new PagesNavigationInteractor on every get() call, taking the
 * navigator, the app states graph and the dialogs controller from their providers at that moment.
 * It keeps only the three providers and no built instance, so each call yields a separate object.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;

public final class PagesNavigationInteractor_Factory implements Factory<PagesNavigationInteractor> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<AppStatesGraph> appStatesGraphProvider;
    private final Provider<DialogsController> dialogsControllerProvider;

    public PagesNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
            Provider<AppStatesGraph> appStatesGraphProvider,
            Provider<DialogsController> dialogsControllerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.appStatesGraphProvider = appStatesGraphProvider;
        this.dialogsControllerProvider = dialogsControllerProvider;
    }

    @Override
    public final PagesNavigationInteractor get() {
        // Arguments follow the constructor's order: navigator, states graph, then dialogs
        // controller.
        return new PagesNavigationInteractor(navigatorProvider.get(), appStatesGraphProvider.get(),
                dialogsControllerProvider.get());
    }
}
