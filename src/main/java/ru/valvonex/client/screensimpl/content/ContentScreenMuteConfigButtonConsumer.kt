/*
 * Maps trailer mute events, configuration changes, first-button visibility and favourite results
 * onto ContentScreenPresenter, one behaviour per instance. The configuration branch clears
 * impression tracking so that sections can report again after the change. The visibility branch
 * sends one purchase-button impression per visible period, with mFirstButtonImpression acting as a
 * latch that resets when the button is hidden.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import java.util.Objects

import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.screens.event.ConfigChangedEvent
import ru.valvonex.client.screensimpl.content.event.FirstButtonVisibleEvent
import ru.valvonex.client.screensimpl.content.event.TrailerMuteEvent
import ru.valvonex.utils.StringUtils

/**
 * One Consumer serves four presenter handlers; classId picks the branch, and any id other
 * than 0, 1 or 2 takes the favourite branch.
 */
class ContentScreenMuteConfigButtonConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                val event = obj as TrailerMuteEvent
                // Passes the event's mute flag straight to the embedded player.
                presenter.mEmbeddedPlayer.setMuted(event.isMuted)
            }
            1 -> {
                val presenter = screenPresenter
                val event = obj as ConfigChangedEvent
                // Resetting persons and seasons visibility and the see-also send flag lets these
                // sections count as unseen again after the configuration change.
                presenter.mPersonsSectionImpressionInteractor.resetVisibility()
                presenter.mSeasonsSectionImpressionInteractor.resetVisibility()
                presenter.mSeeAlsoRocketInteractor.resetNeedSendSection()
                if (presenter.mIsRealQualityTooltipClicked) {
                    presenter.changeQualityTooltipState()
                }
            }
            2 -> {
                val presenter = screenPresenter
                val event = obj as FirstButtonVisibleEvent
                Objects.requireNonNull(presenter)
                // Only the first visible event after a hidden one reports; for example, visible,
                // visible, hidden, visible sends two impressions.
                if (event.isVisible && !presenter.mFirstButtonImpression) {
                    presenter.mFirstButtonImpression = true
                    val buttonsState = presenter.mButtonsState!!
                    // The title and subtitle are joined by a space when the subtitle is non-blank,
                    // e.g. Buy and HD give Buy HD; otherwise the title is used alone.
                    // mButtonsState must be set, or !! throws.
                    val buttonText =
                        if (StringUtils.nonBlank(buttonsState.firstButtonSubTitle)) buttonsState.firstButtonTitle + " " + buttonsState.firstButtonSubTitle else buttonsState.firstButtonTitle
                    presenter.mContentRocketInteractor.handlePurchaseEstButtonSectionImpression(
                        buttonText,
                        presenter.content
                    )
                }
                if (!event.isVisible) {
                    presenter.mFirstButtonImpression = false
                }
            }
            else -> {
                val presenter = screenPresenter
                val model = obj as AddOrRemoveFavouriteInteractor.FavouriteModel
                // Clears the pending status that the favourite branch of
                // ContentScreenMaterialsShareConsumer reads with !!.
                presenter.mPendingSubscriptionOnNewSeriesStatus = null
            }
        }
    }
}
