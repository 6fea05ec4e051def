/*
 * Dagger component that injects a CreateProfileFragment; it must be built with a
 * CreateProfileModule that holds the two profile flags.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.CreateProfileFragment

@PresenterScope
@Component(modules = [CreateProfileModule::class])
interface CreateProfileComponent {
    fun inject(fragment: CreateProfileFragment)
}
