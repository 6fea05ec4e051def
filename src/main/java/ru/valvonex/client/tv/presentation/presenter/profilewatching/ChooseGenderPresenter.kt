/*
 * Declares the gender-choice screen's contract: two poster clicks, back handling and start, on
 * BasePresenter with no init parameters.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseGenderView

abstract class ChooseGenderPresenter : BasePresenter<ChooseGenderView, Void?>() {
    abstract fun onLeftPosterClicked()
    abstract fun onRightPosterClicked()
    abstract fun onBackPressed()
    abstract fun onStart()
}
