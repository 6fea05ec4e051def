package ru.valvonex.client.screensimpl.contentcard.interactor.compose.main

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.shields.DateShieldFactory
import ru.valvonex.client.shields.MatchShieldFactory
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.IReleaseInfoHolder
import ru.valvonex.models.screen.state.contentcard.MetaItemState
import ru.valvonex.utils.appendSepWithText

/**
 * Builds the content card's meta item from the loaded content, by the rules the pages build their
 * preview meta with, so the loaded meta replaces the preview one field for field. Called as
 * MetaItemStateFactory.createMetaItemState; it stands beside the object because the object is in
 * the gated build and these rules use classes that are not yet.
 */
internal fun MetaItemStateFactory.createMetaItemState(
    appBuildConfiguration: AppBuildConfiguration,
    content: ContentCardModel,
    matchValue: Int,
    resources: ResourcesWrapper,
): MetaItemState = MetaItemState().apply {
    title = content.title
    titleImageUrl = MetaInfoUtils.getTitleImageUrl(false, resources, content.title_image)
    // Short description is preferred, and synopsis is used when it is null or blank.
    synopsis = if (content.short_description.isNullOrBlank()) content.synopsis else content.short_description

    val iviRating = MetaInfoUtils.getIviRatingByBusinessLogic(content.rating, content.ivi_rating_10)
    rating = MetaInfoUtils.formatRating(iviRating)
    // Ratings of 7 and above get the highlighted color.
    isRatingColorBeirut = iviRating >= 7f

    val genres = buildString { ContentUtils.appendGenres(this, content.genres, "", 2) }
    val durationForVideo = MetaInfoUtils.getDurationForVideo(content.localizations?.firstOrNull()?.duration, resources)
    val durationForCompilation = MetaInfoUtils.getDurationForCompilation(content.seasons, resources)
    // Compilation duration, genres, then video duration.
    lengthWithGenres = buildString {
        if (!durationForCompilation.isNullOrBlank()) {
            append(durationForCompilation)
        }
        if (genres.isNotBlank()) {
            appendSepWithText(genres)
        }
        if (!durationForVideo.isNullOrBlank()) {
            appendSepWithText(durationForVideo)
        }
    }

    MatchShieldFactory.getMatch(matchValue)?.let { matchData ->
        this.matchValue = matchValue
        match = matchData.text
        matchIcon = matchData.icon
    }

    // Kind 1 takes the movie date shield, any other kind the compilation shield of its seasons.
    dateShield = if (content.kind == 1) {
        DateShieldFactory.getMovieDateShield(content.ivi_release_info, resources)
    } else {
        DateShieldFactory.getCompilationDateShield(
            DateShieldFactory.getCompilationReleaseInfo(
                content.seasons?.map<_, IReleaseInfoHolder> { it.toSeasonExtraInfo() }?.toTypedArray(),
                true
            ),
            resources
        )
    }

    // The first season that is either real or purchased gives the number shown.
    firstSeasonNumber = content.seasons?.firstOrNull { season -> !season.fake || season.purchased }?.number
}
