/*
 * Base presenter for the report result screen; dispose releases its subscriptions through
 * disposeSubscriptions, and subclasses handle the action button and back press.
 */
package ru.valvonex.client.tv.presentation.presenter.player

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.player.PlayerProblemsResultView

abstract class PlayerProblemsResultPresenter : BasePresenter<PlayerProblemsResultView, Void>() {
    override fun dispose() {
        disposeSubscriptions()
    }

    abstract fun onActionButtonClick()
    abstract fun onBackPressed()
}
