/*
 * Dagger component that builds LandingModule's bindings in presenter scope and injects them into
 * LandingTableFragment.
 */
package ru.valvonex.client.tv.di.landing

import dagger.Component
import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.landing.LandingTableFragment

@PresenterScope
@Component(modules = [LandingModule::class])
interface LandingComponent {
    fun inject(fragment: LandingTableFragment)
}
