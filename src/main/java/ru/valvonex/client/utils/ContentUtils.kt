/*
 * Builds the short text lines shown for favourite and purchased content: a duration and restrict
 * line, a meta line of years, country and at most one genre, and the paid footer of a poster. The
 * FavouriteContent and Purchase entry points pull years, genres and country out of their models
 * and hand them to createMetaInfoForVideo or createMetaInfoForCompilation. Those fill one
 * StringBuilder in a fixed order through appendCountry and appendGenres. Missing values become -1,
 * 0 or empty arrays, so the builders leave those parts out rather than fail.
 */
package ru.valvonex.client.utils

import ru.valvonex.client.R
import ru.valvonex.hasAvod
import ru.valvonex.hasSvod
import ru.valvonex.hasTvodOrEst
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.extensions.convertToContentPaidTypes
import ru.valvonex.client.extensions.convertToSubscriptionNames
import ru.valvonex.client.utils.content.PosterBlockStatus
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase
import ru.valvonex.models.screen.PosterFooter
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.modelutils.CountriesHolder
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.StringUtils

internal fun getDurationAndRestrictText(
    wrapper: StringResourceWrapper,
    content: FavouriteContent
): String? {
    // Integer division truncates: 5430 becomes 90, and anything below 60 becomes 0, which the
    // overload then treats as no duration.
    val duration = (content.video?.duration ?: 0) / 60
    // A missing restrict becomes -1, which fails the restrict > 0 checks, so only the duration
    // part can appear.
    val restrict = content.catalogueData?.restrict ?: -1
    return getDurationAndRestrictText(duration, restrict, wrapper)
}

internal fun getMetaInfoWithOneGenreString(wrapper: StringResourceWrapper, content: FavouriteContent): String? {
    // Video is checked first, so content that has both a video and a compilation gets the video
    // meta line.
    return when {
        content.video != null -> createMetaInfoForVideo(
            years = content.catalogueData?.years,
            genres = content.catalogueData?.genres,
            country = content.catalogueData?.country ?: -1,
        )

        content.compilation != null -> createMetaInfoForCompilation(
            years = content.catalogueData?.years,
            country = content.catalogueData?.country ?: -1,
            genres = content.catalogueData?.genres,
            itemsAvailabilityStringId = wrapper.getString(R.string.selections),
        )

        else -> null
    }
}

fun getDurationAndRestrictText(
    duration: Int,
    restrict: Int,
    wrapper: StringResourceWrapper,
): String? {
    // Zero and negative values both count as absent; for example duration 90 and restrict 0 take
    // the duration-only format, and both absent gives null.
    return when {
        (duration > 0 && restrict > 0) -> wrapper.getString(
            R.string.duration_and_restrict_format,
            duration,
            restrict
        )
        (duration > 0) -> wrapper.getString(R.string.duration_minutes_format, duration)
        (restrict > 0) -> wrapper.getString(R.string.restrict_format, restrict)
        else -> null
    }
}

internal fun getMetaInfoWithOneGenreString(wrapper: StringResourceWrapper, purchase: Purchase): String? {
    // The order is video, then compilation, then collection, and the first present one decides the
    // result.
    return when {
        purchase.video != null -> createMetaInfoForVideo(
            years = purchase.content?.getYears(),
            genres = purchase.content?.getGenres(),
            country = purchase.content?.getCountry() ?: -1,
        )

        purchase.season?.compilation != null || purchase.compilation != null -> {
            // The purchase's own compilation wins over the season's when both are set.
            val compilation = purchase.compilation ?: purchase.season?.compilation

            if (compilation != null) {
                createMetaInfoForCompilation(
                    years = compilation.getYears(),
                    country = compilation.getCountry(),
                    genres = compilation.getGenres(),
                    itemsAvailabilityStringId = wrapper.getString(R.string.selections)
                )
            } else null
        }

        // A collection gets only the shelf label, with no years, country or genre.
        purchase.collection != null ->  wrapper.getString(R.string.shelf)

        else -> null
    }
}

