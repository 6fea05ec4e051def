/*
 * The contract for the create-profile presenter: a start hook, avatar-button and action clicks,
 * and name-field and checkbox changes, bound to CreateProfileView through BasePresenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.CreateProfileView

@StabilityInferred(parameters = 1)
abstract class CreateProfilePresenter : BasePresenter<CreateProfileView, Nothing>() {
    abstract fun onStart()

    abstract fun onAvatarButtonClicked()

    abstract fun onFieldChanged(name: String)

    abstract fun onCheckBoxChecked(checked: Boolean)

    abstract fun onActionClick()
}
