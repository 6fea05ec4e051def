/*
 * A single Dagger component injects both the profile edit fragment and the nickname fragment, so
 * both get their presenters and the Profile from EditProfileModule.
 */
package ru.valvonex.client.tv.di.profilewatching

import dagger.Component

import ru.valvonex.client.tv.di.global.scope.PresenterScope
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileFragment
import ru.valvonex.client.tv.ui.fragment.profilewatching.EditProfileNickFragment

@Component(modules = [EditProfileModule::class])
@PresenterScope
interface EditProfileComponent {
    fun inject(fragment: EditProfileFragment)
    fun inject(nickFragment: EditProfileNickFragment)
}
