package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

/**
 * Compose treats every instance as unchanging. This holds because the only state is the read-only
 * nameAndSize string, and every subclass is a stateless singleton object.
 */
@Immutable
@Stable
public sealed class SoleaTypedItem(
    public val nameAndSize: String,
) {
    /**
     * Both intermediate classes are sealed, so a when over SoleaTypedItem or Graphic is exhaustive
     * only if it lists every object below. Adding an object makes exhaustive when expressions
     * without an else branch fail to compile until they handle it.
     */
    public sealed class Graphic(
        nameAndSize: String,
    ) : SoleaTypedItem(
        nameAndSize = nameAndSize,
    )

    // The name of a sized graphic is its key and size joined by an underscore
    public sealed class SizedGraphic(
        key: String,
        size: String,
    ) : Graphic(
        nameAndSize = "${key}_${size}",
    )

    /**
     * Plain graphics use their name verbatim, with no size suffix appended.
     */
    public object popcorn : Graphic(
        nameAndSize = "popcorn"
    )

    /**
     * An underscore in a plain Graphic name does not mark a size. "promo_lg" is one fixed name,
     * not key "promo" with size "lg".
     */
    public object promo_lg : Graphic(
        nameAndSize = "promo_lg"
    )

    public object promo_smarttv : Graphic(
        nameAndSize = "promo_smarttv"
    )

    public object ps4Options : Graphic(
        nameAndSize = "ps4Options"
    )

    public object ps5Options : Graphic(
        nameAndSize = "ps5Options"
    )

    /**
     * Each object's name equals the string it produces, here "pull_16". The size is an unchecked
     * string, so an empty size would give "pull_". A key exists only at the sizes listed: pull has
     * 16, 20, 32, 40 and 56, while pullSolid has only 16 and 20.
     */
    public object pull_16 : SizedGraphic(
        key = "pull",
        size = "16",
    )

    public object pullSolid_16 : SizedGraphic(
        key = "pullSolid",
        size = "16",
    )

    public object pull_20 : SizedGraphic(
        key = "pull",
        size = "20",
    )

    public object pullSolid_20 : SizedGraphic(
        key = "pullSolid",
        size = "20",
    )

    public object pull_32 : SizedGraphic(
        key = "pull",
        size = "32",
    )

    public object pull_40 : SizedGraphic(
        key = "pull",
        size = "40",
    )

    public object pull_56 : SizedGraphic(
        key = "pull",
        size = "56",
    )

    /**
     * A key may itself contain underscores, so only the last underscore separates the size. Key
     * "player_play" and size "12" give "player_play_12", and splitting on the first underscore
     * would yield just "player".
     */
    public object player_play_12 : SizedGraphic(
        key = "player_play",
        size = "12",
    )

    public object player_play_16 : SizedGraphic(
        key = "player_play",
        size = "16",
    )

    public object player_previous_16 : SizedGraphic(
        key = "player_previous",
        size = "16",
    )

    public object player_problem_16 : SizedGraphic(
        key = "player_problem",
        size = "16",
    )

    public object player_quality_16 : SizedGraphic(
        key = "player_quality",
        size = "16",
    )

    public object player_series_16 : SizedGraphic(
        key = "player_series",
        size = "16",
    )

    public object player_settings_16 : SizedGraphic(
        key = "player_settings",
        size = "16",
    )

    public object player_speed_16 : SizedGraphic(
        key = "player_speed",
        size = "16",
    )

    public object player_subtitles_16 : SizedGraphic(
        key = "player_subtitles",
        size = "16",
    )

    public object player_unlocked_16 : SizedGraphic(
        key = "player_unlocked",
        size = "16",
    )

    public object player_volumeMax_16 : SizedGraphic(
        key = "player_volumeMax",
        size = "16",
    )

    public object player_volumeMid_16 : SizedGraphic(
        key = "player_volumeMid",
        size = "16",
    )

    /**
     * volumeMidRegular exists only at size 16, unlike volumeMid, which also has a 20 variant.
     */
    public object player_volumeMidRegular_16 : SizedGraphic(
        key = "player_volumeMidRegular",
        size = "16",
    )

    public object player_volumeMin_16 : SizedGraphic(
        key = "player_volumeMin",
        size = "16",
    )

    public object player_volumeOff_16 : SizedGraphic(
        key = "player_volumeOff",
        size = "16",
    )

    public object player_subtitlesRegular_16 : SizedGraphic(
        key = "player_subtitlesRegular",
        size = "16",
    )

    public object player_subtitlesSolid_16 : SizedGraphic(
        key = "player_subtitlesSolid",
        size = "16",
    )

    public object player_zoomInH_16 : SizedGraphic(
        key = "player_zoomInH",
        size = "16",
    )

    public object player_zoomInV_16 : SizedGraphic(
        key = "player_zoomInV",
        size = "16",
    )

    public object player_zoomOutH_16 : SizedGraphic(
        key = "player_zoomOutH",
        size = "16",
    )

    public object player_zoomOutV_16 : SizedGraphic(
        key = "player_zoomOutV",
        size = "16",
    )

    public object player_play_20 : SizedGraphic(
        key = "player_play",
        size = "20",
    )

    public object player_previous_20 : SizedGraphic(
        key = "player_previous",
        size = "20",
    )

    public object player_problem_20 : SizedGraphic(
        key = "player_problem",
        size = "20",
    )

    public object player_quality_20 : SizedGraphic(
        key = "player_quality",
        size = "20",
    )

    public object player_series_20 : SizedGraphic(
        key = "player_series",
        size = "20",
    )

    public object player_settings_20 : SizedGraphic(
        key = "player_settings",
        size = "20",
    )

    public object player_speed_20 : SizedGraphic(
        key = "player_speed",
        size = "20",
    )

    public object player_subtitles_20 : SizedGraphic(
        key = "player_subtitles",
        size = "20",
    )

    public object player_unlocked_20 : SizedGraphic(
        key = "player_unlocked",
        size = "20",
    )

    public object player_volumeMax_20 : SizedGraphic(
        key = "player_volumeMax",
        size = "20",
    )

    public object player_volumeMid_20 : SizedGraphic(
        key = "player_volumeMid",
        size = "20",
    )

    public object player_volumeMin_20 : SizedGraphic(
        key = "player_volumeMin",
        size = "20",
    )

    public object player_volumeOff_20 : SizedGraphic(
        key = "player_volumeOff",
        size = "20",
    )

    public object player_subtitlesSolid_20 : SizedGraphic(
        key = "player_subtitlesSolid",
        size = "20",
    )

    public object player_wideScreenOff_20 : SizedGraphic(
        key = "player_wideScreenOff",
        size = "20",
    )

    public object player_wideScreenOn_20 : SizedGraphic(
        key = "player_wideScreenOn",
        size = "20",
    )

    public object player_zoomInH_20 : SizedGraphic(
        key = "player_zoomInH",
        size = "20",
    )

    public object player_zoomInV_20 : SizedGraphic(
        key = "player_zoomInV",
        size = "20",
    )

    public object player_zoomOutH_20 : SizedGraphic(
        key = "player_zoomOutH",
        size = "20",
    )

    public object player_zoomOutV_20 : SizedGraphic(
        key = "player_zoomOutV",
        size = "20",
    )

    public object player_play_32 : SizedGraphic(
        key = "player_play",
        size = "32",
    )

    public object player_previous_32 : SizedGraphic(
        key = "player_previous",
        size = "32",
    )

    public object player_play_40 : SizedGraphic(
        key = "player_play",
        size = "40",
    )

    public object player_previous_40 : SizedGraphic(
        key = "player_previous",
        size = "40",
    )

    public object player_play_56 : SizedGraphic(
        key = "player_play",
        size = "56",
    )

    public object player_previous_56 : SizedGraphic(
        key = "player_previous",
        size = "56",
    )

    /**
     * 72 is the largest size and exists only for player_play, player_previous and
     * player_playOutline.
     */
    public object player_play_72 : SizedGraphic(
        key = "player_play",
        size = "72",
    )

    public object player_previous_72 : SizedGraphic(
        key = "player_previous",
        size = "72",
    )

    /**
     * pictureInPicture exists only at size 20.
     */
    public object player_pictureInPicture_20 : SizedGraphic(
        key = "player_pictureInPicture",
        size = "20",
    )

    public object player_playOutline_16 : SizedGraphic(
        key = "player_playOutline",
        size = "16",
    )

    public object player_playOutline_20 : SizedGraphic(
        key = "player_playOutline",
        size = "20",
    )

    public object player_playOutline_32 : SizedGraphic(
        key = "player_playOutline",
        size = "32",
    )

    public object player_playOutline_40 : SizedGraphic(
        key = "player_playOutline",
        size = "40",
    )

    public object player_playOutline_56 : SizedGraphic(
        key = "player_playOutline",
        size = "56",
    )

    public object player_playOutline_72 : SizedGraphic(
        key = "player_playOutline",
        size = "72",
    )

}
