/*
 * A RecyclerView ListAdapter shows quality options as checkable buttons and passes the tapped
 * quality to onClick. DiffUtil matches rows by name and redraws a row only when its isSelected
 * flag changes, so a new list that moves the selection rebinds just the rows that changed. Each
 * holder keeps its bound item, so the click listener set once in init reports whatever the holder
 * shows now.
 */
package ru.valvonex.client.screensimpl.tvchannels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.screentvchannels.R
import ru.valvonex.screentvchannels.databinding.ItemSettingsPlayerQualityBinding
import ru.valvonex.vitrinatv.models.TvValvoroQuality

class ValvoroQualityAdapter(val onClick: (quality: TvValvoroQuality) -> (Unit)) :
    ListAdapter<TvValvoroQuality, ValvoroQualityAdapter.QualityHolder>(
            object : DiffUtil.ItemCallback<TvValvoroQuality>() {
                override fun areItemsTheSame(oldItem: TvValvoroQuality, newItem: TvValvoroQuality): Boolean {
                    // Two entries with the same name count as the same row, even if their other
                    // fields differ.
                    return oldItem.name == newItem.name
                }
                override fun areContentsTheSame(oldItem: TvValvoroQuality, newItem: TvValvoroQuality): Boolean {
                    // Only a change to isSelected triggers a rebind, so a changed field other than
                    // name or isSelected stays stale on screen.
                    return oldItem.isSelected == newItem.isSelected
                }
            }
    ) {

    inner class QualityHolder (
        val binding: ItemSettingsPlayerQualityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        var item: TvValvoroQuality? = null

        init {
            binding.plainControlButton.setCheckedIconMode(true)
            // requireNotNull throws if the row is clicked before onBindViewHolder has set item.
            binding.root.setOnClickListener { onClick(requireNotNull(item)) }
        }
    }

    override fun onBindViewHolder(holder: QualityHolder, position: Int) {
        holder.item = getItem(position)
        holder.binding.plainControlButton.apply{
            // Holders are reused, so the footnote is cleared on every bind to drop any text a
            // previous use left behind.
            footnoteText = null
            captionText = requireNotNull(holder.item).name
            setChecked(requireNotNull(holder.item).isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the view itself, and passing it true
        // would attach the view twice.
        val binding = DataBindingUtil.inflate<ItemSettingsPlayerQualityBinding>(
            inflater,
            R.layout.item_settings_player_quality,
            parent,
            false,
            null
        )
        return QualityHolder(binding)
    }
}
