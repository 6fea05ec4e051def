/*
 * Returns a new map of the seven select overlay types keyed by lowercase name, typed as Any;
 * Samsung, Select, Like and Dislike map to their nested Narrow member, and the three avatar sizes
 * map to the types themselves.
 */
package ru.valvonex.dskt.generated.organism

internal object DsSelectOverlayTypeAll : () -> Any {
    override fun invoke(): Any {
        return mapOf(
            "samsung" to DsSelectOverlay.Type.Samsung.Narrow,
            "select" to DsSelectOverlay.Type.Select.Narrow,
            "selectavatarlarge" to DsSelectOverlay.Type.SelectAvatarLarge,
            "selectavatarmedium" to DsSelectOverlay.Type.SelectAvatarMedium,
            "selectavatarsmall" to DsSelectOverlay.Type.SelectAvatarSmall,
            "like" to DsSelectOverlay.Type.Like.Narrow,
            "dislike" to DsSelectOverlay.Type.Dislike.Narrow
        )
    }
}
