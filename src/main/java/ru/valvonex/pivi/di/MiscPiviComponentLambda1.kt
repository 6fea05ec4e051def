/*
 * Like the zero-argument dispatcher next to it, bundles many unrelated callbacks into one
 * Function0 class, but each instance also carries two extra arguments. invoke picks a case by
 * index, casts the receiver and both arguments to the types that case expects, and runs it. Cases
 * cover building the speedtest requester, Compose scrolling and error-trace support, chat click
 * handlers that hide the keyboard before firing events on a holder's bus, download-job failure
 * handling and TV player actions. A mismatch between index and argument types fails with
 * ClassCastException.
 */
package ru.valvonex.pivi.di

import android.widget.Button
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.datasource.HttpDataSource
import kotlin.jvm.internal.Ref
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.gcm.SilentPushWorker
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatAuthNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatTextWithIconHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatPromocodeInputHolder
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatAuthNewState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatTextWithIconState
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonNewState
import ru.valvonex.client.screensimpl.tvchannels.TvChannelScreen
import ru.valvonex.client.screensimpl.tvchannels.TvChannelScreenPresenter
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.TvChannelsRocketInteractor
import ru.valvonex.client.screensimpl.verticalseries.player.InteractionType
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesInformer
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.exodownloader.ExoTask
import ru.valvonex.exodownloader.SingleExoDownloadJob
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.models.Action
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.popupnotification.VpkOptions
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.auth.AuthCountryInfo
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
import ru.valvonex.pivi.SpeedtestPiviRequester
import ru.valvonex.rocket.PlayerRocketUiFactory
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenchat.databinding.ChatComposeViewLayoutBinding
import ru.valvonex.screenchat.databinding.ChatPromocodeInputLayoutBinding
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.findRealRowIndexForLiveSearch
import ru.valvonex.uikit.compose.ds.DsKitSeekbarState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils
import ru.welsavia.channelone.tv1player.dialog.FeedbackDialogBuilder
import kotlin.Pair
import kotlin.Result

/**
 * arg0 and arg1 are cast per case just like self. Their meaning differs for each index, and some
 * cases accept null for them.
 */
