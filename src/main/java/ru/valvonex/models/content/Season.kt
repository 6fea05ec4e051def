/*
 * Holds one season of a series: its id, episodes and the numbered, paid and download flags, all
 * marked with @Value. It can look up an episode by position and find the first playable one. Two
 * seasons compare equal by id and first episode id, and a shared checker decides whether the
 * season can be downloaded.
 */
package ru.valvonex.models.content

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Checker

class Season : BaseValue {
    @JvmField
    @Value
    var isReverseSortOrder: Boolean = false
    @JvmField
    @Value
    var seasonExtraInfo: SeasonExtraInfo? = null
    @JvmField
    @Value
    var id: Int
    @JvmField
    @Value
    var episodes: Array<Video>? = null
    @JvmField
    @Value
    var isNumbered: Boolean = false
    @JvmField
    @Value
    var isPaid: Boolean = false
    @JvmField
    @Value
    var isEnableDownload: Boolean = false

    /**
     * The default season gets id -1, which the four-argument constructor treats as unnumbered.
     */
    constructor() {
        id = -1
    }

    /**
     * Builds an unnumbered, unpaid season with id -1, keeping only the episodes and the download
     * flag.
     */
    constructor(episodes: Array<Video>?, isEnableDownload: Boolean) {
        id = -1
        this.episodes = episodes
        isNumbered = false
        isPaid = false
        this.isEnableDownload = isEnableDownload
    }

    constructor(id: Int, episodes: Array<Video>?, isPaid: Boolean, isEnableDownload: Boolean) {
        this.id = id
        this.episodes = episodes
        // A season is numbered only when it has a real id; for example, id 3 gives true and id -1
        // gives false.
        isNumbered = id != -1
        this.isPaid = isPaid
        this.isEnableDownload = isEnableDownload
    }

    /**
     * Seasons are equal when their ids match and either one has no episodes, or their first
     * episodes share an id; for example, two id-2 seasons whose first episodes have ids 10 and 10
     * are equal, while 10 and 11 are not.
     */
    override fun equals(o: Any?): Boolean {
        if (o is Season) {
            if (o.id == id) {
                // A null or empty episode array on either side matches any episodes in a season
                // with the same id.
                if (ArrayUtils.isEmpty(o.episodes) || ArrayUtils.isEmpty(episodes)) {
                    return true
                }
                val id1 = if (ArrayUtils.isEmpty(episodes)) -1 else episodes!![0].id
                val id2 = if (ArrayUtils.isEmpty(o.episodes)) -1 else o.episodes!![0].id
                return id1 == id2
            }
        }
        return false
    }

    /**
     * Returns null when episodes is null or the position is outside the array, negative positions
     * included.
     */
    fun getEpisode(position: Int): Video? {
        return episodes?.getOrNull(position)
    }

    /**
     * The first episode that can be played: the first one that is not fake, or with includeFake
     * (a faded series, whose episodes are announced as fakes) the first one; null for none.
     */
    fun getFirstWatchable(includeFake: Boolean): Video? {
        return episodes?.firstOrNull { episode: Video? -> episode != null && (includeFake || !episode.fake) }
    }

    companion object {
        /**
         * @return можно ли скачивать сезон: скачивание включено и хотя бы одна серия разрешена к загрузке
         */
        @JvmField
        val SEASON_CAN_BE_DOWNLOADED_CHECKER: Checker<Season> = Checker<Season> { container: Season ->
            container.isEnableDownload
                    && container.episodes?.any { episode: Video? ->
                        episode != null && episode.allow_download
                    } == true
        }
        /**
         * One zero-length array is shared by all callers; its type allows null, but it is declared
         * as an empty array.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Season>? = arrayOf()
    }
}
