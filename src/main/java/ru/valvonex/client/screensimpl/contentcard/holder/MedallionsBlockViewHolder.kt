/*
 * Binds a medallion block: a horizontal list fed by MedallionsAdapter and capped to a
 * resource-defined count, plus an optional page indicator. When the layout has an indicator,
 * createClicksCallbacks attaches a SnapToPageHelper with a page size of 3. bindState then sizes
 * the indicator and installs the snap listener, so each snapped page moves the current bullet.
 * recycleViews removes that listener before the base recycle. The saved scroll state packs the
 * base list state and the current bullet into one Bundle, so setScrollPosition expects a Bundle
 * built by scrollPosition.
 */
package ru.valvonex.client.screensimpl.contentcard.holder

import ru.valvonex.client.R

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.screens.view.contentcard.SnapToPageHelper
import ru.valvonex.client.screensimpl.contentcard.adapter.MedallionsAdapter
import ru.valvonex.client.screensimpl.contentcard.event.click.MedallionItemClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.MedallionsItemsVisibleEvent
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.models.screen.state.contentcard.MedallionBlockItemState
import ru.valvonex.models.screen.state.contentcard.MedallionBlockState
import ru.valvonex.screen.databinding.ContentCardMedallionsBlockLayoutBinding
import ru.valvonex.utils.MathUtils
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class MedallionsBlockViewHolder(
    binding: ContentCardMedallionsBlockLayoutBinding
) : ContentCardSavedStateViewHolder<ContentCardMedallionsBlockLayoutBinding, MedallionBlockState>(
    binding
) {

    /**
     * Created only when the layout has an indicator and null otherwise, so every use goes through
     * a safe call.
     */
    private var mSnapHelper: SnapToPageHelper? = null

    private val mAdapter by lazy { MedallionsAdapter() }

    override val adapter get() = mAdapter

    override val recyclerView: RecyclerView
        get() = LayoutBinding.medallionsList

    /**
     * One listener instance is reused across binds: bindState installs it and recycleViews removes
     * it.
     */
    private val mSnapHelperListener by lazy {
        object : SnapToPageHelper.OnSnapToPageListener {

            override fun onSnapToPage(page: Int) {
                binding.indicator?.setCurrentBullet(page)
            }
        }
    }

    override fun recycleViews(binding: ContentCardMedallionsBlockLayoutBinding) {
        // Detached first so page snaps on a recycled holder no longer move the indicator bullets.
        mSnapHelper?.mOnSnapToPageListener = null
        super.recycleViews(binding)
    }

    override fun fireItemsVisibility(range: IntRange) {
        fireEvent(MedallionsItemsVisibleEvent(range))
    }

    override fun createClicksCallbacks(binding: ContentCardMedallionsBlockLayoutBinding) {
        if (binding.indicator != null) {
            // A page size of 3 matches the three-medallion bullets computed in bindState.
            mSnapHelper = SnapToPageHelper(3)
            mSnapHelper!!.attachToRecyclerView(binding.medallionsList)
        }
    }

    override fun bindState(
        binding: ContentCardMedallionsBlockLayoutBinding,
        state: MedallionBlockState
    ) {
        super.bindState(binding, state)
        val adapter = this.adapter
        // Items are capped by limitTo, and a null array passes through unchanged.
        adapter.setItems(state.states.limitTo())
        // Reassigned on every bind and forwards the tapped position as a MedallionItemClickEvent.
        adapter.mOnItemClickListener = { position: Int -> this.fireEvent(MedallionItemClickEvent(position)) }
        binding.indicator?.let { indicator ->
            // one bullet per page of three medallions
            val bulletsCount = MathUtils.divideAndCeil(state.states.limitTo()?.size ?: 0, 3)

            // A null states array gives 0 bullets. Each bind resets to the first bullet, and the
            // indicator shows only when there is more than one page, for example 7 medallions give
            // 3 bullets.
            indicator.setBulletsCount(bulletsCount)
            indicator.setCurrentBullet(0)
            ViewUtils.setViewVisible(indicator, bulletsCount > 1)
        }

        // Installed after the indicator reset, so snaps after this bind start from bullet 0.
        mSnapHelper?.mOnSnapToPageListener = mSnapHelperListener
    }

    /**
     * Caps to the count in R.integer.detailed_init_medallion_count. For example, with 5 there, 8
     * items are sliced to indices 0 to 4, while 3 items are returned as they are.
     */
    private fun Array<MedallionBlockItemState>?.limitTo(): Array<MedallionBlockItemState>? {
        return if (this == null) this else {
            val initWidth = ViewExtensions.res(LayoutBinding).getInteger(R.integer.detailed_init_medallion_count)
            if (size > initWidth) sliceArray(0..<initWidth) else this
        }
    }

    override val scrollPosition: Parcelable?
        get() {
            val parcelable = super.scrollPosition

            // Combines the base list state with the bullet index, which falls back to 0 when there
            // is no indicator.
            val bundle = Bundle()
            bundle.putParcelable(KEY_LIST, parcelable)
            bundle.putInt(KEY_BULLET_POSITION, LayoutBinding.indicator?.getCurrentBullet() ?: 0)
            return bundle
        }

    override fun setScrollPosition(parcelable: Parcelable?) {
        // The cast relies on the Bundle built by scrollPosition, and a null parcelable leaves both
        // the list and the indicator untouched.
        val bundle = parcelable as Bundle?
        if (bundle == null) return

        super.setScrollPosition(bundle.getParcelable(KEY_LIST))
        LayoutBinding.indicator?.setCurrentBullet(bundle.getInt(KEY_BULLET_POSITION))
    }

    /**
     * These keys are shared by scrollPosition and setScrollPosition, so the two must stay in sync.
     */
    private companion object {
        private const val KEY_LIST = "list"
        private const val KEY_BULLET_POSITION = "bullet_position"
    }
}
