/*
 * A presenter-scoped Dagger component whose graph, built from ChooseInterestModule alone, fills a
 * ChooseInterestFragment's injected members.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component
import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseInterestFragment

@PresenterScope
@Component(modules = [ChooseInterestModule::class])
interface ChooseInterestComponent {
    fun inject(fragment: ChooseInterestFragment)
}
