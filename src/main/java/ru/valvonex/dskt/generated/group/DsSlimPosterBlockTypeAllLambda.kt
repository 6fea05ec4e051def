/*
 * Builds a new map on each call from eleven keys to DsSlimPosterBlock types. It is returned as
 * Any, so callers must cast it.
 */
package ru.valvonex.dskt.generated.group

internal object DsSlimPosterBlockTypeAllLambda : Function0<Any> {

    override fun invoke(): Any {
        // Each key is the type name in lower case with no separators. For example, PosterAlt
        // becomes "posteralt" and HorizontalPosterAlt becomes "horizontalposteralt".
        return mapOf(
                "poster" to DsSlimPosterBlock.Type.Poster,
                "posteralt" to DsSlimPosterBlock.Type.PosterAlt,
                "thumb" to DsSlimPosterBlock.Type.Thumb,
                "person" to DsSlimPosterBlock.Type.Person,
                "seriesalt" to DsSlimPosterBlock.Type.SeriesAlt,
                "teaserposter" to DsSlimPosterBlock.Type.TeaserPoster,
                "collection" to DsSlimPosterBlock.Type.Collection,
                "minipromo" to DsSlimPosterBlock.Type.MiniPromo,
                "broadcastthumb" to DsSlimPosterBlock.Type.BroadcastThumb,
                "horizontalposteralt" to DsSlimPosterBlock.Type.HorizontalPosterAlt,
                "plate" to DsSlimPosterBlock.Type.Plate
            )
    }
}
