/*
 * Supplies the edit-profile and edit-nick presenters, each bound to its implementation, along with
 * the Profile being edited, which is passed in at construction.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Module
import dagger.Provides

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfileNickPresenterImpl
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.EditProfilePresenterImpl
import ru.valvonex.models.profile.Profile

@Module
class EditProfileModule(private val mProfile: Profile) {

    /**
     * Under PresenterScope, one component instance returns the same presenter on every request, so
     * using one component for both fragments makes them share these instances.
     */
    @PresenterScope
    @Provides
    fun provideEditProfilePresenter(presenter: EditProfilePresenterImpl): EditProfilePresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    fun provideEditProfileNickPresenter(presenter: EditProfileNickPresenterImpl): EditProfileNickPresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    fun provideProfile(): Profile {
        return mProfile
    }

}
