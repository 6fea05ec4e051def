/*
 * Dispatches content-screen UI events to ContentScreenPresenter, with the constructor's classId
 * selecting which of five handlers an instance runs. A download click logs an informer impression
 * and then starts download payment. Season-button clicks and button visibility feed analytics
 * built from the current season tab. Bundle clicks are filled in place with data from the clicked
 * bundle, and page touches close the quality tooltip. Every branch casts obj without checking, so
 * each instance must be attached to one event stream only.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.client.screensimpl.content.event.BundleItemClickEvent
import ru.valvonex.client.screensimpl.content.event.ButtonVisibleEvent
import ru.valvonex.client.screensimpl.content.event.DownloadClickEvent
import ru.valvonex.client.screensimpl.content.event.PageTouchEvent
import ru.valvonex.client.screensimpl.content.event.SecondButtonSeasonClickEvent
import ru.valvonex.models.billing.ObjectType

/**
 * classId picks the handler; any id other than 0 to 3 takes the page-touch branch.
 */
class ContentScreenDownloadSeasonClickConsumer(
    @JvmField val screenPresenter: ContentScreenPresenter, @JvmField val classId: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (classId)
        {
            0 -> {
                val presenter = screenPresenter
                val downloadClickEvent = obj as DownloadClickEvent
                val rocketPage = presenter.mRocketContentPage
                // The impression is sent before handleDownloadPay, with the page resolved by
                // mRocketContentPage for the current content.
                presenter.mHandleDownloadRocketInteractor
                    .informerSectionImpression(
                        ObjectType.CONTENT,
                        presenter.content.id,
                        rocketPage.getPage(presenter.content)
                    )
                // Payment handling receives the full season list, not just the season of the
                // selected tab.
                presenter.mHandleDownloadInteractor.handleDownloadPay(
                    presenter.content,
                    presenter.seasons
                )
            }
            1 -> {
                val presenter = screenPresenter
                val event = obj as SecondButtonSeasonClickEvent
                // Without UI positions no season-button analytics are sent, and the click is
                // dropped without notice.
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mSeasonButtonsClicksRocketInteractor.onClick(
                        presenter.content,
                        presenter.getCurrentTabSeason(presenter.getSeasons()),
                        presenter.mEpisodesButtonsState,
                        event,
                        presenter.mContentBlocksUiPositions.buildUiPositionForSeasonButtons()
                    )
                }
            }
            2 -> {
                val presenter = screenPresenter
                val entityItemClickEvent = obj as BundleItemClickEvent
                // The bundle is looked up by the clicked adapter position. When no entity comes
                // back, the event keeps whatever collectionId and purchasable it already had.
                val entity = presenter.mBundlesInteractor.getAtPosition(entityItemClickEvent.position)
                if (entity != null) {
                    // The event object itself is modified rather than replaced, so code holding
                    // the same event instance sees the bundle's id and purchasable flag.
                    entityItemClickEvent.collectionId = entity.id
                    entityItemClickEvent.purchasable = entity.purchasable
                }
            }
            3 -> {
                val presenter = screenPresenter
                val buttonVisibleEvent = obj as ButtonVisibleEvent
                // The season is looked up once, so the DRM check and the SeasonButtons built from
                // it describe the same season.
                val currentTabSeason = presenter.getCurrentTabSeason(presenter.getSeasons())
                presenter.sendButtonsSectionImpression(
                    SeasonButtons(
                        currentTabSeason,
                        presenter.isButtonDisabledForDrm(currentTabSeason),
                        presenter.mAppBuildConfiguration.isRemoveWatchWithAd
                    ),
                    buttonVisibleEvent.buttonNumber, buttonVisibleEvent.seasonButtonText
                )
            }
            else -> {
                val presenter = screenPresenter
                val pageTouchEvent = obj as PageTouchEvent
                // The tooltip is only toggled while mIsRealQualityTooltipClicked is set; otherwise
                // the touch is ignored.
                if (presenter.mIsRealQualityTooltipClicked) {
                    presenter.changeQualityTooltipState()
                }
            }
        }
    }
}
