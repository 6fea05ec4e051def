/*
 * Converts parsed Siren config and playlist data into a DomainAdModel. The pre, pause, post and
 * pre-pause rolls come from the config alone, while mid and content rolls pair config items with
 * timing points from the first playlist item. Both builders drop items without a URL or known
 * type, and fall back to empty lists and an unlimited play count.
 */
package ru.valvoro.models

class SirenAdModel(
        val data: SirenData
) {

    private fun createBasicRollDescription(roll: SirenAdRoll?): BasicRollDescription {
        // Items missing either a URL or a known type are dropped, and a null roll yields an empty list.
        val rollURLItems = roll?.items?.mapNotNull {
            val item = it.item
            val itemType = RollItemType.entries.firstOrNull { type -> type.name == it.type }
            if (item != null && itemType != null) RollURLItem(item, itemType) else null
        } ?: emptyList()
        // A promo item also stays in the URL list; this picks the first promo's URL, or null if
        // none.
        val promoURL = roll?.items?.firstOrNull { it.type == RollItemType.promo.name }?.item
        val basicRoll = BasicRoll(rollURLItems, promoURL)
        // A missing limiter means no play limit, represented as Int.MAX_VALUE.
        val playlimit = roll?.params?.limiter ?: Int.MAX_VALUE
        return BasicRollDescription(basicRoll, playlimit)
    }

    private fun createPointedRollDescription(roll: SirenAdRoll?, playlistRoll: SirenPlaylistRoll?): PointedRollDescription {
        // The URL list is rebuilt from the same roll for every point, and a missing playlist roll
        // gives no points.
        val points = playlistRoll?.points?.map {
                PointedRoll(
                urls = roll?.items?.mapNotNull {
                    val item = it.item
                    val itemType = RollItemType.entries.firstOrNull { type -> type.name == it.type }
                    if (item != null && itemType != null) RollURLItem(item, itemType) else null
                } ?: emptyList(),
                promoUrl = roll?.items?.firstOrNull { it.type == RollItemType.promo.name }?.item,
                point = it.point ?: 0.0,
                placeholders = it.placeholders?.map ?: emptyMap()
            )
        } ?: emptyList()
        val playlimit = roll?.params?.limiter ?: Int.MAX_VALUE
        return PointedRollDescription(points, playlimit)
    }

    /**
     * An empty playlist leaves midRoll and contentRoll with no points.
     */
    fun toDomainModel() = DomainAdModel(
            preRoll = createBasicRollDescription(data.config.ad?.preRoll),
            pauseRoll = createBasicRollDescription(data.config.ad?.pauseRoll),
            postRoll = createBasicRollDescription(data.config.ad?.postRoll),
            prePauseRoll = createBasicRollDescription(data.config.ad?.prePauseRoll),
            midRoll = createPointedRollDescription(data.config.ad?.midRoll, data.playlist.items.firstOrNull()?.midrolls),
            contentRoll = createPointedRollDescription(data.config.ad?.contentRoll, data.playlist.items.firstOrNull()?.contentrolls)
    )
}
