package ru.valvonex.client.screensimpl.history

/**
 * Provides the presenter's current delete mode state.
 */
internal class IsInDeleteModeProvider(private val presenter: HistoryScreenPresenter) {
    operator fun invoke(): Boolean {
        // The value is read at call time and is not kept up to date.
        return presenter.mIsInDeleteMode
    }
}
