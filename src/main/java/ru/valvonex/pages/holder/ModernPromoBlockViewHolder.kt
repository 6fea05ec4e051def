/*
 * Shows promo items in a horizontal ViewPager2 carousel with a parallax and fade page transform,
 * and advances it every ten seconds while the holder is attached and the pager is idle. bindState
 * wires the adapter, transformer and page callback into the pager, and recycleViews removes them
 * again. The page callback saves the current page through an optional listener, which
 * setScrollPosition can later restore, and it pauses auto-scroll while a scroll is in progress.
 * Clicks and the visible page are sent to the event bus. A shared companion set tracks which
 * holders are currently attached.
 */
package ru.valvonex.pages.holder

import android.os.Handler
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.atomic.AtomicBoolean
import ru.valvonex.client.screens.adapter.IScrollableViewHolder
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screens.event.BlockItemsVisibleScreenEvent
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.pages.adapter.ModernPromoAdapter
import ru.valvonex.pages.event.BlockItemClickEvent
import ru.valvonex.screen.R
import ru.valvonex.screen.databinding.PagesModernPromoBlockBinding
import ru.valvonex.screen.databinding.PagesModernPromoItemBinding
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

class ModernPromoBlockViewHolder(binding: PagesModernPromoBlockBinding)
    : SubscribableScreenViewHolder<PagesModernPromoBlockBinding, BlockState>(binding),
        IScrollableViewHolder {

    companion object {
        /**
         * Holders are added when attached to the window and removed when detached, and insertion
         * order is kept.
         */
        internal val INSTANCES = LinkedHashSet<ModernPromoBlockViewHolder>()
    }

    val mAdapter by lazy { ModernPromoAdapter() }

    private val mHandler: Handler = Handler(ThreadUtils.getMainLooper())
    /**
     * Each run moves one page forward. The next run is only scheduled when the page callback sees
     * the idle state and calls startAutoScroll again.
     */
    private val mAutoScroller: Runnable = Runnable { binding.list.currentItem++ }
    /**
     * Set while a run is pending, so start and stop each take effect only once per cycle.
     */
    private val mIsAutoScrollStarted = AtomicBoolean(false)
    private var mIsAttached = false
    var mCurrentPosition = 0
    private var mOnSavedPositionListener: IScrollableViewHolder.OnSavedPositionListener? = null

    override fun getAdapter() = mAdapter

    private val mPageTransformer = ViewPager2.PageTransformer { page, position ->
        val binding = DataBindingUtil.getBinding<PagesModernPromoItemBinding>(page)
        if (binding != null) {
            // The image moves half as fast as the page in the opposite direction. For example, at
            // position 0.5 it shifts by a quarter of the page width.
            val slideOffset = position * 0.5f
            binding.image.translationX = -(page.width * slideOffset)

            val hasButton = binding.button != null
            if (!hasButton) { // переносимо описание слайдера вправо
                // текст должен слегка "отставать"
                val descrTransMult = binding.root.context.resources.getDimensionPixelSize(R.dimen.default_side_padding) * 3
                binding.descBlock?.translationX = -(descrTransMult * position)
            }

            // скрываем текст слайдера и его пилюли
            val alphaOffset = position * 3
            // Fades out three times faster than the page moves. Position 0.2 or -0.2 gives an
            // alpha of 0.4, and by 1/3 the alpha reaches 0.
            val alpha = if (position < 0) 1 + alphaOffset else 1 - alphaOffset
            val ageRating = binding.ageRating

            if (hasButton) {
                binding.button?.alpha = alpha
                ageRating.alpha = alpha
            } else {
                binding.run {
                    title.alpha = alpha
                    titleImage.alpha = alpha
                    shieldText.alpha = alpha
                    matchShieldText.alpha = alpha
                    dateShieldText.alpha = alpha
                    ageRating.alpha = alpha
                }
            }
        }
    }

    override fun bindState(binding: PagesModernPromoBlockBinding, state: BlockState) {
        binding.list.let { viewPager ->
            // Disable clipping in PageView
            (viewPager.getChildAt(0) as ViewGroup).clipChildren = false
            (viewPager.getChildAt(0) as ViewGroup).clipToPadding = false
            viewPager.offscreenPageLimit = 1
            viewPager.adapter = mAdapter
            viewPager.setPageTransformer(mPageTransformer)
            // This is registered on every bind and removed in recycleViews.
            viewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        }

        mAdapter.mOnItemClickListener = { position: Int ->
            bus?.fireEvent(BlockItemClickEvent(if (adapterPosition < 0) 0 else adapterPosition, if (mAdapter.realItemsCount != 0) position % mAdapter.realItemsCount else 0))
        }

        mAdapter.setItems(state.items as Array<ModernPromoItemState>)
    }

    override fun fireBlockItemsVisibility() {
        bus?.fireEvent(BlockItemsVisibleScreenEvent(if (adapterPosition < 0) 0 else adapterPosition, false, mCurrentPosition, mCurrentPosition))
    }

    override fun onViewAttachedToWindow() {
        subscribe()
        mIsAttached = true
        startAutoScroll()
        Assert.safe { INSTANCES.add(this) }
    }

    override fun onViewDetachedFromWindow() {
        unsubscribe()
        mIsAttached = false
        stopAutoScroll()
        Assert.safe { INSTANCES.remove(this) }
    }

    /**
     * Undoes the bindState wiring so the pager no longer holds this holder's adapter, transformer
     * or callback.
     */
    override fun recycleViews(binding: PagesModernPromoBlockBinding) {
        binding.list.let { viewPager ->
            viewPager.setPageTransformer(null)
            viewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
            viewPager.adapter = null
        }
        mAdapter.setItems(null)
    }

    override fun setOnSavedPositionListener(onSavePositionListener: IScrollableViewHolder.OnSavedPositionListener) {
        mOnSavedPositionListener = onSavePositionListener
    }

    override fun setScrollPosition(position: Parcelable?) {
        val adapterRealItemsCount = mAdapter.realItemsCount
        // Starting ten laps in leaves room to swipe backwards. With 4 items the default is page
        // 40, and with 0 items nothing is restored because of the check below.
        val defaultPosition = adapterRealItemsCount * 10
        val scrollPosition = if (position is PositionState) position.position else defaultPosition
        if (scrollPosition > 0) {
            mCurrentPosition = scrollPosition
            LayoutBinding.list.setCurrentItem(scrollPosition, false)
            LayoutBinding.sliderIndicator.onNewPagePosition(scrollPosition)
        }
    }

    internal fun startAutoScroll() {
        // Auto-scroll runs only when the AUTOSCROLL_PROMO restriction is on.
        if (AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.AUTOSCROLL_PROMO.isOn) {
            // Only an attached holder with no pending run posts one, and any earlier queued run is
            // cleared first.
            if (mIsAttached && mIsAutoScrollStarted.compareAndSet(false, true)) {
                mHandler.removeCallbacks(mAutoScroller)
                mHandler.postDelayed(mAutoScroller, 10000L)
            }
        }
    }

    internal fun stopAutoScroll() {
        if (mIsAutoScrollStarted.compareAndSet(true, false)) {
            mHandler.removeCallbacks(mAutoScroller)
        }
    }

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            // On every scroll-state change, the current page is saved together with this block's
            // adapter position.
            mOnSavedPositionListener?.let { listener ->
                val position = if (adapterPosition < 0) 0 else adapterPosition
                listener.onSavePosition(PositionState(LayoutBinding.list.currentItem), position)
            }
            // Idle resumes the ten-second timer, while dragging or settling cancels it.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                startAutoScroll()
            } else {
                stopAutoScroll()
            }
        }

        override fun onPageSelected(position: Int) {
            // Page 0 is ignored here, matching the greater-than-zero check in setScrollPosition.
            if (position > 0) {
                mCurrentPosition = position
                binding.sliderIndicator.onNewPagePosition(position)
                bus?.fireEvent(BlockItemsVisibleScreenEvent(if (adapterPosition < 0) 0 else adapterPosition, true, mCurrentPosition, mCurrentPosition))
            }
        }
    }
}
