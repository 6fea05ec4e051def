/*
 * Builds the trailer's content-info state from a ContentCardModel: a content badge shield, quality
 * and subtitle shields, and a partner shield text taken from the model's badge name, which is
 * empty when absent. The badge comes from the private createTextBadge chain. That chain first
 * tries the content's upcoming release text, then a season's upcoming release, and finally maps
 * the model's content shield to a UI kit badge style and colour. The state carries the content
 * params' hash as its unique id.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.client.utils.UpcomingStateBuilder
import ru.valvonex.client.screensimpl.contentcard.factory.ContentCardShieldsFactory
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.contentcard.ContentShieldItemState
import ru.valvonex.models.screen.state.contentcard.TrailerContentInfoState
import ru.valvonex.models.screen.state.contentcard.TrailerTechShieldsItemState
import ru.valvonex.uikit.generated.UiKitTextBadgeStyle
import ru.valvonex.utils.DateUtils

internal class UpdateContentInfoFunction(
    private val interactor: TrailerBlockInteractor
) : Function<Any, Any> {

    override fun apply(any: Any): Any {
        val model = any as ContentCardModel
        val stateInteractor = interactor.mStateInteractor
        val contentParams = interactor.mContentParamsHolder.contentParams
        val state = TrailerContentInfoState()
        state.uniqueId = contentParams.hashCode()

        state.contentShieldItemState = stateInteractor.mContentShieldStateInteractor.createState(model)
        state.trailerTechShieldsItemState = stateInteractor.mTrailerTechShieldsStateInteractor.createBlockState(model)
        state.partnerShield = model.badge_name ?: ""
        return state
    }
}

/** The content badge shield of the trailer info. */
internal fun ContentShieldStateInteractor.createState(model: ContentCardModel): ContentShieldItemState {
    val shieldState = ContentShieldItemState()
    shieldState.badge = createTextBadge(model)
    return shieldState
}

/** The quality and subtitle shields of the trailer info. */
internal fun TrailerTechShieldsStateInteractor.createBlockState(model: ContentCardModel): TrailerTechShieldsItemState {
    val techShieldsState = TrailerTechShieldsItemState()
    // Any of the four high-end format flags counts as high quality. Full HD only gets its own text
    // when none of them is set, so a model with both UHD and Full HD gets the high-quality text.
    val hasHighQuality = model.uhd_available_all || model.dv_available_all ||
        model.hdr10plus_available_all || model.hdr10_available_all
    val hasFullHd = !hasHighQuality && model.fullhd_available_all
    val strings = mStrings
    techShieldsState.qualityShieldText = when {
        hasHighQuality -> strings.getString(2131952504)
        hasFullHd -> strings.getString(2131952507)
        else -> null
    }
    // Subtitles are checked for language ids 1 and 2. Both present selects a combined text, one
    // present selects its own text, and none leaves the shield text null. A null subtitles list
    // counts as no subtitles.
    val hasSubtitlesLang1 = model.subtitles?.firstOrNull { it.subtitle_type.lang.id == 1 } != null
    val hasSubtitlesLang2 = model.subtitles?.firstOrNull { it.subtitle_type.lang.id == 2 } != null
    techShieldsState.subtitleShieldText = when {
        hasSubtitlesLang1 && hasSubtitlesLang2 -> strings.getString(2131952506)
        hasSubtitlesLang1 -> strings.getString(2131952508)
        hasSubtitlesLang2 -> strings.getString(2131952505)
        else -> null
    }
    return techShieldsState
}

// Upcoming release of the content first, then of a season, then the content's own shield
private fun ContentShieldStateInteractor.createTextBadge(model: ContentCardModel): TextBadge? {
    val strings = mStringResourceWrapper
    // Models of kind 2 skip the content-level upcoming check.
    val upcomingSubtitle = if (model.kind != 2) {
        UpcomingStateBuilder(model.ivi_release_info, strings, true).buildUpcomingState().mUpcomingSubtitle
    } else {
        null
    }
    // An empty subtitle is treated like a missing one, so it falls through to the season check.
    if (!upcomingSubtitle.isNullOrEmpty()) {
        return TextBadgeUtils.getTextBadge(2132020400, upcomingSubtitle.uppercase(Locale.ROOT), "dan")
    }

    // Seasons are checked for every kind except 1. The first present season release info wins if
    // its min or max date is after the server time or falls on today. So a season whose dates are
    // both earlier today still matches.
    if (model.kind != 1) {
        val timeProvider = mTimeProvider
        val releaseInfo = model.seasons?.mapNotNull { it.ivi_release_info }?.firstOrNull { info ->
            info.isPresent && (info.dateIntervalMin > timeProvider.serverTime ||
                info.dateIntervalMax > timeProvider.serverTime ||
                DateUtils.isToday(info.dateIntervalMin) ||
                DateUtils.isToday(info.dateIntervalMax))
        }
        val upcomingTitle = releaseInfo?.let {
            UpcomingStateBuilder(it, strings, true).buildUpcomingState().mUpcomingTitleFull
        }
        // Unlike the content subtitle, an empty season title still produces a badge; only null
        // falls through.
        if (upcomingTitle != null) {
            return TextBadgeUtils.getTextBadge(2132020400, upcomingTitle.uppercase(Locale.ROOT), "dan")
        }
    }

    // Without a content shield no badge is returned.
    val shield = ContentCardShieldsFactory.findContentShield(model) ?: return null
    // The shield's ds_style is normalised and looked up. An unknown style gives null and so no
    // badge. The two styles picked out get their own badge styles, and any other found style gets
    // a shared default.
    val badgeStyle = when (findUiKitStyle(shield.ds_style)) {
        null -> null
        2132020401 -> 2132020400
        2132020419 -> 2132020397
        else -> 2132020420
    } ?: return null
    // The colour follows the same split as the badge style, with its own colour for each of the
    // two picked-out styles and a default for the rest.
    val color = when (findUiKitStyle(shield.ds_style)) {
        null -> ""
        2132020401 -> "dan"
        2132020419 -> "corin"
        else -> "trul"
    }
    return TextBadgeUtils.getTextBadge(badgeStyle, shield.short_name?.uppercase(Locale.ROOT), color)
}

private fun findUiKitStyle(dsStyle: String?): Int? {
    // Lowercases the whole name, then capitalises the first character, so "ACCENT" and "accent"
    // both become "Accent" before the lookup.
    val styleName = dsStyle?.lowercase(Locale.ROOT)?.replaceFirstChar { it.titlecase() } ?: return null
    return UiKitTextBadgeStyle.ITEMS[styleName]
}
