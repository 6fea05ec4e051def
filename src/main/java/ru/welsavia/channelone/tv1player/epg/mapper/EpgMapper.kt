/*
 * Turns deserialized EPG responses, whose fields may all be null, into the player's non-null
 * models. map wraps an already-built list of Program into EpgData together with the response-level
 * ad positions, tvis entries and tracking. mapProgram converts one Programme into a Program plus
 * that programme's own ad positions, tvis entries and tracking. Private helpers convert nested
 * categories, episodes, titles, descriptions and ratings, and each falls back to an empty model
 * for a null entry. Missing strings become empty strings and missing lists become empty lists, so
 * the mapped Program and its parts need no null checks.
 */
package ru.welsavia.channelone.tv1player.epg.mapper

import kotlin.jvm.JvmStatic

import ru.welsavia.channelone.tv1player.entities.EpgData
import ru.welsavia.channelone.tv1player.entities.EpgProgramData
import ru.welsavia.channelone.tv1player.epg.model.Category
import ru.welsavia.channelone.tv1player.epg.model.CategoryResponse
import ru.welsavia.channelone.tv1player.epg.model.Description
import ru.welsavia.channelone.tv1player.epg.model.DescriptionResponse
import ru.welsavia.channelone.tv1player.epg.model.Epg
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.welsavia.channelone.tv1player.epg.model.Episode
import ru.welsavia.channelone.tv1player.epg.model.EpisodeResponse
import ru.welsavia.channelone.tv1player.epg.model.Period
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.epg.model.ProgramRating
import ru.welsavia.channelone.tv1player.epg.model.ProgramRatingResponse
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitle
import ru.welsavia.channelone.tv1player.epg.model.ProgramTitleResponse
import ru.welsavia.channelone.tv1player.epg.model.Programme

internal object EpgMapper {

    /**
     * Only whether programmes is null is checked. A null list yields Epg.emptyEpg() even if
     * programs is non-empty; otherwise the Epg is built from programs, not from the programme
     * entries themselves. Ad positions, tvis entries and tracking are passed through in both
     * cases.
     */
    @JvmStatic
    fun map(epgResponse: EpgResponse, programs: List<Program>): EpgData {
        val programmes = epgResponse.programmes
        // Null when the response has no advert stream; EpgData then receives null, not an empty
        // value.
        val adPositions = epgResponse.advertStream?.adPositions

        return when (programmes) {
            null -> EpgData(
                epg = Epg.emptyEpg(),
                adPositions = adPositions,
                tvisEntries = epgResponse.tvisEntries,
                tracking = epgResponse.tracking
            )

            else -> EpgData(
                epg = Epg(programs),
                adPositions = adPositions,
                tvisEntries = epgResponse.tvisEntries,
                tracking = epgResponse.tracking
            )
        }
    }

    /**
     * A non-null id becomes its decimal text, so 42 becomes "42". A null id or a null string field
     * becomes an empty string.
     */
    private fun mapCategory(category: CategoryResponse?): Category = when (category) {
        null -> Category.emptyCategory()
        else -> Category(
            categoryIdInContractorEpg = category.categoryIdInContractorEpg.orEmpty(),
            id = category.id?.toString().orEmpty(),
            title = category.title.orEmpty()
        )
    }

    private fun mapDescription(description: DescriptionResponse?): Description = when (description) {
        null -> Description.emptyDescription()
        else -> Description(
            lang_iso639_1 = description.lang_iso639_1.orEmpty(),
            description = description.description.orEmpty()
        )
    }

    /**
     * The episode id follows the same rule as the category id, so a missing id and a missing num
     * both end up as empty strings.
     */
    private fun mapEpisode(episode: EpisodeResponse?): Episode = when (episode) {
        null -> Episode.emptyEpisode()
        else -> Episode(
            id = episode.id?.toString().orEmpty(),
            num = episode.num.orEmpty()
        )
    }

    private fun mapRating(ratingResponse: ProgramRatingResponse?): ProgramRating = when (ratingResponse) {
        null -> ProgramRating.emptyProgramRating()
        else -> ProgramRating(
            system = ratingResponse.system.orEmpty(),
            rating = ratingResponse.rating.orEmpty()
        )
    }

    private fun mapTitle(title: ProgramTitleResponse?): ProgramTitle = when (title) {
        null -> ProgramTitle.emptyTitle()
        else -> ProgramTitle(
            lang_iso639_1 = title.lang_iso639_1.orEmpty(),
            title = title.title.orEmpty()
        )
    }

    /**
     * Also accepts a null programme. In that case every string and list is empty, the period is
     * empty, adverts are allowed, and the result's ad positions, tvis entries and tracking are
     * null. The id argument becomes epgId, so 15 gives "15" and null gives "".
     */
    fun mapProgram(programme: Programme?, id: Int?): EpgProgramData {
        val begin = programme?.beginTs
        val end = programme?.endTs
        // Both bounds are required; if either is missing the period is empty rather than
        // half-filled.
        val period = when {
            begin != null && end != null -> Period(startTime = begin, engTime = end)
            else -> Period.emptyPeriod()
        }

        // Nested lists are mapped element by element through the private helpers, and a null list
        // becomes an empty one rather than null. A missing isAdvertsAllowed counts as true.
        val program = Program(
            epgId = id?.toString().orEmpty(),
            period = period,
            projectId = programme?.projectId?.toString().orEmpty(),
            programId = programme?.id?.toString().orEmpty(),
            programIdContractor = programme?.projectIdInContractorEpg.orEmpty(),
            seasonId = programme?.seasonId?.toString().orEmpty(),
            seasonIdContractor = programme?.seasonIdInContractorEpg.orEmpty(),
            categories = programme?.categories?.map(::mapCategory).orEmpty(),
            episodes = programme?.episodes?.map(::mapEpisode).orEmpty(),
            isAdvertsAllowed = programme?.isAdvertsAllowed ?: true,
            titles = programme?.titles?.map(::mapTitle).orEmpty(),
            descriptions = programme?.descriptions?.map(::mapDescription).orEmpty(),
            start_dt_iso8601 = programme?.start_dt_iso8601.orEmpty(),
            stop_dt_iso8601 = programme?.stop_dt_iso8601.orEmpty(),
            start_dt_iso8601_unrounded = programme?.start_dt_iso8601_unrounded.orEmpty(),
            stop_dt_iso8601_unrounded = programme?.stop_dt_iso8601_unrounded.orEmpty(),
            title = programme?.title.orEmpty(),
            ratings = programme?.ratings?.map(::mapRating).orEmpty()
        )

        // These three values come from the programme itself, unlike the response-level values that
        // map passes into EpgData.
        return EpgProgramData(
            program = program,
            adPositions = programme?.advertStream?.adPositions,
            tvisEntries = programme?.tvisEntries,
            tracking = programme?.tracking
        )
    }
}
