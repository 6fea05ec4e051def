/*
 * Abstract search-screen presenter bound to SearchView; subclasses implement every callback, from
 * text changes and clicks to result display and audio-permission checks.
 */
package ru.valvonex.client.tv.presentation.presenter.search

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter
import ru.valvonex.client.tv.presentation.view.search.SearchView

/**
 * BasePresenter's second type argument is Nothing?, so any value of that type can only be null.
 */
abstract class SearchPresenter :
    BasePresenter<SearchView, Nothing?>() {

    abstract fun onStart()

    abstract fun onItemClick(data: Any?)

    abstract fun onBackPressed()

    abstract fun onClearButtonClick()

    abstract fun onTextChanged(text: String)

    abstract fun showResults(fromVoice: Boolean)

    abstract fun checkAudioPermission()

    abstract fun resetPresets()

}
