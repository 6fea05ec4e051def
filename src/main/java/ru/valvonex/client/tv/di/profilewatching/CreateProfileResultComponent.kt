/*
 * Dagger component that injects a ProfileResultFragment; it must be built with a
 * CreateProfileResultModule that holds the result values.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.ProfileResultFragment

@PresenterScope
@Component(modules = [CreateProfileResultModule::class])
interface CreateProfileResultComponent {
    fun inject(fragment: ProfileResultFragment)
}
