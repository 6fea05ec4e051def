/*
 * Feeds the player settings list: the adapter inflates one shared row layout per item and fills
 * each row from SettingsAdapterPresenter by position. Binding copies the presenter onto every
 * holder, and the click listener created with that holder reads it back to report taps through
 * onSettingsClick. Recycling clears the row icon's bitmap before the base adapter handles the
 * holder.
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

class SettingsPlayerAdapter(presenter: SettingsAdapterPresenter) : BasePresentableAdapter<SettingsAdapterPresenter, ItemSettingsPlayerSettingsSpeedBinding>(presenter) {
    override fun getLayoutId(): Int {
        return R.layout.item_settings_player_settings_speed
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int,
    ): BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding> {
        val holder = super.onCreateViewHolder(group, viewType)
        val binding = holder.LayoutBinding
        // The listener is created once per holder and keeps the holder rather than a position, so
        // it finds the current position at tap time.
        binding.root.setOnClickListener(ItemOnClickListener(holder))
        // Padding is 16 dp left and right and 10 dp top and bottom, converted to pixels against
        // the button.
        binding.plainControlButton.setPadding(
            ViewUtils.pxFromDp(binding.plainControlButton, 16f),
            ViewUtils.pxFromDp(binding.plainControlButton, 10f),
            ViewUtils.pxFromDp(binding.plainControlButton, 16f),
            ViewUtils.pxFromDp(binding.plainControlButton, 10f),
        )

        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>, position: Int) {
        // This must run before any tap, since ItemOnClickListener casts holder.mPresenter to reach
        // the presenter.
        holder.mPresenter = mPresenter

        with(holder.LayoutBinding) {
            val presenter = holder.mPresenter as SettingsAdapterPresenter
            with(plainControlButton) {
                // Settings
                iconRes = presenter.getSettingsIconRes(position)
                captionText = presenter.getSettingsItemName(position)
                footnoteText = presenter.getSettingFootnoteText(position)
                superscriptText = presenter.getSettingSuperscriptText(position)
                setEnabled(presenter.isSettingsItemAvailable(position))

                // More
                val moreFlag = if (presenter.shouldShowMoreIcon(position)) " " else null
                // This is a single space when the more icon is wanted, otherwise null.
                moreCaptionText = moreFlag
                switcher.apply {
                    val hasSwitch = presenter.hasSwitcher(position)
                    // The checked state comes from isMarathonActive, the same value for every row,
                    // whatever the position.
                    val isChecked= presenter.isMarathonActive
                    ViewUtils.setViewVisible(this, hasSwitch)
                    setChecked(isChecked)
                }
                with(switcher) {
                    // With the switch neither clickable nor focusable, taps on it fall through to
                    // the row root and its listener.
                    setClickable(false)
                    setFocusable(false)
                }
                setMoreIcon(SoleaTypedItem.arrowRightSquare_16)
            }
        }
    }

    class ItemOnClickListener(private val mHolder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val position = mHolder.adapterPosition
            // adapterPosition can be NO_POSITION, for instance after the item was removed; such
            // taps are ignored.
            if (position == RecyclerView.NO_POSITION) return
            (mHolder.mPresenter as SettingsAdapterPresenter).onSettingsClick(position)
        }
    }

    override fun getItemCount(): Int {
        return mPresenter.settingsItemsCount
    }

    override fun onViewRecycled(holder: BindingViewHolder<ItemSettingsPlayerSettingsSpeedBinding>) {
        val binding = holder.LayoutBinding
        // Releases the bitmap behind the icon drawable before the holder is reused for another
        // row.
        JustLoadCallback.clearBitmap(binding.plainControlButton.icon.drawable)
        super.onViewRecycled(holder)
    }
}
