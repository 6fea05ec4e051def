/*
 * Leanback row presenter that shows a DescriptionRow's text in a single TextView inflated from a
 * row layout. The header is removed and selection dimming is disabled at construction.
 */
package ru.valvonex.client.tv.ui.components.presenter.fadingseries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.ui.fragment.fadingseries.FadingSeriesDetailFragment

class FadingSeriesDescriptionRowPresenter : RowPresenter() {
    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val rootView=LayoutInflater.from(parent.context).inflate(R.layout.uikit_row_fading_series_description, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * The item must be a FadingSeriesDetailFragment.DescriptionRow and the holder must be this
     * class's ViewHolder, or the casts throw.
     */
    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)

        (holder as ViewHolder).descriptionTxt.text = (item as FadingSeriesDetailFragment.DescriptionRow).mDescription
    }

    /**
     * Looks up the description TextView once, when the holder is created, so each bind only sets
     * its text.
     */
    class ViewHolder(root: View) : RowPresenter.ViewHolder(root) {
        val descriptionTxt:TextView = root.findViewById(R.id.row_description_txt)
    }
}
