/*
 * Drives the playback speed list over the same row layout as the settings list, with rows shown as
 * checkable options. Binding copies the presenter onto each holder and fills the caption and
 * checked state from SpeedAdapterPresenter. The click listener made for each holder reads that
 * presenter back and reports only taps on enabled, unchecked rows.
 */
package ru.valvonex.client.media

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ItemSettingsPlayerSettingsSpeedBinding
import ru.valvonex.client.material.viewmodel.BasePresentableAdapter
import ru.valvonex.client.material.viewmodel.BindingViewHolder
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.utils.ViewUtils

class SpeedPlayerAdapter(presenter: SpeedAdapterPresenter) : BasePresentableAdapter<SpeedAdapterPresenter, ItemSettingsPlayerSettingsSpeedBinding>(presenter) {
    override fun getLayoutId(): Int {
        return R.layout.item_settings_player_settings_speed
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding> {
        val holder = super.onCreateViewHolder(group, viewType)
        val binding = holder.LayoutBinding
        binding.root.setOnClickListener(ItemOnClickListener(holder))
        // Set once per holder, so binding only has to toggle the checked state.
        binding.plainControlButton.setCheckedIconMode(true)
        binding.plainControlButton.setPadding(
            ViewUtils.pxFromDp(binding.plainControlButton, 16f),
            ViewUtils.pxFromDp(binding.plainControlButton, 10f),
            ViewUtils.pxFromDp(binding.plainControlButton, 16f),
            ViewUtils.pxFromDp(binding.plainControlButton, 10f),
        )

        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>, position: Int) {
        // Needed before taps, as ItemOnClickListener casts mPresenter to SpeedAdapterPresenter.
        holder.mPresenter = mPresenter

        with(holder.LayoutBinding) {
            val presenter = holder.mPresenter as SpeedAdapterPresenter
            with(plainControlButton) {
                captionText = presenter.getSpeedItemName(position)
                // Speed rows never show a footnote, so it is reset to empty on every bind.
                footnoteText = ""
                setChecked(presenter.isSpeedSelected(position))
                setMoreIcon(SoleaTypedItem.arrowRightSquare_16)
            }
        }
    }

    class ItemOnClickListener(private val mHolder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>) :
        View.OnClickListener {
        override fun onClick(v: View) {
            with(mHolder) {
                // Taps on a disabled row or on the row that is already checked do nothing, so
                // picking the current speed again is not reported.
                if (LayoutBinding.plainControlButton.isEnabled && !LayoutBinding.plainControlButton.mIsChecked) {
                    val position = adapterPosition
                    // A position of NO_POSITION, such as after removal, is skipped.
                    if (position != RecyclerView.NO_POSITION) {
                        (mPresenter as SpeedAdapterPresenter).onSpeedClick(position)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mPresenter.getSpeedItemsCount()
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>) {
        val binding = holder.LayoutBinding
        // Frees the icon bitmap before the holder is reused.
        JustLoadCallback.clearBitmap(binding.plainControlButton.icon.drawable)
        super.onViewRecycled(holder)
    }
}
