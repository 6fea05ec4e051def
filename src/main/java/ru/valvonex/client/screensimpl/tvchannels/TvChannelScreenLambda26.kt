/*
 * Packs many small no-argument callbacks into one Function0 whose classId selects which body
 * invoke runs, with the three captured values cast to the types that body expects. The bodies
 * cover subtitle clicks on the TV channel screen, Compose bring-into-view and slot-table error
 * tracing, audio seekbar syncing, chat holder clicks, a payment method change, selection toggles,
 * download job failure handling and visible-row math for a lazy list. Instances keep no state of
 * their own beyond the captures given at construction. A caller must therefore pair each classId
 * with captures in exactly the order and types its branch casts, or invoke throws
 * ClassCastException.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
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
import androidx.compose.ui.unit.IntOffset
import androidx.media3.datasource.HttpDataSource
import kotlin.coroutines.resume
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.audioplayer.AudioPlayerScreen
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.holders.ChatActionButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatButtonNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatLeftMessageNewHolder
import ru.valvonex.client.screensimpl.chat.holders.ChatTextWithIconHolder
import ru.valvonex.client.screensimpl.chat.holders.certificate.ChatPromocodeInputHolder
import ru.valvonex.client.screensimpl.chat.interactor.payment.changepaymentmethod.ChatChangePaymentMethodToBankCardInteractor
import ru.valvonex.client.screensimpl.chat.state.ChatActionButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonNewState
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageNewState
import ru.valvonex.client.screensimpl.chat.state.ChatTextWithIconState
import ru.valvonex.client.screensimpl.tvchannels.events.IviStreamSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.RocketInteractor
import ru.valvonex.client.screensimpl.verticalseries.player.InteractionType
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesInformer
import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenEvents
import ru.valvonex.exodownloader.ExoTask
import ru.valvonex.exodownloader.SingleExoDownloadJob
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.popupnotification.VpkOptions
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelPlayerAddState
import ru.valvonex.models.screen.state.audio.AudioPlayerPositionState
import ru.valvonex.models.screen.state.vitrinatv.TvControlsState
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

/**
 * Holds a branch selector and three untyped captures in read-only fields, so an instance always
 * runs the same branch on the same objects. Those objects may be mutable states, and their current
 * values are read at call time.
 */
