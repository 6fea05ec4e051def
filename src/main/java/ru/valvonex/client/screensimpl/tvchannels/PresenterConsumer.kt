/*
 * Routes many different callbacks of TvChannelPlayerScreenPresenter through one RxJava Consumer
 * class. The integer classId, fixed at construction, picks the branch of accept that runs. Each
 * branch casts its input to the type it expects. It then updates presenter fields, fires screen
 * states or use cases, or sends analytics through the presenter's rocket interactor. The consumer
 * holds no state of its own: everything shared, such as mInitData, mTvCategory, mProgramState and
 * the Valvoro TV player controller, belongs to the presenter. Each instance must therefore be
 * subscribed only to a stream whose items match its classId, or the cast in accept throws.
 */
package ru.valvonex.client.screensimpl.tvchannels

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayerViewEvent
import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.client.screens.interactor.PlayerModeInteractor
import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseButtonClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramCloseClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ProgramDescriptionVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.TvProgrammeChangeEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvPlayerViewEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.repository.TvChannelCastRepository
import ru.valvonex.client.tvchannels.TvCastMeter
import ru.valvonex.logging.L
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.TvChannelPlayerScreenState
import ru.valvonex.models.screen.state.TvChannelPlayerState
import ru.valvonex.models.screen.state.TvChannelProgramState
import ru.valvonex.models.screen.state.TvChannelProgramTabState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.models.tv.TvCategory
import ru.valvonex.models.tv.TvChannel
import ru.valvonex.models.tv.TvChannelCast
import ru.valvonex.player.error.VideoPlayerErrorCode
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ObjectUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Handles the presenter's event and data callbacks; [classId] selects which one.
 */
