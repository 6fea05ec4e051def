/*
 * Builds display state for the vibe search screen from live search results and from content. build
 * copies a live search card into a VibeSearchItemState and styles its title through buildString,
 * which colours the first case-insensitive match of the query apart from the rest of the text.
 * createStubs fills a state with placeholder items. getMetaDescriptions and getPosterUrl derive
 * meta lines and a poster URL from a Content, each taking a separate path for audio content. The
 * object holds no state, so its methods can be called in any order.
 */
package ru.valvonex.client.screensimpl.vibesearch.factory

import ru.valvonex.client.R

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.screensimpl.screenlivesearch.LiveSearchHorizontalItemStateFactory
import ru.valvonex.models.LightAutoComplete
import ru.valvonex.models.screen.state.vibesearch.VibeSearchPosterType

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import ru.valvonex.client.extensions.content.isAudio
import ru.valvonex.client.utils.AudioPosterType
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.getAudioPoster
import ru.valvonex.client.utils.getAudioPosterUrl
import ru.valvonex.client.utils.content.MetaInfoUtils
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.state.vibesearch.VibeSearchItemState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.modelutils.CategoriesGenresHolder
import ru.valvonex.tools.StringResourceWrapper

internal object LiveSearchItemStateFactory {

    fun buildString(
        inputText: String,
        foundWords: List<CharSequence>,
    ): AnnotatedString {
        val builder = AnnotatedString.Builder()

        val delimiter = " "
        // The words are joined with single spaces, so a query that spans two words matches only
        // when the query also uses exactly one space between them.
        val text = foundWords.joinToString(delimiter)
        // Trimming keeps surrounding spaces in the input from blocking a match.
        val query = inputText.trim()

        builder.append(text)

        if (query.isEmpty()) {
            builder.addStyle(SpanStyle(color = DsColor.sofiaHemza.color), 0, text.length)
        } else {
            // Only the first match is highlighted. For example, with " mat " and words ["The",
            // "Matrix"], the text is "The Matrix" and startIndex is 4. The ranges become 0..4 dim,
            // 4..7 highlighted and 7..10 dim.
            val startIndex = text.indexOf(query, ignoreCase = true)
            if (startIndex < 0) {
                builder.addStyle(SpanStyle(color = DsColor.sofiaHemza.color), 0, text.length)
            } else {
                val endIndex = startIndex + query.length

                // The leading and trailing dim spans are skipped when they would be empty, that
                // is, when the match touches either end of the text.
                if (startIndex > 0) {
                    builder.addStyle(SpanStyle(color = DsColor.sofiaHemza.color), 0, startIndex)
                }

                builder.addStyle(SpanStyle(color = DsColor.sofia.color), startIndex, endIndex)

                if (endIndex < text.length) {
                    builder.addStyle(SpanStyle(color = DsColor.sofiaHemza.color), endIndex, text.length)
                }
            }
        }

        return builder.toAnnotatedString()
    }

    /**
     * One live-search result as a vibe search item: the card fields come from the live search
     * card factory, and the title shows the query highlighted as [buildString] does.
     */
    fun build(
        autoComplete: LightAutoComplete,
        resources: StringResourceWrapper,
        timeProvider: TimeProvider,
        subscriptionController: SubscriptionController,
        query: String,
    ): VibeSearchItemState {
        val card = LiveSearchHorizontalItemStateFactory.createItem(autoComplete, subscriptionController, resources, timeProvider)
        return VibeSearchItemState().apply {
            id = card.id
            type = card.type
            // A null card title gives an empty list, so the title becomes empty text.
            title = buildString(query, listOfNotNull(card.title))
            subtitle = card.subtitle
            posterUrl = card.posterUrl
            textBadge = card.textBadge
            posterPlateTextBadge = card.posterPlateTextBadge
            badgeState = card.badgeState
            progress = card.progress
            isGoingNow = card.isGoingNow
            isModernContentItem = true
            // Audio cards switch to a square poster; other cards keep the default poster type of
            // the state.
            if (card.isAudio) {
                posterType = VibeSearchPosterType.SQUARE
            }
        }
    }

    fun createStubs(extended: Boolean): VibeSearchState {
        val state = VibeSearchState()

        state.isStubs = true

        // An extended layout gets 40 placeholders and a normal one gets 20.
        val preferablyItemsCount = if (extended) 40 else 20

        val stubItems = Array(preferablyItemsCount) { index ->
            VibeSearchItemState().apply {
                isStub = true
                // Stub ids are negative and sequential: index 0 gets -10000 and index 19 gets
                // -9981.
                id = index - 10000
            }
        }

        state.items = stubItems

        return state
    }

    fun Content.getMetaDescriptions(
        resourceWrapper: StringResourceWrapper
    ): Array<String> {
        val isAudio = extra_properties.isAudio()

        return if (isAudio) {
            // Only the last genre id is looked up; with no genres the genre title falls back to an
            // empty string.
            val genre = genres.takeIf { it.isNotEmpty() }?.last()?.let { genreId ->
                CategoriesGenresHolder.getGenre(genreId.toLong())
            }

            val genreTitle = genre?.title ?: ""

            // For video, the first localization's duration is used, otherwise the content's
            // duration in minutes; both are handed on in seconds.
            val duration = if (isVideo()) localizations?.firstOrNull()?.duration else durationMinutes * 60

            val durationString = MetaInfoUtils.getDurationForVideo(
                /* duration = */ duration,
                /* stringResourceWrapper = */ resourceWrapper
            ) ?: ""

            // Audio content yields two entries, genre and duration, while other content yields
            // three.
            return arrayOf(
                genreTitle,
                durationString,
            )
        } else {
            val stringBuilder = StringBuilder()
            // When the content has no year list, its single year is used instead.
            ContentUtils.appendYears(
                stringBuilder, years?.takeIf { it.isNotEmpty() } ?: intArrayOf(year))
            val years = stringBuilder.toString()

            return arrayOf(
                StringBuilder().also {
                    ContentUtils.appendGenres(
                        it, genres,
                        resourceWrapper.getString(R.string.video_card_other_genres),
                        false, 1
                    )
                }.toString().lowercase(),

                resourceWrapper.getString(ContentUtils.getContentTypeResource(this)),

                years,
            )
        }
    }

    fun getPosterUrl(content: Content): String {
        val isAudio = content.extra_properties.isAudio()

        val posterUrl = if (isAudio) {
            getAudioPosterUrl(
                getAudioPoster(posters = content.poster_originals, type = AudioPosterType.VERTICAL)
            )
        } else {
            PosterUtils.getContentPosterUrl(content)
        } ?: ""

        return posterUrl
    }

}
