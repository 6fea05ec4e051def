/*
 * Binds the avatar presenter to its implementation and exposes the child flag, given at
 * construction, as a plain Boolean.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Module
import dagger.Provides

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAvatarPresenterImpl

@Module
class ChooseAvatarModule(private val mIsChild: Boolean) {

    @PresenterScope
    @Provides
    fun provideChooseAvatarPresenter(presenter: ChooseAvatarPresenterImpl): ChooseAvatarPresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    fun provideIsChild(): Boolean {
        return mIsChild
    }
}
