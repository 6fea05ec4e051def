/*
 * Renders a promo block in Compose by hosting an inflated UiKitRecyclerView fed by a PagesAdapter.
 * The adapter and view are kept across recompositions and rebuilt only when the context or screen
 * width changes. A horizontal drag reported by the recycler sets the shared scrollDisabledState,
 * which both drops screen events and pauses any auto-scrolling list or pager inside the block
 * until the drag ends.
 */
package ru.valvonex.pages.compose.blocks

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.pages.R
import ru.valvonex.pages.adapter.PagesAdapter
import ru.valvonex.pages.compose.PagesBlockRenderer
import ru.valvonex.pages.compose.PagesCollectionItemContext
import ru.valvonex.pages.holder.ModernPromoBlockViewHolder
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.recycler.AutoScrollRecyclerView
import ru.valvonex.uikit.recycler.UiKitRecyclerView
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

@Composable
fun PagesBlockRenderer.PagesPromoBlock(
    block: BlockState,
    rowPos: Int,
    page: Int,
    span: Int,
    scrollDisabledState: MutableState<Boolean>,
    item: @Composable (PagesCollectionItemContext<SectionItemScreenState>) -> Unit,
    eventSender: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the block, the scroll flag and the modifier reach the rendered view; the other
    // parameters are not read here.
    PromoBlockLegacy(block, scrollDisabledState, modifier)
}

@Composable
fun PagesBlockRenderer.PromoBlockLegacy(
    block: BlockState,
    scrollDisabledState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val screenWidth = screenWidthDp()
    // Keyed on context and screen width, so a change of either builds a new adapter; otherwise the
    // same instance survives recomposition.
    val adapter = remember(context, screenWidth) {
        PagesAdapter(object : BaseCoroutineScreen.AutoSubscriptionProvider {
            // Each holder gets a subscription whose lifecycle calls do nothing; only fireEvent
            // does work, forwarding to the renderer's eventSender.
            override fun provide(holder: SubscribableScreenViewHolder<*, *>): BaseCoroutineScreen.ScreenStatesAutoSubscription {
                return object : BaseCoroutineScreen.ScreenStatesAutoSubscription {
                    override fun attachAndSubscribe(subscriber: BaseCoroutineScreen.Subscriber) = Unit
                    override fun detachAndUnsubscribe() = Unit
                    override fun subscribe() = Unit
                    override fun unsubscribe() = Unit
                    override fun fireEvent(event: ScreenEvent) {
                        // Events are dropped while a horizontal scroll is in progress
                        if (scrollDisabledState.value.not()) {
                            this@PromoBlockLegacy.eventSender.invoke(event)
                        }
                    }
                }
            }
        })
    }
    // Built under the same keys as the adapter, so both are recreated together.
    val recycler = remember(context, screenWidth) {
        val view = LayoutInflater.from(context).inflate(R.layout.pages_promo_block_list, null) as UiKitRecyclerView
        // While the user drags sideways the flag is true, which blocks events and pauses
        // auto-scroll through the effect below.
        view.setOnMoveHorizontallyListener { isMovingHorizontally: Boolean -> scrollDisabledState.value = isMovingHorizontally }
        view
    }

    LaunchedEffect(Unit) {
        // distinctUntilChanged keeps a repeated value from calling stop or start again.
        snapshotFlow { scrollDisabledState.value }
            .distinctUntilChanged()
            .collect { disabled: Boolean ->
                if (disabled) {
                    Assert.safe {
                        ViewUtils.find(recycler) { it is AutoScrollRecyclerView }?.let {
                            (it as AutoScrollRecyclerView).stopAutoScroll()
                        }
                    }
                    Assert.safe {
                        // A ViewPager2 is paused through the ModernPromoBlockViewHolder whose item
                        // view contains that exact pager, since the stop call lives on the holder.
                        val pager = ViewUtils.find(recycler) { it is ViewPager2 } as? ViewPager2
                        pager?.let { it ->
                            ModernPromoBlockViewHolder.INSTANCES.find {
                                ViewUtils.find(it.itemView) { it == pager } != null
                            }?.stopAutoScroll()
                        }
                    }
                } else {
                    Assert.safe {
                        ViewUtils.find(recycler) { it is AutoScrollRecyclerView }?.let {
                            (it as AutoScrollRecyclerView).startAutoScroll()
                        }
                    }
                    Assert.safe {
                        val pager = ViewUtils.find(recycler) { it is ViewPager2 } as? ViewPager2
                        pager?.let { it ->
                            ModernPromoBlockViewHolder.INSTANCES.find {
                                ViewUtils.find(it.itemView) { it == pager } != null
                            }?.startAutoScroll()
                        }
                    }
                }
            }
    }

    // Attaches the adapter on first composition and again whenever the keys change.
    LaunchedEffect(context, screenWidth) {
        ViewUtils.applyAdapter(recycler, adapter)
    }
    // On leaving composition, or before the effect restarts for new keys, the adapter is detached
    // from the recycler.
    DisposableEffect(context, screenWidth) {
        onDispose { ViewUtils.applyAdapter(recycler, null) }
    }

    // A new array exists only when block changes, so the identity check below skips setItems on
    // plain recomposition: same block gives the same array and no call, a new block gives a new
    // array and one setItems.
    val states = remember(block) { arrayOf(block) }
    // factory runs once per AndroidView, so keying on recycler makes a recreated view replace the
    // old one.
    key(recycler) { AndroidView(
        modifier = modifier,
        factory = { recycler },
        update = {
            ViewUtils.applyAdapter(recycler, adapter)
            if (states !== adapter.mItems || adapter.mItems == null) {
                adapter.setItems(states)
            }
        },
    ) }
}
