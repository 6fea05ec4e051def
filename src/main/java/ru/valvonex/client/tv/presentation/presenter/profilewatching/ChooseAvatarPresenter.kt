/*
 * The contract for the avatar-choice presenter: start loading, handle a clicked item passed as an
 * untyped object, and forward row analytics events. ChooseAvatarPresenterImpl implements it.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.rocket.RowRocketEvent
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseAvatarView

@StabilityInferred(parameters = 1)
abstract class ChooseAvatarPresenter : BasePresenter<ChooseAvatarView, Nothing>() {
    abstract fun onStart()

    abstract fun onItemClicked(permalinkObj: Any?)

    abstract fun onRocketAction(rowPositionX: RowRocketEvent)
}
