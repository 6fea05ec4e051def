/*
 * Binds a CollectionInfo onto a slim poster card. It loads the poster image into the card's image
 * view, then sets the title, the catalog count and a fixed caption.
 */
package ru.valvonex.client.tv.ui.components.presenter.catalog

import android.view.ViewGroup
import android.content.Context
import android.text.TextUtils
import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterBackBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterBackCardView
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class CollectionViewPresenter(context: Context?) : BaseCardPresenter<SlimPosterBackCardView, CollectionInfo>(context!!) {
    public override fun onCreateView(): SlimPosterBackCardView = SlimPosterBackCardView(context, 1, 0.0f)

    public override fun onBindViewHolder(viewGroup: ViewGroup, itemModel: Any?) {

        val view = viewGroup as SlimPosterBackCardView

        val item = itemModel as CollectionInfo
        // An empty path becomes null, so an empty path and a missing poster reach loadImage as the
        // same null value.
        val path = item.poster?.path?.takeUnless(TextUtils::isEmpty)
        ImageFetcher.getInstance().loadImage(
            path,
            ApplyImageToViewCallback((view.binding as UikitItemSlimPosterBackBinding).slimPosterBlock.imageView)
        )
        view.setTitle(item.title)
        view.setAmount(item.catalog_count)
        // The subtitle is the same string resource for every collection and does not come from the
        // item.
        view.setSubtitle(context.getString(R.string.tv_badge_collection_caption))
    }

    companion object
}