fun appendCountry(appendTo: StringBuilder, countryId: Long) {
    // Nothing is appended when CountriesHolder has no country for the id, which covers -1, or when
    // its title is empty.
    val country = CountriesHolder.getCountry(countryId) ?: return
    if (!country.title.isNullOrEmpty()) {
        // The separator before the country comes from StringUtils.appendComma, while appendGenres
        // writes its own ", ".
        StringUtils.appendComma(appendTo)
        appendTo.append(country.title)
    }
}

fun appendGenres(
    appendTo: StringBuilder,
    genresArg: IntArray?,
    toSkip: String?
) {
    // A null genre array leaves the builder unchanged.
    genresArg ?: return
    // genre 202 is never shown
    val genres = genresArg.filterNot {
        it == 202
    }
    //we need only the first genre
    genres
        .mapNotNull { CategoriesGenresHolder.getGenre(it.toLong()) }
        .mapNotNull { genre ->
            val title = genre.title
            // Unknown genre ids are dropped by the mapNotNull above, and here empty titles and the
            // toSkip title are dropped, before take(1) keeps the first survivor.
            if (!title.isNullOrEmpty() && (toSkip == null || !title.equals(toSkip, ignoreCase = true)))
                title
            else null
        }
        .take(1)
        .forEachIndexed { index, s ->
            if (appendTo.isNotEmpty() || index > 0) {
                appendTo.append(", ")
            }
            appendTo.append(s)
        }
}

fun createMetaInfoForCompilation(
    years: IntArray?,
    country: Int,
    genres: IntArray?,
    itemsAvailabilityStringId: String?
): String {
    val s = StringBuilder()
    if (years != null && years.isNotEmpty()) {
        // The years are written only when the first year is positive; [2015, 2016, 2018] gives
        // "2015–2018", and middle years are never shown.
        if (years[0] > 0) {
            StringUtils.appendComma(s)
            s.append(years.first())
            if (years.size > 1) {
                s.append('\u2013')
                s.append(years.last())
            }
        }
    }
    appendCountry(s, country.toLong())
    appendGenres(
        s,
        genres,
        itemsAvailabilityStringId
    )
    return s.toString()
}

fun createMetaInfoForVideo(
    years: IntArray?,
    genres: IntArray?,
    country: Int
): String {
    return StringBuilder().also {
        // Only the first year is used, with no positivity check and no range, and the builder is
        // still empty so no separator is needed.
        years?.firstOrNull()?.let { year ->
            it.append(year)
        }
        appendCountry(it, country.toLong())
        appendGenres(it, genres, null)
    }.toString()
}

internal fun getContentPaidFooter(
    content: FavouriteContent,
    subscriptionController: SubscriptionController,
    wrapper: StringResourceWrapper
): PosterFooter {
    // Missing catalogue data becomes empty arrays, so the shield is built with no subscriptions
    // and every paid-type check is false.
    val subscriptionNames =
        (content.catalogueData?.subscriptionNames ?: emptyArray<SubscriptionInfo>()).convertToSubscriptionNames()
    val paidTypes =
        (content.catalogueData?.contentPaidTypes ?: emptyArray<String>()).convertToContentPaidTypes()
    val contentShield = ContentUtils.getContentShield(
        wrapper,
        subscriptionController,
        subscriptionNames,
        paidTypes.hasSvod(),
        paidTypes.hasAvod(),
        false,
        false,
        false,
        false,
        paidTypes.hasTvodOrEst()
    )

    val iconId: Int
    val type: String
    // Statuses other than SUBSCRIPTION and PAID all fall to the default icon and the "default"
    // type.
    when (contentShield.posterBlockStatus) {
        PosterBlockStatus.SUBSCRIPTION -> {
            iconId = R.drawable.ic_subscription
            type = "subscription"
        }

        PosterBlockStatus.PAID -> {
            iconId = R.drawable.ic_paid
            type = "paid"
        }

        else -> {
            iconId = 2132018832
            type = "default"
        }
    }

    // The shield's text is reused as the footer text, whatever the status.
    return PosterFooter(contentShield.text, iconId, type)
}

/**
 * Hashes id, title and kind joined with no separator; a null field contributes the text "null".
 */
fun uniqIdForContent(content: Purchase) = "${content.id}${content.title}${content.kind}".hashCode()
