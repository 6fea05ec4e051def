/*
 * Supplies WhoIsWatchingPresenter by returning the injected WhoIsWatchingPresenterImpl unchanged.
 * Because the provider method carries PresenterScope, a component using this module hands out one
 * presenter per component instance.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Module
import dagger.Provides

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.WhoIsWatchingPresenterImpl

/**
 * Binds the who-is-watching screen's presenter; the module holds no state.
 */
@Module
class WhoIsWatchingModule {

    @PresenterScope
    @Provides
    fun provideCreateProfilePresenter(presenter: WhoIsWatchingPresenterImpl): WhoIsWatchingPresenter {
        return presenter
    }
}
