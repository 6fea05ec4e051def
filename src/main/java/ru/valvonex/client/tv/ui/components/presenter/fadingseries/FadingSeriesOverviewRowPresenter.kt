/*
 * Leanback row presenter for a fading series overview row. It shows the title with the last
 * season, age rating, logo, an optional creative title prefixed by a badge, a creative
 * description, and a horizontal list of actions. A single ActionsItemBridgeAdapter is created per
 * presenter, and each bind points it at that row's actions adapter. Every row bound by one
 * presenter therefore shares it, and the latest bind decides its contents. Unbinding clears the
 * logo bitmap before the base unbind runs.
 */
package ru.valvonex.client.tv.ui.components.presenter.fadingseries

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.valvonex.client.appivi.R
import ru.valvonex.client.tv.ui.components.moviedetail.details.ActionsItemBridgeAdapter
import ru.valvonex.client.tv.ui.components.moviedetail.details.MovieDetailOverviewRow
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.view.CenterImageSpan
import ru.valvonex.uikit.UiKitCaptionedYArrowButton
import ru.valvonex.uikit.poster.UiKitAgeRating
import ru.valvonex.utils.ViewUtils

class FadingSeriesOverviewRowPresenter(val mActionClickedListener: ActionsItemBridgeAdapter.OnActionClickedListener) :
    RowPresenter() {
    /**
     * One instance per presenter; every bound row's actions RecyclerView is given this same
     * adapter.
     */
    val mActionsItemBridgeAdapter = ActionsItemBridgeAdapter(mActionClickedListener)

    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.uikit_row_fading_series_overview,
            parent,
            false
        ))


    override fun onBindRowViewHolder(rowViewHolder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(rowViewHolder, item)
        val holder = rowViewHolder as ViewHolder

        val row = item as MovieDetailOverviewRow
        // Replaces any listener previously attached to the row with an object that overrides
        // nothing.
        row.mListener = object : MovieDetailOverviewRow.Listener {

        }

        mActionsItemBridgeAdapter.setAdapter(row.mActionsAdapter)

        val mItem = row.mItem as IContent
        var title = mItem.title
        // A lastSeason of -1 leaves the plain title. Otherwise it is formatted with
        // fade_series_title, for example the title together with season 3.
        if (mItem.lastSeason != -1) {
            title = holder.view.resources.getString(R.string.fade_series_title, title, mItem.lastSeason)
        }
        holder.titleTxt.text=title
        holder.ageRating.setAgeRating(mItem.restrict)


        val logoUrl = mItem.extraProperties.creative_logo
        // Without a logo URL no image is requested.
        if (logoUrl != null) {
            ImageFetcher.getInstance().loadImage(logoUrl, ApplyImageToViewCallback(holder.logoImg))
        }

        val creativeTitle = mItem.extraProperties.fading_series_creative_title
        val hasCreativeTitle = !TextUtils.isEmpty(creativeTitle)
        holder.creativeTitleTxt.apply {
            if (hasCreativeTitle) {
                val spannableString = SpannableString(" \u2002$creativeTitle")
                spannableString.setSpan(
                    CenterImageSpan(holder.view.context, R.drawable.item_fading_badge),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = spannableString
            } else {
                this.text = null
            }
            // The creative title view is hidden whenever the creative title is null or empty.
            ViewUtils.setViewVisible(this, hasCreativeTitle)
        }

        val creativeDescription = mItem.extraProperties.fading_series_creative_description
        holder.creativeSubtitleTxt.apply {
            this.text = creativeDescription
            // The description view is hidden when the text is null or empty, even though the text
            // is still assigned.
            ViewUtils.setViewVisible(this, !TextUtils.isEmpty(creativeDescription))
        }

        // Assigned after setAdapter so the list is attached to the wrapper already pointing at
        // this row's actions.
        holder.actions.adapter = mActionsItemBridgeAdapter
    }

    override fun onUnbindRowViewHolder(holder: RowPresenter.ViewHolder) {
        // The logo bitmap is cleared and recycled before the base unbind runs.
        ApplyImageToViewCallback.clearBitmapAndRecycle((holder as ViewHolder).logoImg)
        super.onUnbindRowViewHolder(holder)
    }

    class ViewHolder(root: View) : RowPresenter.ViewHolder(root) {
        val trailerArrow:UiKitCaptionedYArrowButton = root.findViewById(R.id.trailer_play_arrow)
        val logoImg:ImageView = root.findViewById(R.id.logo_img)
        val titleTxt:TextView = root.findViewById(R.id.title_txt)
        val ageRating:UiKitAgeRating = root.findViewById(R.id.age_rating)
        val actions:RecyclerView = root.findViewById(R.id.actions)
        val creativeTitleTxt:TextView = root.findViewById(R.id.creative_title_txt)
        val creativeSubtitleTxt:TextView = root.findViewById(R.id.creative_subtitle_txt)

        init {
            // The layout manager is set once per holder, at creation, making the actions list
            // scroll horizontally.
            actions.layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
        }
    }
}
