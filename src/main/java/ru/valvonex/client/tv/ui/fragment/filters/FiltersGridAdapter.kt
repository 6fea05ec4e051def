/*
 * Shows a list of filter options as checkbox, radio-button or expand-button rows and reports user
 * actions through two optional listeners. Each item's viewType enum picks the row kind twice:
 * getItemViewType turns it into its ordinal, and onCreateViewHolder turns that ordinal back into
 * the enum to choose the layout and holder. onBindViewHolder then fills the matching holder and
 * wires its callbacks. Checkable rows report through mFiltersChangeItemListener with the new state
 * and the item, and expand rows report only the item's FilterType through mFiltersButtonListener.
 */
package ru.valvonex.client.tv.ui.fragment.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.appivi.R
import ru.valvonex.models.filter.FilterType
import ru.valvonex.models.screen.state.CheckableFilterItemState
import ru.valvonex.uikit.UiKitCheckBox
import ru.valvonex.uikit.UiKitPlank
import ru.valvonex.uikit.UiKitRadioButton
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class FiltersGridAdapter(var mFiltersList: List<CheckableFilterItemState>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface FiltersChangeItemListener {
        fun onChangeItem(isChecked: Boolean, item: CheckableFilterItemState)
    }

    interface FiltersButtonListener {
        fun onButtonClick(filterType: FilterType)
    }

    /**
     * Both listeners start as null, so row actions are dropped until a listener is assigned.
     */
    var mFiltersChangeItemListener: FiltersChangeItemListener? = null
    var mFiltersButtonListener: FiltersButtonListener? = null

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast means the root view of item_filter_button must be a UiKitPlank, or building the
         * holder throws.
         */
        val uiKitPlank: UiKitPlank = itemView as UiKitPlank
    }

    class CheckBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If the id is not found, the field stays null and every ?. call made on it during binding
         * does nothing.
         */
        val checkBox: UiKitCheckBox? = ViewUtils.findView(itemView, R.id.uikit_checkbox)
    }

    class RadioButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val radioButton: UiKitRadioButton? = ViewUtils.findView(itemView, R.id.uikit_radio_button)
    }

    override fun getItemCount(): Int = mFiltersList.size

    /**
     * The id is the item's hashCode widened to Long, not its position.
     */
    override fun getItemId(position: Int): Long = mFiltersList[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int =
        mFiltersList[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal from getItemViewType maps straight back here: a RADIO_BUTTON item gives its
        // ordinal, and values()[ordinal] yields RADIO_BUTTON again.
        return when (CheckableFilterItemState.ViewType.values()[viewType]) {
            CheckableFilterItemState.ViewType.CHECKBOX ->
                CheckBoxViewHolder(inflater.inflate(R.layout.item_filter_checkbox, parent, false))

            CheckableFilterItemState.ViewType.RADIO_BUTTON ->
                RadioButtonViewHolder(inflater.inflate(R.layout.item_filter_radio, parent, false))

            CheckableFilterItemState.ViewType.EXPAND_BUTTON ->
                ButtonViewHolder(inflater.inflate(R.layout.item_filter_button, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mFiltersList[position]
        when (item.viewType) {
            CheckableFilterItemState.ViewType.CHECKBOX -> {
                // The cast holds because the holder was created from the same item.viewType; a
                // mismatch would throw ClassCastException.
                holder as CheckBoxViewHolder
                val title = item.title
                holder.checkBox?.setTitle(title)
                // The old listener is cleared before setChecked, so restoring a recycled row's
                // state does not report a change for the item previously bound to it.
                holder.checkBox?.setOnCheckChangeListener(null)
                val isChecked = item.checked
                holder.checkBox?.setChecked(isChecked, false)
                // The lambda captures the item bound now, so the callback receives the item for
                // this position.
                holder.checkBox?.setOnCheckChangeListener { _, checkState ->
                    mFiltersChangeItemListener?.onChangeItem(checkState, item)
                }
                // A click anywhere on the row is forwarded to the checkbox, which then fires the
                // listener above.
                holder.itemView.setOnClickListener {
                    holder.checkBox?.performClick()
                }
                val shouldEnable = item.enabled
                holder.checkBox?.isEnabled = shouldEnable
                // This comes after setOnClickListener, which makes the view clickable again, so
                // disabled rows stay unclickable.
                holder.itemView.isClickable = shouldEnable
            }

            CheckableFilterItemState.ViewType.RADIO_BUTTON -> {
                holder as RadioButtonViewHolder
                val title = item.title
                holder.radioButton?.setTitle(title)
                holder.radioButton?.setOnCheckChangeListener(null)
                val isChecked = item.checked
                // Unlike the checkbox branch, the second argument here is the checked state
                // itself.
                holder.radioButton?.setChecked(isChecked, isChecked)
                holder.radioButton?.setOnCheckChangeListener { _, checkState ->
                    mFiltersChangeItemListener?.onChangeItem(checkState, item)
                }
                holder.itemView.setOnClickListener {
                    holder.radioButton?.performClick()
                }
                val shouldEnable = item.enabled
                holder.radioButton?.isEnabled = shouldEnable
                holder.itemView.isClickable = shouldEnable
            }

            CheckableFilterItemState.ViewType.EXPAND_BUTTON -> {
                holder as ButtonViewHolder
                val title = item.title
                holder.uiKitPlank.title = title
                val stringValue = item.stringValue
                holder.uiKitPlank.aside = stringValue
                // The click reports only item.type, not the item or its checked state.
                holder.uiKitPlank.setOnClickListener {
                    mFiltersButtonListener?.onButtonClick(item.type)
                }
            }
        }
    }
}
