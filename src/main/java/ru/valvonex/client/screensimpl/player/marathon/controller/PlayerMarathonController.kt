/*
 * Derives the marathon part of the player UI from delegate queries plus its own mutable fields,
 * and publishes it as a state flow. Each mutator changes fields or preferences first and then
 * calls publishState, which rebuilds the whole state by asking the delegate again. Marathon is
 * active when forced by the developer option or stored as activated. It is enabled when forced, or
 * when a compilation video plays without a remote connection or picture-in-picture.
 */
package ru.valvonex.client.screensimpl.player.marathon.controller

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.valvonex.tools.StringResourceWrapper

class PlayerMarathonController(
    internal val strings: StringResourceWrapper,
    internal val delegate: MarathonControllerDelegate,
) {
    /**
     * Built during construction, so the delegate must already answer queries; the later fields are
     * read before their initializers run, giving null and false, which match their declared
     * defaults.
     */
    private val _uiState = MutableStateFlow(buildUiStateInternal())
    val uiState: StateFlow<PlayerMarathonUiState> = _uiState.asStateFlow()

    internal var skipButtonSubtitle: String? = null
    internal var marathonWarningText: String? = null
    internal var canShowButtonsWithoutControls = false
    internal var skipButtonAnalyticsSent = false
    internal var marathonShownAnalyticsSent = false

    fun isMarathonActive(): Boolean = delegate.isMarathonForcedByDevOption() || delegate.isMarathonActivated()

    /**
     * The forced option wins, e.g. a compilation video with a remote connected counts as enabled
     * only if the option is on.
     */
    fun isMarathonEnabled(): Boolean {
        return delegate.isMarathonForcedByDevOption() ||
               (delegate.isVideoFromCompilation() &&
                !delegate.isRemoteConnected() &&
                !delegate.isInPIPMode())
    }

    fun setMarathonActive(active: Boolean, writeToSettings: Boolean) {
        // With no change, only the settings toggle is resynced and state republished; prefs and
        // the player controller are not notified again.
        if (isMarathonActive() == active) {
            delegate.updateSettingsMarathonToggle()
            publishState()
            return
        }

        delegate.updateMarathonPrefs(active, writeToSettings)
        delegate.notifyPlayerControllerMarathonModeEnabled(active)
        delegate.updateSettingsMarathonToggle()

        // Activating resets the skip button and its analytics flag; deactivating keeps them.
        if (active) {
            skipButtonSubtitle = null
            canShowButtonsWithoutControls = false
            skipButtonAnalyticsSent = false
        }

        marathonShownAnalyticsSent = false
        publishState()
    }

    fun onExternalStateChanged() {
        // Clears the shown flag whenever the marathon button cannot be shown, then republishes in
        // every case.
        if (!canShowMarathonButton()) {
            marathonShownAnalyticsSent = false
        }
        publishState()
    }

    private fun buildUiStateInternal(): PlayerMarathonUiState {
        val isActive = isMarathonActive()
        // The skip button shows only when a subtitle is set and no hiding condition holds.
        val visibleSkip = skipButtonSubtitle != null && !shouldHideSkipButton()
        return PlayerMarathonUiState(
            isMarathonActive = isActive,
            canShowSkipButton = visibleSkip,
            skipButtonSubtitle = skipButtonSubtitle,
            marathonWarningText = marathonWarningText,
            canShowMarathonButton = canShowMarathonButton(),
            canShowButtonsWithoutControls = canShowButtonsWithoutControls
        )
    }

    internal fun canShowMarathonButton(): Boolean {
        // Requires marathon enabled but not yet active, so the button disappears once marathon
        // turns on.
        return isMarathonEnabled() &&
               !isMarathonActive() &&
               !delegate.isRemoteConnected() &&
               !delegate.isInPIPMode() &&
               !delegate.isAdActive() &&
               !delegate.isTrailer()
    }

    /**
     * Any one condition hides the button; with the option forced, marathon is both enabled and
     * active, so skip is hidden.
     */
    internal fun shouldHideSkipButton(): Boolean {
        return delegate.isRemoteConnected() ||
               delegate.isInPIPMode() ||
               delegate.isAdActive() ||
               delegate.isTrailer() ||
               (isMarathonEnabled() && isMarathonActive())
    }

    internal fun publishState() {
        _uiState.value = buildUiStateInternal()
    }
}