public class MiscPiviComponentLambda1 public constructor(
  public val jumpIndex: Int,
  public val self: Any?,
  public val arg0: Any?,
  public val arg1: Any?) : Function0<Any?> {
  /**
   * Indexes 0 to 23 have their own branch. Every other value goes to the final branch, which
   * forwards a Button and two Ref holders to a static helper on FeedbackDialogBuilder.
   */
  public override operator fun invoke(): Any? = when (this.jumpIndex) {
    0 -> {
      val component: MiscPiviComponent
      val flowRequestWrapper: FlowRequestWrapper
      val piviRequesterDependenciesComponent: PiviRequesterDependenciesComponent
      component = this.`self` as MiscPiviComponent
      flowRequestWrapper = this.arg0 as FlowRequestWrapper
      piviRequesterDependenciesComponent = this.arg1 as PiviRequesterDependenciesComponent
      // Builds the requester the same way MiscPiviComponent.speedtestRequester does: the API comes
      // from the component's speedtestApi property, the wrapper from arg0 and the headers factory
      // from arg1.
      SpeedtestPiviRequester(component.speedtestApi, flowRequestWrapper, piviRequesterDependenciesComponent.headersFactory())
    }
    1 -> {
      val node: ContentInViewNode
      val scrollDelta: UpdatableAnimationState
      val bringIntoViewSpec: BringIntoViewSpec
      node = this.`self` as ContentInViewNode
      scrollDelta = this.arg0 as UpdatableAnimationState
      bringIntoViewSpec = this.arg1 as BringIntoViewSpec
      // This case first settles pending bring-into-view requests and the focus-tracking flag, then
      // publishes the new scroll delta. That order lets the delta be computed after satisfied
      // requests are gone.
      val bringIntoViewRequests = node.bringIntoViewRequests
      // Resume every pending request whose bounds are already fully visible, starting from the last one
      while (true) {
        if (bringIntoViewRequests.requests.isEmpty()) break
        val request = bringIntoViewRequests.requests.last()
        // A request whose bounds lambda returns null is not checked for visibility. It is removed
        // and resumed like a visible one, so it cannot block the loop.
        val currentRect = request.currentBounds.invoke()
        if (currentRect != null) {
          // The loop stops at the first request from the end that is not fully visible. Earlier
          // requests stay pending even if they are visible themselves.
          if (!ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, currentRect, 0L, 0L, 3)) break
        }
        val continuation = bringIntoViewRequests.requests.removeAt(bringIntoViewRequests.requests.size - 1).continuation
        continuation.resumeWith(Result.success(Unit))
      }
      // Focus tracking is turned off once the focused rectangle is fully visible. If the rectangle
      // is null or still clipped, tracking stays on.
      if (node.trackingFocusedChild) {
        val focusedRect = node.getFocusedRect.invoke()
        if (focusedRect != null) {
          if (ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, focusedRect, 0L, 0L, 3)) {
            node.trackingFocusedChild = false
          }
        }
      }
      // The delta is recomputed on every call and written into the animation state. This runs even
      // when the request queue ended up empty.
      scrollDelta.value = ContentInViewNode.`_access$calculateScrollDelta_I_oMVgE`(node, bringIntoViewSpec, 0L)
      Unit
    }
    2 -> {
      val node: BringIntoViewResponderNode
      node = this.`self` as BringIntoViewResponderNode
      // Returns null when no local rectangle can be computed. Otherwise the responder turns that
      // rectangle into one for the parent.
      BringIntoViewResponderNode.`bringIntoView$localRect`(node, this.arg0 as NodeCoordinator, this.arg1 as Function0<Rect?>)?.let { node.responder.calculateRectForParent(it) }
    }
    3 -> {
      val anchor: GapAnchor?
      val writer: SlotWriter
      val errorContext: OperationErrorContext
      anchor = this.`self` as GapAnchor?
      writer = this.arg0 as SlotWriter
      errorContext = this.arg1 as OperationErrorContext
      // If an anchor is given, the writer is moved forward to the anchored group, so the trace is
      // built from that group. Without an anchor it starts at the writer's current group.
      if (anchor != null) {
        writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
      }
      val frames = buildTrace(writer, null, writer.currentGroup, null)
      // groupOffset is taken from the last writer frame and stays null when the writer produced no
      // frames. In that case the error frames are used unchanged.
      val groupOffset = frames.lastOrNull()?.groupOffset
      var errorFrames = errorContext.buildStackTrace(groupOffset)
      // Attach the writer's group offset to the innermost error frame
      if (groupOffset != null && !errorFrames.isEmpty()) {
        val firstFrame: ComposeStackTraceFrame
        val otherFrames: List<ComposeStackTraceFrame>
        firstFrame = errorFrames.first()
        otherFrames = errorFrames.drop(1)
        errorFrames = listOf(ComposeStackTraceFrame(firstFrame.groupKey, firstFrame.sourceInfo, groupOffset)) + otherFrames
      }
      // Writer frames come first and error frames follow them in the combined trace, and the
      // source-information flag is taken from the error context.
      ComposeStackTrace((frames + errorFrames), errorContext.sourceInformationEnabled)
    }
    4 -> {
      val deleteDeniedAppState: MutableState<Boolean>
      val selectedApp: VpkOptions
      val deniedApp: SnapshotStateSet<VpkOptions>
      deleteDeniedAppState = this.`self` as MutableState<Boolean>
      deniedApp = this.arg0 as SnapshotStateSet<VpkOptions>
      selectedApp = this.arg1 as VpkOptions
      // Toggles the selected app in and out of the denied set and flips the flag to match. From
      // false, one call adds the app and sets the flag true; the next call removes it and sets it
      // false.
      if (deleteDeniedAppState.value) {
        deniedApp.remove(selectedApp)
        deleteDeniedAppState.value = false
      } else {
        deniedApp.add(selectedApp)
        deleteDeniedAppState.value = true
      }
      Unit
    }
    5 -> {
      val job: SingleExoDownloadJob
      val exoTask: ExoTask
      val error: Throwable?
      job = this.`self` as SingleExoDownloadJob
      exoTask = this.arg0 as ExoTask
      error = this.arg1 as Throwable?
      Assert.assertFalse("[isDone] должно равняться False", job.isDone)
      Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", exoTask.key, job.currentTask.key)
      // The job is halted in every case, before any retry and before the listener hears about the
      // failure.
      job.haltInner()
      if (!exoTask.fileTask.isEssentialForPlayback()) {
        val cause = error?.cause
        // Only a task that is not essential for playback can start the next pending task. That
        // happens only when the error, or its direct cause, is an HTTP invalid-response-code
        // error. Deeper causes in the chain are not checked.
        if (error is HttpDataSource.InvalidResponseCodeException || cause is HttpDataSource.InvalidResponseCodeException) {
          job.pendingTaskStarter.tryStart()
        }
      }
      // The listener is told about every failure, and the error may be null.
      job.listener.onFailed(exoTask, error)
      Unit
    }
    // Builds a log message naming the status class, the screen class and the throwable, where a
    // null throwable prints as null.
    6 -> {
      val cls: Class<*>
      val provider: BaseComposeScreen.FlowProvider
      val throwable: Throwable?
      cls = this.`self` as Class<*>
      provider = this.arg0 as BaseComposeScreen.FlowProvider
      throwable = this.arg1 as Throwable?
      "Ошибка применения статуса " + cls.simpleName + " к экрану " + provider.screenClass.simpleName + ":: " + throwable
    }
    // Builds the message for an action that is skipped because its app version does not match. A
    // null action or a null version prints as null.
    7 -> {
      val action: Action?
      val worker: SilentPushWorker
      val appVersion: Int?
      action = this.`self` as Action?
      worker = this.arg0 as SilentPushWorker
      appVersion = this.arg1 as Int?
      action.toString() + " ignored because actionParams appVersion doesn't match current one: " + worker.actualAppVersion + "\nactionParams.appVersion: " + appVersion
    }
    8 -> {
      val state: DsKitSeekbarState
      val playerPositionState: AudioPlayerPositionState
      state = this.`self` as DsKitSeekbarState
      playerPositionState = this.arg0 as AudioPlayerPositionState
      val showContent: MutableState<Boolean>
      showContent = this.arg1 as MutableState<Boolean>
      // The seekbar follows the player position only while showContent is false. While it is true,
      // progress and text stay as they are.
      if (!showContent.value) {
        state.setProgressInSeconds(playerPositionState.getPlayerCurrentPosition())
        state.setProgressText(playerPositionState.getPlayerPositionText())
      }
      Unit
    }
    9 -> {
      val binding: ChatComposeViewLayoutBinding
      val holder: ChatActionButtonNewHolder
      val state: ChatActionButtonNewState
      binding = this.`self` as ChatComposeViewLayoutBinding
      holder = this.arg0 as ChatActionButtonNewHolder
      state = this.arg1 as ChatActionButtonNewState
      val composeView: ComposeView
      composeView = binding.composeView
      val bus: AutoSubscriptionBus
      val index: Int
      bus = holder.getBus()
      index = state.index
      // The soft keyboard is hidden before the event is fired, and the event carries the state's
      // index rather than the adapter position.
      ViewUtils.hideSoftKeyboard(composeView)
      bus.fireEvent(ChatEvents.ActionData(index))
      Unit
    }
    10 -> {
      val state: ChatAuthNewState
      val countryState: MutableState<AuthCountryInfo>
      val holder: ChatAuthNewHolder
      state = this.`self` as ChatAuthNewState
      countryState = this.arg0 as MutableState<AuthCountryInfo>
      holder = this.arg1 as ChatAuthNewHolder
      val phoneCodeResponse = state.phoneCodeResponse
      // An event is fired only when the phone-code response and its list of other countries are
      // both present. A null bus drops it silently.
      if (phoneCodeResponse != null) {
        val value = countryState.value
        val otherCountries = phoneCodeResponse.getOtherCountries()
        if (otherCountries != null) {
          holder.getBus()?.fireEvent(ChatEvents.CountryAuthClick(value, otherCountries))
        }
      }
      Unit
    }
    11 -> {
      val binding: ChatComposeViewLayoutBinding
      val state: ChatButtonNewState
      val holder: ChatButtonNewHolder
      binding = this.`self` as ChatComposeViewLayoutBinding
      state = this.arg0 as ChatButtonNewState
      holder = this.arg1 as ChatButtonNewHolder
      // Passes the compose view, the state's action, the bus and the current adapter position to
      // the companion helper that fires the click.
      ChatButtonNewHolder.Companion.fireButtonClickEvent(binding.composeView, state.action, holder.getBus(), holder.getAdapterPosition())
      Unit
    }
    12 -> {
      val binding: ChatComposeViewLayoutBinding
      val iconedText: ChatLeftMessageNewState.ChatIconedText
      val holder: ChatLeftMessageNewHolder
      val composeView: ComposeView
      binding = this.`self` as ChatComposeViewLayoutBinding
      iconedText = this.arg0 as ChatLeftMessageNewState.ChatIconedText
      holder = this.arg1 as ChatLeftMessageNewHolder
      composeView = binding.composeView
      ViewUtils.hideSoftKeyboard(composeView)
      // The keyboard is hidden for every type, but only the seven listed types fire an event. Any
      // other type fires nothing.
      when (iconedText.getType()) {
        ChatLeftMessageNewState.Type.CERTIFICATE_RULES -> holder.getBus().fireEvent(ChatEvents.CertificateRulesClickEvent())
        ChatLeftMessageNewState.Type.ABOUT_SUBSCRIPTION -> holder.getBus().fireEvent(ChatEvents.AboutSubscriptionClickEvent())
        ChatLeftMessageNewState.Type.FREQUENTLY_ASKED -> holder.getBus().fireEvent(ChatEvents.FrequentlyAskedQuestionsEvent())
        ChatLeftMessageNewState.Type.FREQUENTLY_ASKED_UPDATE -> holder.getBus().fireEvent(ChatEvents.FrequentlyAskedQuestionsFromUpdateEvent())
        ChatLeftMessageNewState.Type.HOW_TO_GET_WIFI_NAME -> holder.getBus().fireEvent(ChatEvents.HowToGetWifiNameEvent())
        ChatLeftMessageNewState.Type.HOW_TO_DOWNLOAD_APP -> holder.getBus().fireEvent(ChatEvents.HowToDownloadAppEvent())
        ChatLeftMessageNewState.Type.HOW_TO_UPDATE_APP -> holder.getBus().fireEvent(ChatEvents.HowToUpdateAppEvent())
        else -> {}
      }
      Unit
    }
    13 -> {
      val composeView: ComposeView
      val state: ChatTextWithIconState
      val holder: ChatTextWithIconHolder
      composeView = this.`self` as ComposeView
      state = this.arg0 as ChatTextWithIconState
      holder = this.arg1 as ChatTextWithIconHolder
      ViewUtils.hideSoftKeyboard(composeView)
      val onClick = state.onClick
      if (onClick != null) {
        // onClick.value is cast to ScreenEvent, so a value of another type throws. A null onClick
        // fires nothing, though the keyboard is still hidden.
        holder.getBus().fireEvent(onClick.value as ScreenEvent)
      }
      Unit
    }
    14 -> {
      var certificateToApply: String?
      val binding: ChatPromocodeInputLayoutBinding
      val holder: ChatPromocodeInputHolder
      val inputViewHolder: ChatPromocodeInputLayoutBinding
      binding = this.`self` as ChatPromocodeInputLayoutBinding
      holder = this.arg0 as ChatPromocodeInputHolder
      inputViewHolder = this.arg1 as ChatPromocodeInputLayoutBinding
      ViewUtils.hideSoftKeyboard(binding.composeView)
      // Starts from the preset certificate and may replace it with the typed text. The result goes
      // out with the holder's adapter position.
      certificateToApply = holder.mPresetCertificate
      val formattedCertificate: String?
      formattedCertificate = holder.mFormattedCertificate
      val enteredCertificatePromocode: String
      enteredCertificatePromocode = inputViewHolder.promocodeInput.editText.text.toString()
      // The preset code is sent only while the input still shows its formatted form
      if (certificateToApply == null || certificateToApply.isBlank() || formattedCertificate == null || formattedCertificate.isBlank() || enteredCertificatePromocode != formattedCertificate) {
        // Example: with preset ABC, formatted form AB-C and input AB-C, ABC is sent. If the input
        // is XYZ, or the preset is blank, the typed text is sent instead.
        certificateToApply = enteredCertificatePromocode
      }
      holder.getBus()?.fireEvent(ChatEvents.CertificateContinueButtonClickEvent(certificateToApply, holder.getAdapterPosition()))
      Unit
    }
    // Delegates straight to the interactor and returns whatever changeToNew returns.
    15 -> (this.`self` as ChatChangePaymentMethodToBankCardInteractor).changeToNew(this.arg0 as PaymentOption, this.arg1 as Long)
    16 -> {
      val onValueChanged: Function2<Int, String, Unit>
      val index: MutableIntState
      val enteredText: MutableState<TextFieldValue>
      onValueChanged = this.`self` as (Int, String) -> Unit
      index = this.arg0 as MutableIntState
      enteredText = this.arg1 as MutableState<TextFieldValue>
      // Passes the plain text of the field, without annotations, along with the current index
      // value.
      onValueChanged.invoke(index.intValue, enteredText.value.annotatedString.text)
      Unit
    }
    17 -> {
      val onClick: ((String, Int) -> Unit)?
      val itemUniqueId: String
      val tabs: ImmutableArray<*>
      onClick = this.`self` as ((String, Int) -> Unit)?
      itemUniqueId = this.arg0 as String
      tabs = this.arg1 as ImmutableArray<*>
      // Reports the item id with the total tab count. A null callback makes this a no-op.
      onClick?.invoke(itemUniqueId, tabs.size)
      Unit
    }
    18 -> {
      val tvPlayerAddState: State<TvChannelPlayerAddState>
      val tvControlsState: TvControlsState
      val tvChannelScreen: TvChannelScreen
      tvPlayerAddState = this.`self` as State<TvChannelPlayerAddState>
      tvControlsState = this.arg0 as TvControlsState
      tvChannelScreen = this.arg1 as TvChannelScreen
      // Fires nothing unless the player is added and subtitles are present; the Valvoro flag picks
      // which event.
      if (tvPlayerAddState.value.isAdded && tvControlsState.getAreSubsPresent()) {
        if (tvPlayerAddState.value.isValvoroTv) {
          tvChannelScreen.fireEvent(ValvoroTvSubsClickEvent())
        } else {
          tvChannelScreen.fireEvent(IviStreamSubsClickEvent())
        }
      }
      Unit
    }
    19 -> {
      val presenter: TvChannelScreenPresenter
      val errorMessage: String?
      val error: RequestRetrier.MapiError
      // Closes the rocket session with the VPN error popup for the current channel. The error
      // event carries the given message and the MAPI error code, and the channel page is the
      // target element.
      val rocketInteractor: TvChannelsRocketInteractor
      val errorNumber: Int
      val channelId: Int
      val rocket: Rocket
      val errorPopup: RocketUIElement
      val rocketEvent: RocketEvent.Error
      presenter = this.`self` as TvChannelScreenPresenter
      errorMessage = this.arg0 as String?
      error = this.arg1 as RequestRetrier.MapiError
      rocketInteractor = presenter.rocketInteractor
      errorNumber = error.ErrorCode
      // initData is cast to TvChannelInitData, so this case needs a presenter opened with channel
      // init data.
      channelId = (presenter.initData as TvChannelInitData).channelId
      rocket = rocketInteractor.rocket
      errorPopup = PlayerRocketUiFactory.playerErrorPopupForVpn(channelId)
      rocketEvent = RocketEvent.Error()
      rocketEvent.mMessage = errorMessage
      rocketEvent.mCode = errorNumber
      rocket.close(errorPopup, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, rocketEvent, RocketUiFactory.tvChannelPage(channelId))
      Unit
    }
    20 -> {
      val locals: ScreenLocals
      val informer: VerticalSeriesInformer
      val informerVisible: MutableState<Boolean>
      locals = this.`self` as ScreenLocals
      informer = this.arg0 as VerticalSeriesInformer
      informerVisible = this.arg1 as MutableState<Boolean>
      // The informer is hidden locally before the close event is sent, and the event records the
      // interaction as a click.
      informerVisible.value = false
      locals.event(VerticalSeriesPlayerScreenEvents.InformerClose(informer, InteractionType.CLICK))
      Unit
    }
    21 -> {
      val intState: MutableIntState
      val firstState: State<*>
      val secondState: State<*>
      intState = this.`self` as MutableIntState
      firstState = this.arg0 as State<*>
      secondState = this.arg1 as State<*>
      // Nests the three current values as ((int, first), second). This yields one comparable
      // snapshot that changes whenever any of the three states changes.
      Pair(Pair(intState.intValue, firstState.value), secondState.value)
    }
    22 -> {
      val lazyListState: LazyListState
      val liveSearchList: () -> Array<Pair<*, *>>
      val checkKey: (Any?) -> Boolean
      lazyListState = this.`self` as LazyListState
      liveSearchList = this.arg0 as () -> Array<Pair<*, *>>
      checkKey = this.arg1 as (Any?) -> Boolean
      // Only items currently laid out on screen are checked, in their visible order. Items whose
      // key fails checkKey are skipped.
      val visibleItemsInfo = lazyListState.layoutInfo.visibleItemsInfo
      val matchingItems = ArrayList<LazyListItemInfo>()
      for (item in visibleItemsInfo) {
        if (checkKey.invoke(item.key)) {
          matchingItems.add(item)
        }
      }
      val firstElement = matchingItems.firstOrNull()
      // The first and last matching list indexes are each mapped to a real row index. With no
      // match, -1 is passed in, and the row list is fetched again for each call. Example: visible
      // indexes 3 to 6 with matches at 4 and 6 map 4 and 6.
      val firstRowIndex = findRealRowIndexForLiveSearch(firstElement?.index ?: -1, liveSearchList.invoke())
      val lastElement = matchingItems.lastOrNull()
      val lastRowIndex = findRealRowIndexForLiveSearch(lastElement?.index ?: -1, liveSearchList.invoke())
      Pair(firstRowIndex, lastRowIndex)
    }
    23 -> {
      val currentSlidePosition: MutableState<Int>
      val slides: ImmutableArray<*>
      val onRecommendationSectionViewed: Function1<Int, Unit>
      currentSlidePosition = this.`self` as MutableState<Int>
      slides = this.arg0 as ImmutableArray<*>
      onRecommendationSectionViewed = this.arg1 as Function1<Int, Unit>
      // The position advances by one only while it is before the last slide. Example: with three
      // slides and position 2 it stays at 2. With no slides, lastIndex is -1 and nothing changes.
      if (currentSlidePosition.value < slides.lastIndex) {
        currentSlidePosition.value = currentSlidePosition.value + 1
      }
      // The callback fires on every call, even when the position did not move, so the last slide
      // can be reported more than once.
      onRecommendationSectionViewed.invoke(currentSlidePosition.value)
      Unit
    }
    else -> FeedbackDialogBuilder.`$r8$lambda$VJKItFAhAjP_DNnF5BpiHEmX3gc`(this.`self` as Button, this.arg0 as Ref.IntRef, this.arg1 as Ref.BooleanRef)
  }
}
