/*
 * Binds a LocalAdditionalInfo to a SlimPosterThumbCardView. It builds a sized preview URL, sets
 * the title, and formats the first localization's duration as the subtitle. It locks items that
 * are paid but not purchased. Cards are created with zero progress and are released on unbind.
 */
package ru.valvonex.client.tv.ui.components.presenter.moviedetail

import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalAdditionalInfo
import ru.valvonex.client.tv.ui.components.card.poster.SlimPosterThumbCardView
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

class AdditionalInfoViewPresenter(context: Context?) :
    BaseCardPresenter<SlimPosterThumbCardView, LocalAdditionalInfo>(context!!) {

    companion object {
        private const val WIDTH = 345
        private const val HEIGHT = 194
    }

    override fun onCreateView(): SlimPosterThumbCardView =
        SlimPosterThumbCardView(context, 1, 0f)
            .apply { setProgress(0) }

    override fun onBindViewHolder(view: ViewGroup, item: Any?) {
        val info = item as LocalAdditionalInfo
        val posterCard = view as SlimPosterThumbCardView
        val additionalDataInfo = info.mAdditionalDataInfo
        val previewImage: PromoImage? = additionalDataInfo.preview
        if (previewImage != null) {
            // The URL is the preview URL, then "/345x194/", then the compression suffix from
            // PosterUtils; when there is no preview, no image is requested.
            val url = StringBuilder().append(previewImage.url)
                .append('/').append(WIDTH)
                .append('x').append(HEIGHT)
                .append('/').append(PosterUtils.getImageCompressionLevel(true))
                .toString()
            posterCard.loadImage(url)
        }
        posterCard.setTitle(additionalDataInfo.title)
        // Duration of the first localization as hh:mm:ss
        val durationString =
            if (ArrayUtils.isEmpty(additionalDataInfo.localizations))
                // With no localizations the subtitle is cleared to null.
                null
            else run {
                // Only the first localization counts, and its duration is split as seconds: 3725
                // gives s=5, m=62%60=2, h=1, so "01:02:05"; hours are not wrapped, so 360000 gives
                // "100:00:00".
                val duration: Int = additionalDataInfo.localizations.get(0).duration
                val s = duration % 60;
                val m = (duration / 60) % 60;
                val h = duration / 3_600;
                String.format(DateUtils.RU_LOCALE, "%02d:%02d:%02d", h, m, s);
            }
        posterCard.setSubtitle(durationString)
        // Locked only when the item is paid and the user has not purchased it; free items are
        // never locked.
        posterCard.setLocked(additionalDataInfo.is_paid && !info.mIsPurchased)
    }

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as SlimPosterThumbCardView).unbind()
    }
}
