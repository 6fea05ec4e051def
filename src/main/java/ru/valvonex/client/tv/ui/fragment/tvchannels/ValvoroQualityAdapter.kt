/*
 * Lists quality options as checkable buttons and passes the clicked option to a callback. The diff
 * treats items with the same name as the same row and rebinds a row only when its selected flag
 * changes. A bound selected row asks for focus, and each holder keeps its bound item for the click
 * handler.
 */
package ru.valvonex.client.tv.ui.fragment.tvchannels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.ItemValvoroQualityBinding
import ru.valvonex.vitrinatv.models.TvValvoroQuality

class ValvoroQualityAdapter(
        private val onClick: (TvValvoroQuality) -> Unit
) : ListAdapter<TvValvoroQuality, ValvoroQualityAdapter.QualityHolder>(object : DiffUtil.ItemCallback<TvValvoroQuality>() {
    /**
     * Name is the identity, so a quality rebuilt with another selection state updates its row
     * instead of replacing it.
     */
    override fun areItemsTheSame(oldItem: TvValvoroQuality, newItem: TvValvoroQuality): Boolean {
        return oldItem.name == newItem.name
    }

    /**
     * Only the selected flag is compared, so a change in anything else would not rebind the row.
     */
    override fun areContentsTheSame(oldItem: TvValvoroQuality, newItem: TvValvoroQuality): Boolean {
        return oldItem.isSelected == newItem.isSelected
    }
}) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemValvoroQualityBinding>(inflater, R.layout.item_valvoro_quality, parent, false, null)
        return QualityHolder(binding)
    }

    override fun onBindViewHolder(holder: QualityHolder, position: Int) {
        // The holder must be bound before a click, because the click handler reads this lateinit
        // item.
        holder.item = getItem(position)
        holder.binding.apply {
            plainControlButton.apply {
                footnoteText = null
                captionText = holder.item.name
                setChecked(holder.item.isSelected)
                if (holder.item.isSelected) {
                    // Moves focus to the checked option whenever that row is bound.
                    requestFocus()
                }

            }
        }
    }

    inner class QualityHolder(val binding: ItemValvoroQualityBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var item: TvValvoroQuality

        init {
            // Set once per holder in init instead of on every bind.
            binding.plainControlButton.setCheckedIconMode(true)
            binding.root.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

}
