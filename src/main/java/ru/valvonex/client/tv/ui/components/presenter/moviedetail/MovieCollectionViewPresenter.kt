/*
 * Binds CollectionInfo entries to SlimPosterCollectionCardView cards. It loads the poster
 * asynchronously through the shared ImageFetcher straight into the card's poster ImageView, then
 * sets the title, the item count and a pluralized count subtitle. Cards are created by
 * onCreateView and released by onUnbindViewHolder.
 */
package ru.valvonex.client.tv.ui.components.presenter.moviedetail

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSlimPosterCollectionBinding
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterCollectionCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class MovieCollectionViewPresenter(context: Context?) :
    BaseCardPresenter<SlimPosterCollectionCardView, CollectionInfo>(context!!) {

    override fun onCreateView(): SlimPosterCollectionCardView =
        SlimPosterCollectionCardView(context, 2, 0f)

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        val info = item as CollectionInfo
        val cardView = view as SlimPosterCollectionCardView
        val ivPoster = (cardView.binding as UikitItemSlimPosterCollectionBinding).posterBlock.imageView
        // The compression suffix is appended directly to info.image with no separator between
        // them.
        val posterUrl = buildString {
            append(info.image)
            append(PosterUtils.getImageCompressionLevel(true))
        }
        // ApplyImageToViewCallback puts the fetched image into ivPoster once loading finishes.
        ImageFetcher.getInstance()
            .loadImage(posterUrl, ApplyImageToViewCallback(ivPoster))
        cardView.setTitle(info.title)
        cardView.setAmount(info.catalog_count)
        // catalog_count picks the plural form and is also the format argument: for 5, the
        // resource's form for quantity 5 is chosen and 5 is substituted into it.
        cardView.setSubtitle(
            context.resources.getQuantityString(
                R.plurals.movie_count,
                info.catalog_count,
                info.catalog_count
        ))
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as SlimPosterCollectionCardView).unbind()
    }
}
