/*
 * Binds the help and device-info presenter interfaces to their implementations by returning the
 * injected impl unchanged. The module holds no state.
 */
package ru.valvonex.client.tv.di.profile.help;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.DeviceInfoPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenter;
import ru.valvonex.client.tv.presentation.presenter.help.HelpPresenterImpl;

@dagger.Module
public class HelpModule {

    /**
     * PresenterScope makes the component keep one returned instance, so every injection from a
     * single HelpComponent shares this presenter.
     */
    @PresenterScope
    @Provides
    public HelpPresenter provideHelpPresenter(final HelpPresenterImpl presenter) {
        return presenter;
    }

    @PresenterScope
    @Provides
    public DeviceInfoPresenter provideTechnicalInformationPresenter(final DeviceInfoPresenterImpl presenter) {
        return presenter;
    }
}
