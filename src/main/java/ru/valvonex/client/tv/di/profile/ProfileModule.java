/*
 * Dagger module that binds the ProfilePresenter interface to ProfilePresenterImpl, so callers
 * asking for the interface get the impl.
 */
package ru.valvonex.client.tv.di.profile;

import dagger.Provides;

import ru.valvonex.client.tv.di.global.scope.PresenterScope;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenterImpl;

@dagger.Module
public class ProfileModule {
    @PresenterScope
    @Provides
    public ProfilePresenter provideProfilePresenter(ProfilePresenterImpl profilePresenter) {
        return profilePresenter;
    }
}
