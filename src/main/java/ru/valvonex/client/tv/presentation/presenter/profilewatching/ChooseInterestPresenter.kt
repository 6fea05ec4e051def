package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.tv.presentation.model.profilewatching.LocalInterestModel
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.ChooseInterestView

/**
 * UI actions:
 * - select interest        -> fill interests data
 * - press 'save'           -> fill data, pass it as screen result and pop back
 * - press 'back'           -> navigate to previous fragment
 *
 */
abstract class ChooseInterestPresenter : BasePresenter<ChooseInterestView, Void?>() {
    abstract fun onItemClicked(model: LocalInterestModel)
    abstract fun onSaveButtonClicked(list: List<LocalInterestModel>)
    abstract fun onBackPressed()
    abstract fun onStart()
}
