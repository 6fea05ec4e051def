package ru.valvonex.client.tv.presentation.presenter.profilewatching

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.profilewatching.WhoIsWatchgingView

/**
 * UI actions:
 * - press on profile            -> log in to the profile, then open main page
 * - press on fake child profile -> navigate to child profile creation
 * - press 'create profile'      -> navigate to profile creation
 * - press 'back'                -> navigate to main page
 *
 */
abstract class WhoIsWatchingPresenter : BasePresenter<WhoIsWatchgingView, Void?>() {
    /**
     * Items arrive untyped from the view; implementations decide which kinds they handle.
     */
    abstract fun onItemClicked(item: Any?)
    /**
     * needShow is the raw checkbox state from the view.
     */
    abstract fun onNeedShowScreenCheckboxChanged(needShow: Boolean)
    abstract fun onBackPressed()
    abstract fun onStart()
}
