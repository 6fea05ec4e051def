/*
 * Maps an unfinished-watching response item into app models. toContent and toVideo both build a
 * LastWatchedVideo, with the latter also filling season, compilation and duration data, while
 * toAudioUnfinishedContent builds the audio model. Missing video data makes kind, year and country
 * -1.
 */
package ru.valvonex.client.extensions.content

import ru.valvonex.client.extensions.convertToContentPaidTypes
import ru.valvonex.client.extensions.convertToSubscriptionNames
import ru.valvonex.models.content.AudioUnfinishedContent
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.DescriptorLocalization
import ru.valvonex.models.content.LastWatchedVideo
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

fun UnfinishedContent.toContent(): LastWatchedVideo {
    return LastWatchedVideo().apply {
        id = this@toContent.id
        // Without video or kind, the kind is -1.
        kind = this@toContent.video?.kind?.numValue ?: -1
        title = this@toContent.title
        restrict = this@toContent.restrict
        ivi_pseudo_release_date = this@toContent.video?.iviReleaseDateIntervalMin
        // Takes the first listed year: for example, years [2019, 2020] gives 2019, while null or
        // empty years give -1.
        year = this@toContent.years?.firstOrNull() ?: -1
        years = this@toContent.years
        genres = this@toContent.genres
        country = this@toContent.video?.catalogueData?.country ?: -1
        this.watch_time = this@toContent.watchTime
        watch_percent = this@toContent.watchPercent
        // Missing arrays become empty, so content_paid_types and subscription_names are never null
        // here.
        content_paid_types =
                (this@toContent.video?.catalogueData?.contentPaidTypes ?: emptyArray())
                        .convertToContentPaidTypes()
        episode = this@toContent.episode
        subscription_names =
                (this@toContent.video?.catalogueData?.subscriptionNames ?: emptyArray())
                        .convertToSubscriptionNames()
    }
}

/**
 * Unlike toContent, also sets fake, season, season title, the virtual-season flag, duration and
 * compilation, but not years.
 */
fun UnfinishedContent.toVideo(): LastWatchedVideo {
    return LastWatchedVideo().apply {
        id = this@toVideo.id
        fake = this@toVideo.video?.fake == true
        season = this@toVideo.season
        kind = this@toVideo.video?.kind?.numValue ?: -1
        title = this@toVideo.title
        year = this@toVideo.years?.firstOrNull() ?: -1
        country = this@toVideo.video?.catalogueData?.country ?: -1
        genres = this@toVideo.genres
        episode = this@toVideo.episode
        // Season 0 is flagged as a virtual season.
        isVirtualSeason = this@toVideo.season == 0
        ivi_pseudo_release_date = this@toVideo.video?.iviReleaseDateIntervalMin
        content_paid_types =
                (this@toVideo.video?.catalogueData?.contentPaidTypes ?: emptyArray())
                        .convertToContentPaidTypes()
        watch_time = this@toVideo.watchTime
        watch_percent = this@toVideo.watchPercent
        season_title = this@toVideo.video?.compilationData?.seasonTitle
        restrict = this@toVideo.restrict
        // Localizations are set only for a positive duration. A missing video or duration counts
        // as 0 and leaves the field untouched.
        if ((this@toVideo.video?.duration ?: 0) > 0) {
            localizations = arrayOf(
                    DescriptorLocalization().apply {
                        duration = this@toVideo.video?.duration ?: 0
                    }
            )
        }
        // A Compilation is always attached, and its title is null when compilation data is
        // missing.
        compilation = Compilation().apply {
            id = this@toVideo.compilationId
            title = this@toVideo.video?.compilationData?.compilationTitle
        }
        subscription_names =
                (this@toVideo.video?.catalogueData?.subscriptionNames ?: emptyArray())
                        .convertToSubscriptionNames()
    }
}

/**
 * Passes compilationId, id, season, watchTime and title positionally, so their order must match
 * the AudioUnfinishedContent constructor.
 */
fun UnfinishedContent.toAudioUnfinishedContent() =
        AudioUnfinishedContent(
                compilationId,
                id,
                season,
                watchTime,
                title
        )
