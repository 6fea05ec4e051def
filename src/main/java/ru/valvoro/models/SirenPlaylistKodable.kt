/*
 * Decodes a SirenPlaylist by reading its "items" array element by element with
 * SirenPlaylistItemKodable.list and skipping unknown keys.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

object SirenPlaylistKodable : IKodable<SirenPlaylist> {
    override fun readValue(reader: JsonReader): SirenPlaylist {
        var items: List<SirenPlaylistItem>? = null
        reader.iterateObject { name ->
            when (name) {
                "items" -> items = readValueOrNull(SirenPlaylistItemKodable.list, reader)
                else -> reader.skipValue()
            }
        }
        // Only a missing or null "items" is checked here. An empty array passes this check and
        // yields a playlist with no items.
        propertyAssert(items, "items", "ru.valvoro.models.SirenPlaylist")
        return SirenPlaylist(
            items = items!!,
        )
    }
}

@JvmName("SirenPlaylistKodable_kodable")
fun KClass<SirenPlaylist>.kodable(): IKodable<SirenPlaylist> = SirenPlaylistKodable
