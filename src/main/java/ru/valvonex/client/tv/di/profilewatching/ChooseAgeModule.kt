/*
 * Supplies the graph for the choose-age screen: the ChildSettingsData handed in at construction,
 * and the presenter interface bound to its implementation. Under PresenterScope, each one is a
 * single instance per component.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Module
import dagger.Provides

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenter
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ChooseAgePresenterImpl
import ru.valvonex.models.profilewatching.ChildSettingsData

@Module
class ChooseAgeModule(private val mChildSettingsData: ChildSettingsData) {

    @PresenterScope
    @Provides
    fun provideChooseAgePresenter(presenter: ChooseAgePresenterImpl): ChooseAgePresenter {
        return presenter
    }

    @PresenterScope
    @Provides
    fun provideChildSettingsData(): ChildSettingsData {
        return mChildSettingsData
    }
}
