/*
 * A presenter-scoped Dagger component whose graph, built from ChooseGenderModule, fills a
 * ChooseGenderFragment's injected members.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component
import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseGenderFragment

@PresenterScope
@Component(modules = [ChooseGenderModule::class])
interface ChooseGenderComponent {
    fun inject(fragment: ChooseGenderFragment)
}
