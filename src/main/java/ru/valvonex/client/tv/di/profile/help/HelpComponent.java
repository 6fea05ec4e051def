/*
 * Declares the two fragments that this presenter-scoped component can fill, with HelpModule
 * supplying their presenter bindings.
 */
package ru.valvonex.client.tv.di.profile.help;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.help.DeviceInfoFragment;
import ru.valvonex.client.tv.ui.fragment.help.HelpFragment;

@PresenterScope
@Component(modules = {HelpModule.class})
public interface HelpComponent {
    void inject(final HelpFragment helpFragment);

    void inject(final DeviceInfoFragment technicalInformationFragment);
}