class PresenterConsumer(
    private val presenter: TvChannelPlayerScreenPresenter,
    private val classId: Int) : Consumer<Any?> {
    /**
     * Dispatches on classId. Ids 0 to 26 have their own branches, and any other id falls into the
     * else branch, which expects an Array<TvChannelCast>. Every branch casts to a non-null type,
     * so a null or mismatched input throws instead of being ignored.
     */
    override fun accept(o: Any?) {
        when (classId) {
            0 -> {
                // The tick is treated as a whole-second count. For example, ticks 119 and 120 with
                // mLastWatchSecond at 0 report only at 120. A second delivery of 120 is skipped
                // because it equals mLastWatchSecond. A tick of 0 is excluded by the check below,
                // although 0 % 120 is 0.
                val time = o as Int
                val presenter = this.presenter
                if (time > 0) {
                    val lastSecond = presenter.mLastWatchSecond
                    // report watching statistics every 120 seconds
                    if ((lastSecond != time) && (time % 120) == 0) {
                        // The second is recorded before the report is posted, so a repeated tick
                        // is suppressed even if the UI-thread task has not run yet.
                        presenter.mLastWatchSecond = time
                        // The statistics call is posted through ThreadUtils.runOnUiThread rather
                        // than run on the thread that delivered the tick.
                        ThreadUtils.runOnUiThread {
                            presenter.mEmbeddedPlayerStatisticsController.onPlaybackInfo(false)
                        }
                    }
                }
            }
            1 -> {
                // Rewires the Valvoro TV player controller to a newly delivered player fragment,
                // but only when the fragment's config URL differs from the last one seen.
                val event = o as ValvoroTvPlayerViewEvent
                val presenter = this.presenter
                val fragment = event.fragment
                val valvoroTvPlayerController = presenter.mValvoroTvPlayerController
                L.l4("SDK_ValvoroTV")
                // A null fragment changes nothing, and the stored mConfigUrl keeps its old value.
                if (fragment != null) {
                    // An unchanged URL means the controller is already wired to this stream, so
                    // listeners, counters and the ticker are left running as they are.
                    if (!ObjectUtils.equals(fragment.getConfigUrl(), valvoroTvPlayerController.mConfigUrl)) {
                        // Quality, subtitle and quality-changing state from the previous stream is
                        // cleared before the new fragment reports its own.
                        valvoroTvPlayerController.mCurrentQualities = null
                        valvoroTvPlayerController.mCurrentSubs = null
                        valvoroTvPlayerController.mAreSubtitlesEnabled = false
                        valvoroTvPlayerController.isQualityChanging = false
                        // An empty TvControlsState is fired only when a simple listener is set on
                        // the controller.
                        if (valvoroTvPlayerController.mValvoroTvSimpleListener != null) {
                            presenter.fireState(TvControlsState())
                        }
                        // The controller's four listeners are attached to the new fragment, so
                        // playback, buffering, quality and subtitle callbacks reach the
                        // controller.
                        fragment.setValvoroTvPlayerListener(valvoroTvPlayerController.mValvoroTvListener)
                        fragment.setBufferingPlayerListener(valvoroTvPlayerController.mValvoroBufferingListener)
                        fragment.setQualityListener(valvoroTvPlayerController.mValvoroQualitiesListener)
                        fragment.setSubsListener(valvoroTvPlayerController.mValvoroSubsListener)
                        L.l4("SDK_ValvoroTV")
                        valvoroTvPlayerController.mWatchingCounter.reset()
                        valvoroTvPlayerController.mBufferingTimeCounter.reset()
                        valvoroTvPlayerController.mInitializedCounter.reset()
                        // The previous ticker is disposed before startTicker, so the old
                        // subscription is not left running beside the new one.
                        valvoroTvPlayerController.mTickerObservable?.dispose()
                        valvoroTvPlayerController.startTicker()
                        val bufferingCounter = valvoroTvPlayerController.mBufferingCounter
                        // The buffering counter's start mark is set to its own time provider's
                        // current time, so buffering is measured from this rewiring.
                        bufferingCounter.mSetTime = bufferingCounter.mTimeProvider.time()
                        valvoroTvPlayerController.mInitializedCounter.start()
                    }
                    // The URL is stored on every non-null fragment, and the next event is compared
                    // against it.
                    valvoroTvPlayerController.mConfigUrl = fragment.getConfigUrl()
                }
            }
            2 -> {
                // Decides between starting playback and showing the landing, based on the screen
                // state.
                val state = o as TvChannelPlayerScreenState
                val presenter = this.presenter
                if (!state.hasToShowLanding) {
                    // Requests the stream player and applies the saved subtitle preference, which
                    // defaults to false. Case 16 sets that preference to true.
                    presenter.fireUseCase(presenter.getChannelStreamPlayerObservable(
                        false,
                        PreferencesManager.sInstance.get("key.prefer.tv.with.subtitles", false)),
                        TvChannelPlayerState::class.java)
                } else {
                    // On the landing path, both cached player models are dropped and the playback
                    // info timer is stopped before the presenter's UI-thread task is posted.
                    presenter.mValvoroCachedPlayerModel = null
                    presenter.mCachedEmbeddedPlayerModel = null
                    presenter.togglePlaybackInfoTimer(false)
                    ThreadUtils.runOnUiThread(TvChannelPlayerScreenPresenterLambda5(presenter, 0))
                }
            }
            3 -> {
                val categorys = o as Array<TvCategory>
                val presenter = this.presenter
                // Stores the category list, which case 9 searches when a category tab changes.
                presenter.mTvCategory = categorys
            }
            4 -> {
                val event = o as SubscribeClickEvent
                // Passes the subscribe click straight to the navigation interactor. Case 24
                // handles the same event type for analytics.
                presenter.mNavigationInteractor.doBusinessLogic(event)
            }
            5 -> {
                val event = o as TvProgrammeChangeEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val sectionName = event.titleSection
                val channelId = presenter.mInitData.channelId
                // The guide section impression combines the server time, formatted as an ISO 8601
                // UTC date, with the tab's section title.
                mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.guideSection(
                    DateUtils.formatIso8601UtcDate(mRocketInteractor.mTimeProvider.getServerTime()),
                    sectionName),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId), RocketUiFactory.justType(UIType.program_guide))
                // Fires the tab state first, then remembers the page position. Case 23 resets it
                // to -1 when the guide closes.
                presenter.fireState(TvChannelProgramTabState(event.pagePosition))
                presenter.mLastPagePosition = event.pagePosition
            }
            6 -> {
                val event = o as AboutSubscriptionClickEvent
                val presenter = this.presenter
                // Writes the subscription id into the event object itself, so anything that
                // receives this same object afterwards sees the id.
                event.subscriptionId = presenter.getSubscriptionId()
                val mRocketInteractor = presenter.mRocketInteractor
                val itemId = presenter.getSubscriptionId()
                val channelId = presenter.mInitData.channelId
                // Reports the about-subscription click with the subscription id, the SUBSCRIPTION
                // object-type token and a label from string resources.
                mRocketInteractor.mRocket.click(RocketUiFactory.otherButton(itemId,
                    "about_subscription",
                    mRocketInteractor.mStringResourceWrapper.getString(2131954848),
                    ObjectType.SUBSCRIPTION.token),
                    RocketUiFactory.tvChannelPage(channelId),
                    RocketUiFactory.justType(UIType.tv_landing))
            }
            7 -> {
                val event = o as AboutSubscriptionClickEvent
                // Passes the about-subscription click to the navigation interactor without adding
                // analytics.
                presenter.mNavigationInteractor.doBusinessLogic(event)
            }
            8 -> {
                val event = o as PlayerViewEvent
                val presenter = this.presenter
                val playerView = event.playerView
                // Hands the view from the event to the embedded player.
                presenter.mEmbeddedPlayer.setPlayerView(playerView)
            }
            9 -> {
                // Reports an impression for a category tab, but only when the tab's category id
                // matches one stored by case 3.
                val event = o as ChangeCategoryTabEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val position = event.position
                val categoryId = event.categoryId
                val categories = presenter.mTvCategory
                var matchingCategory: TvCategory? = null
                val channelId = presenter.mInitData.channelId
                // A null category list becomes an empty iterator, so no match is found and nothing
                // is reported.
                val iterator: Iterator<TvCategory> = categories.orEmpty().iterator()
                while (iterator.hasNext()) {
                    val category = iterator.next()
                    // The first category with a matching id wins, and any later duplicates are
                    // ignored.
                    if (category.id == categoryId) {
                        matchingCategory = category
                        break
                    }
                }
                if (matchingCategory != null) {
                    // The zero-based tab position is reported as one-based, so tab 0 is sent as 1.
                    mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.tvChannelsCategory(position + 1,
                        matchingCategory.hru,
                        matchingCategory.title),
                        RocketUIElement.EMPTY_ARRAY,
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.tvChannelPage(channelId))
                }
            }
            10 -> {
                val event = o as ProgramDescriptionVisibleEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val absName = presenter.mInitData.channelName
                val itemId = presenter.mEpgId
                val channelId = presenter.mInitData.channelId
                // The program description impression uses the current mEpgId and the channel name
                // from mInitData.
                mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.programDescription(itemId, absName),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId))
            }
            11 -> {
                val event = o as GoToSubscriptionButtonVisibleEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val itemId = presenter.getSubscriptionId()
                val channelId = presenter.mInitData.channelId
                // Reports that the subscribe button became visible on the landing, using the same
                // subscription id, label and token as the click in case 24.
                mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.subscriptionButtonWithToken(itemId,
                    mRocketInteractor.mStringResourceWrapper.getString(2131954849),
                    ObjectType.SUBSCRIPTION.token),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId), RocketUiFactory.justType(UIType.tv_landing))
            }
            12 -> {
                val event = o as AboutSubscriptionButtonVisibleEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val channelId = presenter.mInitData.channelId
                // Unlike the click in case 6, this impression of the about-subscription button
                // carries no item id or object-type token.
                mRocketInteractor.mRocket.sectionImpression(RocketUiFactory.otherButton("about_subscription",
                    mRocketInteractor.mStringResourceWrapper.getString(2131954848)),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId), RocketUiFactory.justType(UIType.tv_landing))
            }
            13 -> {
                val event = o as ProgramCloseClickEvent
                val presenter = this.presenter
                val mRocketInteractor = presenter.mRocketInteractor
                val channelId = presenter.mInitData.channelId
                // Records a back action from the program guide on the current channel's page.
                mRocketInteractor.mRocket.back(RocketUiFactory.create(UIType.program_guide), RocketUiFactory.tvChannelPage(channelId))
            }
            14 -> {
                val event = o as ValvoroTvQualityPickEvent
                // Passes the chosen quality name to the controller, with true as its second
                // argument.
                presenter.mValvoroTvPlayerController.changeQuality(event.qualityName,
                    true)
            }
            15 -> {
                val event = o as ValvoroTvSubsClickEvent
                // Toggles subtitles through the controller without touching the saved preference.
                presenter.mValvoroTvPlayerController.switchSubtitles()
            }
            16 -> {
                val event = o as IviStreamSubsClickEvent
                val presenter = this.presenter
                // The preference is saved before the stream is requested, so later requests from
                // case 2 also start with subtitles.
                PreferencesManager.sInstance.put("key.prefer.tv.with.subtitles",
                    true)
                presenter.fireUseCase(presenter.getChannelStreamPlayerObservable(false, true),
                    TvChannelPlayerState::class.java)
            }
            17 -> {
                // Switches playback to the clicked channel and reports the click.
                val event = o as TvChannelClickEvent
                val presenter = this.presenter
                // The watch of the old channel is reported before mInitData is overwritten, so the
                // report still sees the old channel.
                presenter.reportWatchEnded()
                presenter.mInitData.channelId = event.channelId
                presenter.mInitData.channelName = event.channelName
                presenter.mInitData.isPaid = event.isPaid
                // Loads casts for the new channel id just written into mInitData.
                presenter.loadChannelCasts()
                val tvChannels = presenter.mTvChannelsState.tvChannels
                val iterator = tvChannels.iterator()
                while (iterator.hasNext()) {
                    val tvChannelState = iterator.next()
                    // Marks only the channel whose id equals the new one as selected and clears
                    // every other channel's flag.
                    tvChannelState.isSelected = (presenter.mInitData.channelId == tvChannelState.id)
                }
                val mRocketInteractor = presenter.mRocketInteractor
                val name = event.channelName
                val channelId = event.channelId
                val position = event.position
                // The thumb position is sent one-based, so position 2 is reported as 3.
                mRocketInteractor.mRocket.click(RocketUiFactory.tvChannelThumb(position + 1, channelId, name),
                    RocketUiFactory.tvChannelPage(channelId),
                    RocketUiFactory.justType(UIType.tvchannels_category))
            }
            18 -> {
                val event = o as TvChannelClickEvent
                val presenter = this.presenter
                // Another consumer of channel clicks, which fires a state with the advertising
                // flag set to false.
                presenter.fireState(TvChannelIsAdvState(false))
            }
            19 -> {
                val event = o as TvChannelClickEvent
                val presenter = this.presenter
                // Re-fires the presenter's shared channel list state, including whatever selection
                // flags it holds when this runs.
                presenter.fireState(presenter.mTvChannelsState)
            }
            20 -> {
                val event = o as TvChannelClickEvent
                val presenter = this.presenter
                // Fires channel info built from mInitData at the moment this consumer runs.
                presenter.fireState(TvChannelInfoState(presenter.mInitData.channelId,
                    presenter.mInitData.channelName))
            }
            21 -> {
                val event = o as ChangeModeClickEvent
                val presenter = this.presenter
                // The fullscreen change is announced to the app states graph before the presenter
                // stores it.
                presenter.mAppStatesGraph.notifyEvent(FullscreenEvent(event.isFullscreen))
                presenter.mIsFullscreen = event.isFullscreen
                // The player mode interactor receives the stored flag along with two true
                // arguments, and then the mode state is fired.
                presenter.mPlayerModeInteractor.doBusinessLogic(
                    PlayerModeInteractor.Parameters(presenter.mIsFullscreen, true, true))
                presenter.fireState(TvPlayerModeState(event.isFullscreen))
            }
            22 -> {
                val event = o as ProgramButtonClickEvent
                val presenter = this.presenter
                // Opens the program guide: it marks the program state active and clears the date
                // map so it is rebuilt from fresh results.
                presenter.mProgramState.isActive = true
                presenter.mProgramsDateMap.clear()
                // Loads the current channel's casts, maps them through the presenter lambda and
                // fires the result as program state.
                presenter.fireUseCase(presenter.mProgramInteractor.doBusinessLogic(
                    TvChannelCastRepository.Parameters(presenter.mInitData.channelId))
                    .map(TvChannelPlayerScreenPresenterLambda1(presenter, 3)),
                    TvChannelProgramState::class.java)
                val channelId = presenter.mInitData.channelId
                val mRocketInteractor = presenter.mRocketInteractor
                val name = event.title
                // One click and one program guide impression are sent, both tied to the current
                // channel page.
                mRocketInteractor.mRocket.click(RocketUiFactory.tvToProgramGuide(name),
                    RocketUiFactory.tvChannelPage(channelId))
                val mRocketInteractor2 = presenter.mRocketInteractor
                mRocketInteractor2.mRocket.sectionImpression(RocketUiFactory.create(UIType.program_guide),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.tvChannelPage(channelId))
            }
            23 -> {
                val event = o as ProgramCloseButtonClickEvent
                val presenter = this.presenter
                val state = presenter.mProgramState
                // Closing deactivates the shared program state, drops its program list and clears
                // the date map before the same state object is emitted.
                state.isActive = false
                state.programStates = null
                presenter.mProgramsDateMap.clear()
                presenter.fireUseCase(Observable.just(state), TvChannelProgramState::class.java)
                // -1 marks that no guide page is open. Case 5 sets a real position again.
                presenter.mLastPagePosition = -1
            }
            24 -> {
                val event = o as SubscribeClickEvent
                val presenter = this.presenter
                event.subscriptionId = presenter.getSubscriptionId()
                val mRocketInteractor = presenter.mRocketInteractor
                val itemId = presenter.getSubscriptionId()
                val channelId = presenter.mInitData.channelId
                mRocketInteractor.mRocket.click(RocketUiFactory.subscriptionButtonWithToken(itemId,
                    mRocketInteractor.mStringResourceWrapper.getString(2131954849),
                    ObjectType.SUBSCRIPTION.token),
                    RocketUiFactory.tvChannelPage(channelId), RocketUiFactory.justType(UIType.tv_landing))
            }
            25 -> {
                // Handles a failed load of the channel player.
                val throwable = o as Throwable
                val presenter = this.presenter
                // Only ApiException errors reach the statistics controller, reported as a network
                // error for "tv_channel". Any other throwable skips this step.
                if (throwable is ApiException) {
                    presenter.mEmbeddedPlayerStatisticsController.notifyDataError(throwable,
                        "tv_channel",
                        VideoPlayerErrorCode.NETWORK_ERROR.name)
                }
                // For every error, the add state is fired as false and the presenter is reset with
                // true.
                presenter.fireUseCase(Observable.just(TvChannelPlayerAddState(false)),
                    TvChannelPlayerAddState::class.java)
                presenter.reset(true)
            }
            26 -> {
                // Loads a channel given as a model object. It fills mInitData the same way case 17
                // does, but without reporting the end of the watch, updating selection or sending
                // analytics.
                val channel = o as TvChannel
                val presenter = this.presenter
                presenter.mInitData.channelId = channel.id
                presenter.mInitData.channelName = channel.title
                presenter.mInitData.isPaid = channel.is_paid
                presenter.loadChannelCasts()
            }
            else -> {
                // Default branch for any classId outside 0 to 26: it rebuilds the cast meter from
                // newly loaded casts.
                val casts = o as Array<TvChannelCast>
                val presenter = this.presenter
                // Only the first cast's telecasts feed the meter, and any further casts are
                // ignored.
                if (ArrayUtils.notEmpty(casts)) {
                    presenter.mTvCastMeter = TvCastMeter(casts[0].telecasts, presenter.mTimeProvider)
                } else {
                    // An empty array clears the meter rather than keeping the previous channel's
                    // meter.
                    L.e("No casts provided! No new TvCastMeter will be created.")
                    presenter.mTvCastMeter = null
                }
            }
        }
    }
}
