/*
 * Shows a horizontally paged content card with back and cast buttons, a dot indicator, and pages
 * fed by a presenter-driven state flow. onViewCreated sets padding, margins and button events once
 * per view. onStart attaches the adapter and a page-change listener, and onStop detaches them
 * after saving pager state. The listener turns scroll offsets into per-page visibility, scroll and
 * selection calls on the pager's previous, current and next holders, and reports the selected page
 * modulo the real item count.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.BasePageViewController.PageScrolledState
import ru.valvonex.client.screensimpl.contentcard.event.CastInitButtonEvent
import ru.valvonex.client.screensimpl.contentcard.event.OnPageSelected
import ru.valvonex.client.screensimpl.contentcard.view.ContentCardViewPager
import ru.valvonex.client.screensimpl.contentcard.view.OnPageChangeCallback
import ru.valvonex.client.screensimpl.contentcard.view.ScrollState
import ru.valvonex.models.screen.state.contentcard.ContentCardPagesState
import ru.valvonex.screencontentcard.R
import ru.valvonex.screencontentcard.databinding.ContentCardScreenLayoutBinding
import ru.valvonex.uikit.GridHelper
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ContentCardScreen : BaseCoroutineScreen<ContentCardScreenLayoutBinding>(
    ContentCardScreenPresenter::class.java, R.layout.content_card_screen_layout
) {

    /**
     * Pager state kept between onStop and the next onStart, or null when none should be restored.
     */
    private var mSavedState: ContentCardViewPager.SavedState? = null

    /**
     * Built on first use and held by the screen, so it keeps its items while detached from the
     * pager between onStop and onStart.
     */
    private val mBlocksAdapter by lazy {
        ContentCardPagesAdapter(getAutoSubscriptionProvider())
    }

    private val mOnPageChangeListener: OnPageChangeCallback = object : OnPageChangeCallback {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            useLayoutBinding { binding ->
                val pages = binding.pages

                // Branches are checked in order and the first match wins. Dragging from item 2
                // toward 3 at offset 0.3 hits the second branch: the current page gets 0.7 with
                // HIDE_TO_LEFT and the next page gets 0.3 with SHOW_FROM_RIGHT.
                when {
                    // Zero offset means no page is partly shown, so the neighbours are reported
                    // invisible and every controller on the current page is reported visible.
                    positionOffset == 0f -> {
                        pages.prevHolder?.onCompletelyInvisible()
                        pages.nextHolder?.onCompletelyInvisible()
                        pages.currentHolder?.mViewControllers?.forEach { it.onCompletelyVisible() }
                    }
                    position == pages.currentItem && pages.getScrollStateInner() == ScrollState.SCROLL_STATE_DRAGGING -> {
                        pages.currentHolder?.onScrolled(1f - positionOffset, PageScrolledState.HIDE_TO_LEFT)
                        pages.nextHolder?.onScrolled(positionOffset, PageScrolledState.SHOW_FROM_RIGHT)
                    }
                    position < pages.currentItem && pages.getScrollStateInner() == ScrollState.SCROLL_STATE_SETTLING -> {
                    pages.currentHolder?.onScrolled(positionOffset, PageScrolledState.SHOW_FROM_RIGHT)
                    pages.prevHolder?.onScrolled(1f - positionOffset, PageScrolledState.HIDE_TO_LEFT)
                    }
                    // Dragging back toward the previous page reports position as currentItem minus
                    // one. For example, at offset 0.8 the current page gets 0.8 with HIDE_TO_RIGHT
                    // and the previous page gets 0.2 with SHOW_FROM_LEFT.
                    position < pages.currentItem && pages.getScrollStateInner() == ScrollState.SCROLL_STATE_DRAGGING -> {
                        pages.currentHolder?.onScrolled(positionOffset, PageScrolledState.HIDE_TO_RIGHT)
                        pages.prevHolder?.onScrolled(1f - positionOffset, PageScrolledState.SHOW_FROM_LEFT)
                    }
                    else -> {
                        pages.currentHolder?.onScrolled(1f - positionOffset, PageScrolledState.SHOW_FROM_LEFT)
                        pages.nextHolder?.onScrolled(positionOffset, PageScrolledState.HIDE_TO_RIGHT)
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: ScrollState) {
            useLayoutBinding { binding ->
                val pages = binding.pages

                // On idle this gives the same result as the zero-offset branch of onPageScrolled.
                if (state == ScrollState.SCROLL_STATE_IDLE) {
                    pages.prevHolder?.onCompletelyInvisible()
                    pages.nextHolder?.onCompletelyInvisible()
                    pages.currentHolder?.mViewControllers?.forEach { it.onCompletelyVisible() }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            useLayoutBinding { binding ->
                val pages = binding.pages
                // Neighbours are unselected before the current page is selected.
                pages.prevHolder?.mViewControllers?.forEach { it.onPageUnselected() }
                pages.nextHolder?.mViewControllers?.forEach { it.onPageUnselected() }
                pages.currentHolder?.mViewControllers?.forEach { it.onPageSelected() }

                val realItemsCount = (pages.adapter as ContentCardPagesAdapter).realItemsCount
                // Pager positions can exceed the number of real items. With 3 real items, position
                // 7 is reported as 1. The zero check avoids division by zero when there are no
                // items.
                val currentRealPosition = if (realItemsCount == 0) 0 else position % realItemsCount
                fireEvent(OnPageSelected(currentRealPosition))

                // The indicator receives the raw pager position, not the reduced one.
                binding.sliderIndicator.onNewPagePosition(position)
            }
        }
    }

    override fun onStart() {
        useLayoutBinding { binding ->
            binding.pages.apply {
                // State is restored before the adapter and listener are attached, so the listener
                // is not yet registered during the restore.
                mSavedState?.let { onRestoreInstanceState(it) }
                adapter = mBlocksAdapter
                // onStop removes this listener, so each onStart adds it only once.
                mExternalPageChangeCallbacks.mCallbacks.add(mOnPageChangeListener)
            }
        }
    }

    override fun onStop(isConfigurationChanged: Boolean) {
        useLayoutBinding { binding ->
            if (isConfigurationChanged) {
                if (ScreenUtils.isWindowWidth600dp(binding.root.context.resources.configuration)) {
                    mSavedState = binding.pages.onSaveInstanceState() as ContentCardViewPager.SavedState?
                } else {
                    mSavedState = null
                }
            } else {
                mSavedState = binding.pages.onSaveInstanceState() as ContentCardViewPager.SavedState?
            }

            with(binding.pages) {
                adapter = null
                mExternalPageChangeCallbacks.mCallbacks.remove(mOnPageChangeListener)
            }
        }
    }

    override fun onViewCreated(
        binding: ContentCardScreenLayoutBinding,
        bindingOld: ContentCardScreenLayoutBinding?
    ) {
        // The back button only fires an event, and the presenter decides what happens.
        binding.backButton.setOnClickListener { fireEvent(ToolBarBackClickEvent()) }

        // The cast button view itself is sent in the event.
        fireEvent(CastInitButtonEvent(binding.castButton))

        //Отключаем анимацию родительской иерархии при изменении layout
        binding.body.layoutTransition?.setAnimateParentHierarchy(false)
        binding.pages.layoutTransition?.setAnimateParentHierarchy(false)

        //Горизонтальные отступы страниц зависят от размера экрана
        var paddingPx = 0
        val context = binding.root.context
        if (context.resources.getBoolean(R.bool.is_large_screen)) {
            val columnWidthInPx = GridHelper.getColumnWidth(2, context)
            paddingPx = columnWidthInPx + ResourceUtils.dipToPx(context, 44f)
        } else if (context.resources.getBoolean(R.bool.is_large_sw_screen)) {
            paddingPx = ResourceUtils.dipToPx(context, 24f)
        }
        // Only left and right padding change. Top and bottom padding are kept.
        with(binding.pages) {
            setPadding(paddingPx, paddingTop, paddingPx, paddingBottom)
        }

        // On large screens the buttons move inward by the same amount as the page padding.
        if (binding.root.context.resources.getBoolean(R.bool.is_large_screen)) {
            (binding.backButton.layoutParams as ViewGroup.MarginLayoutParams).marginStart += paddingPx
            (binding.castButton.layoutParams as ViewGroup.MarginLayoutParams).marginEnd += paddingPx
        }
    }

    /**
     * Detaches the adapter and listener as onStop does, then hands the cast button to
     * ViewUtils.disconnectView.
     */
    override fun onViewDestroy(binding: ContentCardScreenLayoutBinding) {
        binding.pages.apply {
            adapter = null
            mExternalPageChangeCallbacks.mCallbacks.remove(mOnPageChangeListener)
        }
        ViewUtils.disconnectView(binding.castButton)
    }

    /**
     * Both onEach stages run on each emitted pages state, in order. Dot visibility is updated
     * first, then the adapter receives the page states.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(ContentCardPagesState::class.java)
            .onEach {state ->
            useLayoutBinding { binding ->
                ViewUtils.setViewVisible(binding.sliderIndicator, state.isDotsVisible)
            }
        }
            .onEach { state ->
                mBlocksAdapter.setItems(state.states)
            }
    )

    companion object
}

/**
 * The captioned down-arrow button under the trailer controls. The caption is set once, when the
 * button is made, and later states do not update it.
 */
@Composable
internal fun DownIconText(modifier: Modifier = Modifier) {
    // AndroidView creates the view through the factory and runs update after creating it.
    AndroidView(
        factory = ContentCardScreenKtDownIconText1,
        modifier = modifier,
        update = ContentCardScreenKtDownIconText2,
    )
}