class TvChannelScreenLambda26(
    val classId: Int, val captured0: Any?, val captured1: Any?, val captured2: Any?
) : kotlin.Function0<Any?> {
    // constructor for captured vars; the int state is stored as the second capture
    constructor(indexState: MutableIntState, firstState: State<*>, secondState: State<*>) : this(18, firstState, indexState, secondState)

    /**
     * Action branches return Unit; the others return a Rect or null (2), a ComposeStackTrace (3),
     * a String (4), whatever changeToNew yields (11), a nested Pair (18) or a Pair of row indices
     * (19).
     */
    override operator fun invoke(): Any? {
        // Any classId outside 0 to 19, negative ones included, falls into the else branch.
        when (classId) {
            0 -> {
                val addState = captured0 as State<TvChannelPlayerAddState>
                val controlsState = captured1 as TvControlsState
                val screen = captured2 as TvChannelScreen
                // Nothing fires unless the channel is added and subtitles are present in the
                // controls; the add-state flag then chooses which of the two subscription click
                // events the screen receives.
                if (addState.value.isAdded && controlsState.areSubsPresent) {
                    if (addState.value.isValvoroTv) {
                        screen.fireEvent(ValvoroTvSubsClickEvent())
                    } else {
                        screen.fireEvent(IviStreamSubsClickEvent())
                    }
                }
                return Unit
            }
            1 -> {
                val node = captured0 as ContentInViewNode
                val animationState = captured1 as UpdatableAnimationState
                val spec = captured2 as BringIntoViewSpec
                // Requests are removed from this queue's own vector below, so the loop changes
                // which requests the node still has pending.
                val bringIntoViewRequests: BringIntoViewRequestPriorityQueue = node.bringIntoViewRequests
                // Resume the latest requests while their bounds are unknown or already fully visible
                while (true) {
                    val requests: MutableVector<ContentInViewNode.Request> = bringIntoViewRequests.requests
                    if (requests.size == 0) {
                        break
                    }
                    // The newest request sits last. Null bounds are treated like fully visible
                    // bounds, so that request is resumed rather than scrolled to.
                    val targetRect = requests.last().currentBounds.invoke()
                    if (targetRect != null && !ContentInViewNode.isMaxVisible(node, targetRect)) {
                        break
                    }
                    // Resuming the continuation lets that caller's suspended request finish. For
                    // example, with requests [A hidden, B visible, C null], C and then B are
                    // resumed, and the loop stops at A so A stays queued.
                    requests.removeAt(requests.size - 1).continuation.resume(Unit)
                }
                // Once the focused child's rect is fully visible, focus tracking is switched off;
                // a null rect leaves tracking on.
                if (node.trackingFocusedChild) {
                    val focusedRect = node.getFocusedRect.invoke()
                    if (focusedRect != null && ContentInViewNode.isMaxVisible(node, focusedRect)) {
                        node.trackingFocusedChild = false
                    }
                }

                // The scroll delta is recomputed after the queue is pruned, so the animation aims
                // only at requests that are still pending.
                animationState.value = ContentInViewNode.calculateScrollDelta(node, spec, IntOffset.Zero)
                return Unit
            }
            2 -> {
                val node = captured0 as BringIntoViewResponderNode
                val coordinator = captured1 as NodeCoordinator
                val boundsProvider = captured2 as kotlin.Function0<Rect?>
                // The local rect comes from the coordinator and the bounds provider. If it is
                // null, the branch returns null at once; otherwise the responder maps it to the
                // rect the parent should bring into view.
                val result = node.responder.calculateRectForParent(BringIntoViewResponderNode.`bringIntoView$localRect`(node, coordinator, boundsProvider) ?: return null)
                return result
            }
            3 -> {
                val anchor = captured0 as GapAnchor?
                val writer = captured1 as SlotWriter
                val context = captured2 as OperationErrorContext
                // With an anchor, the writer first moves to the anchored group. For example,
                // anchor index 40 with currentGroup 25 advances by 15.
                if (anchor !== null) {
                    val groupAddress = writer.anchorIndex(anchor)
                    val difference = groupAddress - writer.currentGroup
                    writer.advanceBy(difference)
                }
                // Builds frames from the writer up to currentGroup. The last frame's offset marks
                // the group where the error happened, and it is null when the trace is empty.
                val precedingTrace = buildTrace(writer, null, writer.currentGroup, null)
                val errorGroupTrace = precedingTrace.lastOrNull()?.groupOffset
                // The context's own frames are built with that offset and later appended after the
                // writer frames.
                var tail = context.buildStackTrace(errorGroupTrace)
                if (errorGroupTrace != null && tail.isNotEmpty()) {
                    // Replace the head frame with one that carries the error group offset
                    val head = tail.first()
                    // Dropping the head and then prepending one new frame keeps the tail length
                    // unchanged; only the head's offset is replaced, while its key and source info
                    // are kept.
                    tail = tail.drop(1)
                    tail = listOf(
                        ComposeStackTraceFrame(
                            head.groupKey,
                            head.sourceInfo,
                            errorGroupTrace
                        )
                    ) + tail
                }
                // Writer frames come first, then the rebuilt tail, and the source-information flag
                // is taken from the context.
                return ComposeStackTrace(precedingTrace + tail, context.sourceInformationEnabled)
            }
            4 -> {
                val statusClass = captured0 as Class<*>
                val provider = captured1 as BaseComposeScreen.FlowProvider
                val error = captured2 as Throwable
                // Joins fixed text with the simple names of the status class and the screen class,
                // followed by the error's toString.
                val result = buildString {
                    append("Ошибка применения статуса ")
                    append(statusClass.simpleName)
                    append(" к экрану ")
                    append(provider.screenClass.simpleName)
                    append(":: ")
                    append(error)
                }
                return result
            }
            5 -> {
                val seekbarState = captured0 as DsKitSeekbarState
                val positionState = captured1 as AudioPlayerPositionState
                val userChangingProgress = captured2 as MutableState<Boolean>
                // While the flag is true, player position updates are skipped so the thumb is not
                // pulled away from the user's drag. Otherwise seconds and text are copied together
                // so they match.
                if (!userChangingProgress.value) {
                    seekbarState.progressInSeconds = positionState.playerCurrentPosition
                    seekbarState.progressText = positionState.playerPositionText
                }
                return Unit
            }
            6 -> {
                val binding = captured0 as ChatComposeViewLayoutBinding
                val holder = captured1 as ChatActionButtonNewHolder
                val state = captured2 as ChatActionButtonNewState
                val composeView = binding.composeView
                val bus = holder.bus
                val index = state.index
                // Hides the keyboard, then fires ActionData with the state's index so the receiver
                // can tell which action button was tapped.
                ViewUtils.hideSoftKeyboard(composeView)
                bus.fireEvent(ChatEvents.ActionData(index))
                return Unit
            }
            7 -> {
                val binding = captured0 as ChatComposeViewLayoutBinding
                val state = captured1 as ChatButtonNewState
                val holder = captured2 as ChatButtonNewHolder
                // Delegates to the companion helper with the view, the state's action, the bus and
                // the holder's adapterPosition as it stands at click time.
                ChatButtonNewHolder.Companion.fireButtonClickEvent(binding.composeView, state.action, holder.bus, holder.adapterPosition)
                return Unit
            }
            8 -> {
                val binding = captured0 as ChatComposeViewLayoutBinding
                val iconedText = captured1 as ChatLeftMessageNewState.ChatIconedText
                val holder = captured2 as ChatLeftMessageNewHolder
                ViewUtils.hideSoftKeyboard(binding.composeView)
                // Each listed type maps to one ChatEvents event on the holder's bus. Any other
                // type only hides the keyboard and fires nothing.
                when (iconedText.type) {
                    ChatLeftMessageNewState.Type.CERTIFICATE_RULES -> {
                        holder.bus.fireEvent(ChatEvents.CertificateRulesClickEvent())
                    }

                    ChatLeftMessageNewState.Type.ABOUT_SUBSCRIPTION -> {
                        holder.bus.fireEvent(ChatEvents.AboutSubscriptionClickEvent())
                    }

                    ChatLeftMessageNewState.Type.FREQUENTLY_ASKED -> {
                        holder.bus.fireEvent(ChatEvents.FrequentlyAskedQuestionsEvent())
                    }

                    ChatLeftMessageNewState.Type.FREQUENTLY_ASKED_UPDATE -> {
                        holder.bus.fireEvent(ChatEvents.FrequentlyAskedQuestionsFromUpdateEvent())
                    }

                    ChatLeftMessageNewState.Type.HOW_TO_GET_WIFI_NAME -> {
                        holder.bus.fireEvent(ChatEvents.HowToGetWifiNameEvent())
                    }

                    ChatLeftMessageNewState.Type.HOW_TO_DOWNLOAD_APP -> {
                        holder.bus.fireEvent(ChatEvents.HowToDownloadAppEvent())
                    }
                    ChatLeftMessageNewState.Type.HOW_TO_UPDATE_APP -> {
                        holder.bus.fireEvent(ChatEvents.HowToUpdateAppEvent())
                    }

                    else -> {
                    }
                }
                return Unit
            }
            9 -> {
                val view = captured0 as ComposeView
                val state = captured1 as ChatTextWithIconState
                val holder = captured2 as ChatTextWithIconHolder
                ViewUtils.hideSoftKeyboard(view)
                val onClick = state.onClick
                // Without onClick the tap only hides the keyboard; otherwise the wrapped value
                // itself is fired as the event.
                if (onClick != null) {
                    holder.bus.fireEvent(onClick.value)
                }
                return Unit
            }
            10 -> {
                val binding = captured0 as ChatPromocodeInputLayoutBinding
                val holder = captured1 as ChatPromocodeInputHolder
                val inputBinding = captured2 as ChatPromocodeInputLayoutBinding
                ViewUtils.hideSoftKeyboard(binding.composeView)

                // The preset is sent only when the preset and formatted values are both non-blank
                // and the typed text still equals the formatted form. For example, an unedited
                // formatted certificate sends the raw preset, while any edit or blank value sends
                // the typed text.
                var promocode = holder.mPresetCertificate
                val formattedCertificate = holder.mFormattedCertificate
                val filledPromocode: String = inputBinding.promocodeInput.getEditText().getText().toString()
                if (promocode.isNullOrBlank() || formattedCertificate.isNullOrBlank() || filledPromocode != formattedCertificate) {
                    promocode = filledPromocode
                }

                // A null bus drops the click without firing anything.
                val bus: AutoSubscriptionBus? = holder.bus
                bus?.fireEvent(ChatEvents.CertificateContinueButtonClickEvent(promocode, holder.adapterPosition))
                return Unit
            }
            11 -> {
                val interactor = captured0 as ChatChangePaymentMethodToBankCardInteractor
                val paymentOption = captured1 as PaymentOption
                val purchaseId = captured2 as Long
                // Returns the interactor's result as is.
                val result = interactor.changeToNew(paymentOption, purchaseId)
                return result
            }
            12 -> {
                val onChanged = captured0 as (Int, String) -> Unit
                val indexState = captured1 as MutableIntState
                val textState = captured2 as MutableState<TextFieldValue>
                // Both states are read when the callback runs, so it receives the latest index and
                // text rather than values from when this object was built.
                onChanged(indexState.intValue, textState.value.text)
                return Unit
            }
            13 -> {
                val onClick = captured0 as ((String, Int) -> Unit)?
                val title = captured1 as String
                val items = captured2 as ImmutableArray<*>
                // A null callback makes the click a no-op; otherwise the callback gets the title
                // and the item count.
                if (onClick != null) {
                    onClick(title, items.size)
                }
                return Unit
            }
            14 -> {
                val checkedState = captured0 as MutableState<Boolean>
                val selectedOptions = captured1 as SnapshotStateSet<VpkOptions>
                val options = captured2 as VpkOptions
                // Toggles membership. The flag and the set change together so the checkbox and the
                // selection stay in step.
                if (checkedState.value) {
                    selectedOptions.remove(options)
                    checkedState.value = false
                } else {
                    selectedOptions.add(options)
                    checkedState.value = true
                }
                return Unit
            }
            15 -> {
                val presenter = captured0 as TvChannelScreenPresenter
                val message = captured1 as String
                val mapiError = captured2 as RequestRetrier.MapiError
                val rocketInteractor: RocketInteractor = presenter.rocketInteractor
                val errorCode = mapiError.ErrorCode
                val initData: ScreenInitData? = presenter.initData
                // Casts initData to TvChannelInitData without a check, so null or any other init
                // data throws here.
                val channelId = (initData as TvChannelInitData).channelId
                val rocket: Rocket = rocketInteractor.rocket
                // The error event carries the given message and the error code from the API error.
                val rocketError = RocketEvent.Error()
                rocketError.mMessage = message
                rocketError.mCode = errorCode
                // Closes the rocket with a VPN error popup and the channel page, both built for
                // the same channelId, plus empty element and detail values.
                rocket.close(
                    PlayerRocketUiFactory.playerErrorPopupForVpn(channelId),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    rocketError,
                    RocketUiFactory.tvChannelPage(channelId)
                )
                return Unit
            }
            16 -> {
                val locals = captured0 as ScreenLocals
                val informer = captured1 as VerticalSeriesInformer
                val informerShownState = captured2 as MutableState<Boolean>
                // Marks the informer hidden locally, then reports the close as a click interaction
                // through the screen locals.
                informerShownState.value = false
                locals.event(VerticalSeriesPlayerScreenEvents.InformerClose(informer, InteractionType.CLICK))
                return Unit
            }
            17 -> {
                val job = captured0 as SingleExoDownloadJob
                val task = captured1 as ExoTask
                val error = captured2 as Throwable?
                Assert.assertFalse("[isDone] должно равняться False", job.isDone)
                Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", task.key, job.currentTask.key)
                // haltInner runs before any next task is started and before the listener is told.
                job.haltInner()

                // A non-essential file that failed with a bad HTTP response code lets the next pending task start
                if (!task.fileTask.isEssentialForPlayback()) {
                    // Only the error and its direct cause are checked. For example, an
                    // InvalidResponseCodeException wrapped once is found, but one wrapped twice is
                    // not, and a null error matches neither check.
                    val cause = error?.cause
                    if ((HttpDataSource.InvalidResponseCodeException::class.isInstance(error))
                        || (HttpDataSource.InvalidResponseCodeException::class.isInstance(cause))) {
                        job.pendingTaskStarter.tryStart()
                    }
                }

                // The listener hears of every failure, whether the task is essential or not and
                // whether or not a pending task was started.
                job.listener.onFailed(task, error)
                return Unit
            }
            18 -> {
                val firstState = captured0 as State<*>
                val indexState = captured1 as MutableIntState
                val secondState = captured2 as State<*>
                // The infix to is left-associative, so the result is ((index, first value), second
                // value): a Pair whose first element is itself a Pair.
                return indexState.intValue to firstState.value to secondState.value
            }
            19 -> {
                val mainListState = captured0 as LazyListState
                val filteredItems = captured1 as () -> Array<Pair<*, *>>
                val filter = captured2 as (Any) -> Boolean

                // Only visible items whose key passes the filter count, so rows hidden by the
                // search do not shift the bounds.
                val visibleItems = mainListState.layoutInfo.visibleItemsInfo.filter { filter(it.key) }

                // When no visible item matches, -1 is passed as the index for both bounds.
                val realFirstVisibleRowIndex = findRealRowIndexForLiveSearch(
                    visibleItems.firstOrNull()?.index ?: -1, filteredItems()
                )
                val realLastVisibleRowIndex = findRealRowIndexForLiveSearch(
                    visibleItems.lastOrNull()?.index ?: -1, filteredItems()
                )

                return realFirstVisibleRowIndex to realLastVisibleRowIndex
            }
            else -> {
                val indexState = captured0 as MutableState<Int>
                val items = captured1 as ImmutableArray<*>
                val onIndexChanged = captured2 as (Int) -> Unit
                // Steps to the next index but stops at lastIndex, and reports the index either
                // way. For example, with 3 items a value of 1 becomes 2 and 2 is reported; at 2
                // the value stays and 2 is reported again.
                if (indexState.value < items.lastIndex) {
                    indexState.value += 1
                    onIndexChanged(indexState.value)
                } else {
                    onIndexChanged(indexState.value)
                }
                return Unit
            }
        }
    }
}
