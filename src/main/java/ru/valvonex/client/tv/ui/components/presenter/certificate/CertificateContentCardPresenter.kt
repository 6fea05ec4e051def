/*
 * Shows a certificate whose content is a single title as a broad poster card. Binding loads the
 * poster and sets the title and the meta subtitle. It then builds one details line from the
 * season, the seasons list, the episode count or the duration, each paired with the age
 * restriction. Finally it picks a status badge from the discount program and the ownership type.
 */
package ru.valvonex.client.tv.ui.components.presenter.certificate

import android.content.Context
import android.view.ViewGroup

import org.joda.time.DateTime

import ru.valvonex.client.R
import ru.valvonex.client.arch.uicomponent.presenter.BaseCardPresenter
import ru.valvonex.client.tv.ui.components.card.poster.BroadPosterEvenCardView
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.OwnershipType
import ru.valvonex.models.content.IContent
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

class CertificateContentCardPresenter(context: Context, val strings: StringResourceWrapper) : BaseCardPresenter<BroadPosterEvenCardView, Any>(context) {

    override fun onBindViewHolder(view: ViewGroup, `object`: Any?) {
        `object` as IviCertificate

        val ownershipTypeTemporal = OwnershipType.TEMPORAL
        view as BroadPosterEvenCardView
        // Throws ClassCastException unless the certificate content implements IContent.
        val content = `object`.content as IContent

        view.loadImage(content.getPosterUrl("/128x196/" + PosterUtils.getImageCompressionLevel(true)))
        view.setTitle(content.getContentTitle())
        view.setSubtitle(ContentUtils.getMetaInfoString(strings, content, 1))

        var details: String? = null
        // Collections get no details, so null is passed to setDetails.
        if (!content.isCollection()) {
            val restrict = content.getRestrict()
            val season = content.getSeason()
            // A season of -1 means no season. The season number is formatted into the fallback
            // title only when the content has no season title of its own.
            if (season != -1) {
                var seasonTitle = content.getSeasonTitle()
                if (StringUtils.isEmpty(seasonTitle)) {
                    seasonTitle = strings.getString(R.string.bindings_poster_season, season)
                }
                // A restrict of -1 means none, so the title stands alone. Otherwise, for example,
                // a season title with restrict 16 formats both values into the combined string.
                details = if (restrict != -1) {
                    strings.getString(R.string.bindings_poster_season_and_restrict, seasonTitle, restrict)
                } else {
                    seasonTitle
                }
            } else {
                // The fallback order is the number of seasons, then a nonzero episode count, then
                // the duration, and ContentUtils combines each one with restrict.
                val seasons = content.getSeasons()
                if (ArrayUtils.notEmpty(seasons)) {
                    details = ContentUtils.getCountAndRestrict(strings, R.plurals.seasons, seasons.size, restrict)
                } else {
                    val episodeCount = content.getEpisodeCount()
                    if (episodeCount != 0) {
                        details = ContentUtils.getCountAndRestrict(strings, R.plurals.episodes, episodeCount, restrict)
                    } else {
                        details = ContentUtils.getDurationAndRestrictText(strings, content)
                    }
                }
            }
        }
        view.setDetails(details)
        // For discounted items, the badge only says rent or buy, in the paid style. Without a
        // discount, temporal ownership shows the rent end date in the error style.
        if (`object`.discount_program != null && `object`.ownership_type != null) {
            view.setTextBadge(
                    R.style.broadPosterBlockStatusPaid,
                    context.getString(if (`object`.ownership_type === OwnershipType.TEMPORAL)
                        R.string.paid_type_rent
                    else
                        R.string.paid_type_buy)
            )
        } else if (`object`.ownership_type === ownershipTypeTemporal) {
            // The end date is counted from now at bind time, so rebinding on another day moves the
            // date. For example, duration_days 3 shows the date three days ahead, formatted as
            // dd.MM.
            val endOfRent = DateTime.now().plusDays(`object`.duration_days)
            view.setTextBadge(R.style.broadPosterBlockStatusError, context.getString(R.string.rent_till, endOfRent.toString("dd.MM")))
        }
    }

    override fun onCreateView() = BroadPosterEvenCardView(context, 2, 0f)

    override fun onUnbindViewHolder(view: ViewGroup) {
        (view as BroadPosterEvenCardView).unbind()
    }
}
