/*
 * Declares the player problems poll presenter contract: back handling, a start hook, sending the
 * poll and reacting to tab selection by index.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsPollView

@StabilityInferred(parameters = 0)
public abstract class PlayerProblemsPollPresenter : BasePresenter<PlayerProblemsPollView, Void>() {

    abstract fun onBackPressed()

    abstract fun onStart()

    abstract fun onSendButtonClicked()

    abstract fun onTabSelected(position: Int)
}
