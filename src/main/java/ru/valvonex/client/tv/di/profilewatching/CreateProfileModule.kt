/*
 * Binds the create-profile presenter to its implementation and exposes two constructor flags as
 * Booleans, which are told apart only by their @Named qualifiers.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.CreateProfilePresenterImpl

@Module
class CreateProfileModule(
    private val mIsChild: Boolean,
    private val mIsFakeAdult: Boolean
) {

    @PresenterScope
    @Provides
    fun provideCreateProfilePresenter(presenter: CreateProfilePresenterImpl): CreateProfilePresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    @Named("isFakeAdult")
    fun provideIsFakeAdult(): Boolean {
        return mIsFakeAdult
    }

    @PresenterScope
    @Provides
    @Named("isFakeChild")
    fun provideIsFakeChild(): Boolean {
        return mIsChild
    }
}
