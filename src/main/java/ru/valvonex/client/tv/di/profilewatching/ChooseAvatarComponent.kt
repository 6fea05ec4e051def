/*
 * Dagger component that injects a ChooseAvatarFragment; building it requires a ChooseAvatarModule
 * instance that carries the child flag.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseAvatarFragment

@PresenterScope
@Component(modules = [ChooseAvatarModule::class])
interface ChooseAvatarComponent {
    fun inject(fragment: ChooseAvatarFragment)
}
