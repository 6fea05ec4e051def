/*
 * Declares the abstract contract a ProfileView presenter must fulfil: handlers for the account and
 * profile actions the view raises, back navigation, generic item clicks and a start hook, with no
 * behaviour beyond BasePresenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profile

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.model.profile.LocalProfileModel
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profile.ProfileView

@StabilityInferred(parameters = 0)
abstract class ProfilePresenter : BasePresenter<ProfileView, Void?>() {
    abstract fun onProfileClick(profile: LocalProfileModel)
    abstract fun onLogoutButtonClick()
    abstract fun onChangeProfileClick()
    abstract fun onLoginButtonClick()
    abstract fun onBackPressed()
    abstract fun onItemClicked(item: Any?)
    abstract fun onStart()
}
