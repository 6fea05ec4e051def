/*
 * Presents a player-settings restriction row as a teaser bubble inside a padded frame. The holder
 * keeps the bubble as buttonView. Binding fills in the title and call-to-action texts and rebuilds
 * the list of feature lines. A click passes the row's model to the holder's item click listener.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.leanback.widget.RowPresenter

import ru.valvonex.client.R
import ru.valvonex.client.tv.ui.components.rows.player.PlayerSettingsRestrictionRow
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.Subtitle
import ru.valvonex.player.model.HolderSettingsProvider
import ru.valvonex.uikit.UiKitTeaserBubble

class PlayerRestrictionPresenter : RowPresenter() {
    init {
        // With no header presenter, the row is drawn without a header.
        headerPresenter = null
    }

    override fun createRowViewHolder(parent: ViewGroup): RowPresenter.ViewHolder {
        val teaserBubbleFrameLayout = FrameLayout(parent.context)
        // The left padding is the parent's width minus the grid-align dimension, so the bubble
        // starts that far from the right edge. For example, a width of 1920 with a 600 px
        // dimension gives a 1320 px inset. The width is read only once, when the holder is
        // created.
        teaserBubbleFrameLayout.setPadding(parent.width - parent.resources.getDimensionPixelSize(R.dimen.player_settings_grid_align), 0, 0, 0)

        val bubble = UiKitTeaserBubble(parent.context)
        bubble.minimumWidth = bubble.resources.getDimensionPixelSize(R.dimen.player_settings_bubble_width)
        teaserBubbleFrameLayout.addView(bubble)

        return ViewHolder(teaserBubbleFrameLayout, bubble)
    }

    override fun onBindRowViewHolder(rowViewHolder: RowPresenter.ViewHolder, item: Any) {
        // Other holder types or item types are ignored without any error.
        if (rowViewHolder !is ViewHolder || item !is PlayerSettingsRestrictionRow) return

        val bubble = rowViewHolder.buttonView as UiKitTeaserBubble
        val row = item as PlayerSettingsRestrictionRow
        val model = row.model
        bubble.title = model.title
        bubble.ctaCaption = model.ctaCaption
        val ctaExtra = model.ctaExtra
        bubble.ctaExtra = ctaExtra

        val container = bubble.mFeaturesContainer
        // The container is cleared first so a reused holder does not keep features from a previous
        // row.
        container.removeAllViews()
        val featureItems = model.featureItems
        if (featureItems != null) {
            // Items of any other type add nothing.
            for (featureItem in featureItems) {
                // A resolution group shows its first quality's title, so qualities must not be
                // empty and that title must be set. Audio tracks need a non-null title, or the !! throws. A subtitle without
                // a type shows an empty title.
                if (featureItem is HolderSettingsProvider.ResolutionGroup) {
                    val resolutionGroup = featureItem as HolderSettingsProvider.ResolutionGroup
                    bubble.addFeature(
                            resolutionGroup.qualities[0].title!!,
                            HolderSettingsProvider.getResolutionGroupSidenote(resolutionGroup),
                            null)
                } else if (featureItem is DescriptorLocalization) {
                    val audioTrack = featureItem as DescriptorLocalization
                    // The audio comment goes in the third argument, while the subtitle comment and
                    // the resolution sidenote use the second.
                    bubble.addFeature(audioTrack.localizationType.title!!, null, audioTrack.comment)
                } else if (featureItem is Subtitle) {
                    val subtitle = featureItem as Subtitle
                    val subtitleType = subtitle.subtitleType
                    val subtitleTitle = if (subtitleType != null) subtitleType.title else ""
                    bubble.addFeature(subtitleTitle, subtitle.comment, null)
                }
            }
        }

        // Each bind replaces the listener. The item click listener is looked up at click time and
        // receives a null item view, the model as the item, the holder and the row.
        bubble.setOnClickListener {
            if (rowViewHolder.onItemViewClickedListener != null) {
                rowViewHolder.onItemViewClickedListener.onItemClicked(null, model, rowViewHolder, row)
            }
        }
    }

    class ViewHolder(view: View, val buttonView: View) : RowPresenter.ViewHolder(view)
}
