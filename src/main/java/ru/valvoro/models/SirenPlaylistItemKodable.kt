/*
 * Decodes one playlist entry: "streams" becomes a list through SirenStreamKodable.list, and
 * "midrolls" and "contentrolls" both use SirenPlaylistRollKodable. All three fields stay null when
 * absent, and key order does not matter because the item is built only after the object ends.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object SirenPlaylistItemKodable : IKodable<SirenPlaylistItem> {
    override fun readValue(reader: JsonReader): SirenPlaylistItem {
        var midrolls: SirenPlaylistRoll? = null
        var contentrolls: SirenPlaylistRoll? = null
        var streams: List<SirenStream>? = null
        reader.iterateObject { name ->
            when (name) {
                "streams" -> streams = readValueOrNull(SirenStreamKodable.list, reader)
                "midrolls" -> midrolls = readValueOrNull(SirenPlaylistRollKodable, reader)
                "contentrolls" -> contentrolls = readValueOrNull(SirenPlaylistRollKodable, reader)
                else -> reader.skipValue()
            }
        }
        return SirenPlaylistItem(
            streams = streams,
            midrolls = midrolls,
            contentrolls = contentrolls,
        )
    }
}

/**
 * The JvmName gives each kodable extension its own JVM method name, since every one takes an
 * erased KClass receiver.
 */
@JvmName("SirenPlaylistItemKodable_kodable")
fun KClass<SirenPlaylistItem>.kodable(): IKodable<SirenPlaylistItem> = SirenPlaylistItemKodable
