/*
 * Dagger component interface under the presenter scope that declares member injection for the two
 * profile fragments, ProfileFragment and ProfileKartinaFragment.
 */
package ru.valvonex.client.tv.di.profile;

import dagger.Component;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.ui.fragment.profile.ProfileFragment;
import ru.valvonex.client.tv.ui.fragment.profile.ProfileKartinaFragment;

@PresenterScope
@Component
public interface ProfileComponent {
    void inject(ProfileFragment fragment);
    void inject(ProfileKartinaFragment fragment);
}
