/*
 * Declares the player problems presenter contract: handling a click on an option by its position,
 * and the back press.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsView

@StabilityInferred(parameters = 0)
public abstract class PlayerProblemsPresenter : BasePresenter<PlayerProblemsView, Void>() {

    public abstract fun onOptionClick(position: Int)

    public abstract fun onBackPressed()
}
