package ru.welsavia.channelone.tv1player.epg.model

import com.google.gson.annotations.SerializedName
import ru.welsavia.channelone.tv1player.api.entries.AdvertStream
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.api.model.Tracking

/**
 * One programme of the EPG answer (EpgResponse.programmes), as EpgMapper reads it into a Program.
 * Every field is nullable because Gson leaves a field null when the JSON omits its key.
 */
data class Programme(
    @SerializedName("begin_ts")
    val beginTs: Long?,
    @SerializedName("end_ts")
    val endTs: Long?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("project_id")
    val projectId: Int?,
    @SerializedName("project_id_in_contractor_epg")
    val projectIdInContractorEpg: String?,
    @SerializedName("season_id")
    val seasonId: Int?,
    @SerializedName("season_id_in_contractor_epg")
    val seasonIdInContractorEpg: String?,
    @SerializedName("categories")
    val categories: List<CategoryResponse>?,
    @SerializedName("episodes")
    val episodes: List<EpisodeResponse>?,
    @SerializedName("adverts_allowed")
    val isAdvertsAllowed: Boolean?,
    @SerializedName("titles")
    val titles: List<ProgramTitleResponse>?,
    @SerializedName("descriptions")
    val descriptions: List<DescriptionResponse>?,
    @SerializedName("start_dt_iso8601")
    val start_dt_iso8601: String?,
    @SerializedName("stop_dt_iso8601")
    val stop_dt_iso8601: String?,
    @SerializedName("start_dt_iso8601_unrounded")
    val start_dt_iso8601_unrounded: String?,
    @SerializedName("stop_dt_iso8601_unrounded")
    val stop_dt_iso8601_unrounded: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("ratings")
    val ratings: List<ProgramRatingResponse>?,
    @SerializedName("ads_config_object")
    val advertStream: AdvertStream?,
    @SerializedName("tvis")
    val tvisEntries: List<TvisEntry>?,
    @SerializedName("tracking")
    val tracking: Tracking?,
)
