/*
 * Binds a purchased content item to a broad poster card: the poster image, the title, a meta
 * subtitle, a details line and a coloured text badge. onBindViewHolder casts the item to IContent
 * and the view to BroadPosterEvenCardView, so any other type throws ClassCastException. The badge
 * text and the badge style come from two separate decision chains over the same product options. A
 * change to the promo or TVOD rules in one chain usually needs the matching change in the other.
 */
package ru.valvonex.client.tv.ui.components.presenter.userlists

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.Calendar

import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterEvenCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.DateUtils

/**
 * context is force-unwrapped for the base class, so a null context throws at construction.
 * isFinishPurchaseScreen only affects the details line.
 */
class PurchasedContentCardPresenter(
    context: Context?,
    val strings: StringResourceWrapper,
    val isFinishPurchaseScreen: Boolean
) : BaseCardPresenter<BroadPosterEvenCardView, IContent>(context!!) {

    override fun onCreateView() = BroadPosterEvenCardView(context, 2, 0f)

    override fun onBindViewHolder(viewHolder: ViewGroup, item: Any?) {
        val iContent = item as IContent
        val videoCard = viewHolder as BroadPosterEvenCardView
        // The poster request path joins a fixed size segment with the compression level returned
        // by PosterUtils.
        videoCard.loadImage(
            iContent.getPosterUrl(
                "/128x196/" + PosterUtils.getImageCompressionLevel(true)
            )
        )
        videoCard.setTitle(iContent.contentTitle)
        videoCard.setSubtitle(
            ContentUtils.getMetaInfoString(
                strings,
                iContent,
                1
            )
        )

        // The details line shows season information only on the finish-purchase screen and only
        // for a video from a compilation. In every other case it shows the
        // duration-and-restriction text from ContentUtils.
        videoCard.setDetails(
            if (isFinishPurchaseScreen && iContent.isVideoFromCompilation) {
                // A null or empty seasonTitle, as TextUtils.isEmpty judges it, falls back to the
                // video_of_season string formatted with the season number.
                iContent.seasonTitle.let { title ->
                    if (TextUtils.isEmpty(title)) {
                        val season = iContent.season
                        strings.getString(R.string.video_of_season, season)
                    } else title
                }
            } else ContentUtils.getDurationAndRestrictText(strings, iContent)
        )
        // Collections never get badge text. For other content the serial branch is checked before
        // the product-options branch. Any unmatched case yields null, which is still passed to
        // setTextBadge together with a style.
        val textBadge =
            if (!iContent.isCollection) when {
                // A count of -1 skips to the product-options branch. A count of 1 shows the
                // all-seasons string. Any other count, such as 3, fills TYPE_BUY_SEASONS with the
                // seasons plural for 3.
                iContent.hasSerialCategory() && iContent.purchasedSeasonsCount != -1 -> {
                    when (iContent.purchasedSeasonsCount) {
                        1 -> {
                            strings.getString(R.string.TYPE_BUY_ALL_SEASONS)
                        }
                        else -> {
                            strings.getString(
                                R.string.TYPE_BUY_SEASONS,
                                strings.getQuantityString(
                                    R.plurals.seasons,
                                    iContent.purchasedSeasonsCount,
                                    iContent.purchasedSeasonsCount
                                )
                            )
                        }
                    }
                }
                // A purchase with a non-zero promoDuration counts as a promo. With a promo,
                // preorderable content shows the free-watch text and other content shows nothing.
                // Without a promo, a TVOD purchase gets watch-time text, and content with no TVOD
                // purchase gets none.
                iContent.productOptions != null -> {
                    (ArrayUtils.find(iContent.productOptions.purchases) { billingPurchase: IviPurchase? -> billingPurchase?.promoDuration != 0 } != null).let {
                        if (it) {
                            if (iContent.isPreorderable) {
                                strings.getString(R.string.TYPE_FREE_WATCH)
                            } else null
                        } else {
                            if (iContent.productOptions.tvodPurchase != null) {
                                val purchase = iContent.productOptions.tvodPurchase
                                when {
                                    // Once watching has started, the badge shows finish_time with
                                    // the hour, minute, day and month.
                                    purchase.first_watch_time > 0 -> {
                                        val format = SimpleDateFormat(
                                            "HH:mm dd.MM", DateUtils.RU_LOCALE
                                        )
                                        val arg = DateUtils.formatDate(format, purchase.finish_time)
                                        strings.getString(R.string.FIRST_WATCHED, arg)
                                    }
                                    else -> {
                                        // plus24 is the current time plus 24 hours in epoch
                                        // milliseconds, and finish_time is compared against it
                                        // directly.
                                        val plus24 = Calendar.getInstance().apply {
                                            add(
                                                Calendar.HOUR_OF_DAY, 24
                                            )
                                        }
                                        // If the purchase finishes within the next 24 hours, the
                                        // time is kept: finishing in 10 hours shows the hour,
                                        // minute, day and month. If it finishes later, for example
                                        // in 3 days, only the day and month are shown.
                                        if (purchase.finish_time < plus24.timeInMillis) {
                                            val format =
                                                SimpleDateFormat(
                                                    "HH:mm dd.MM", DateUtils.RU_LOCALE
                                                )
                                            val arg =
                                                DateUtils.formatDate(format, purchase.finish_time)
                                            strings.getString(R.string.TILL_WATCHED, arg)
                                        } else {
                                            val format =
                                                SimpleDateFormat(
                                                    "dd.MM", DateUtils.RU_LOCALE
                                                )
                                            val arg =
                                                DateUtils.formatDate(format, purchase.finish_time)
                                            strings.getString(R.string.TILL_WATCHED, arg)
                                        }
                                    }
                                }
                            } else null
                        }
                    }
                }
                else -> null
            } else null

        // The style repeats the text's promo check: green with a promo, white for a TVOD purchase,
        // and red otherwise, including when productOptions is null. Collections still get a style
        // even though their text is null.
        videoCard.setTextBadge(
            when {
                iContent.productOptions != null -> {
                    (ArrayUtils.find(iContent.productOptions.purchases) { billingPurchase: IviPurchase? -> billingPurchase?.promoDuration != 0 } != null).let {
                        if (it) {
                            R.style.Ui_TextBadge_Green
                        } else {
                            if (iContent.productOptions.tvodPurchase != null) {
                                R.style.Ui_TextBadge_White
                            } else R.style.Ui_TextBadge_Red
                        }
                    }
                }
                else -> R.style.Ui_TextBadge_Red
            }, textBadge
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewGroup) {
        (viewHolder as BroadPosterEvenCardView).unbind()
    }
}
