/*
 * Decodes a SirenPlaylistRoll by reading its "points" array through SirenPointKodable.list.
 * SirenPlaylistItemKodable uses this same decoder for both its midroll and contentroll fields.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object SirenPlaylistRollKodable : IKodable<SirenPlaylistRoll> {
    override fun readValue(reader: JsonReader): SirenPlaylistRoll {
        var points: List<SirenPoint>? = null
        reader.iterateObject { name ->
            when (name) {
                "points" -> points = readValueOrNull(SirenPointKodable.list, reader)
                else -> reader.skipValue()
            }
        }
        // Nothing checks "points", so a roll without that key is built with null points instead of
        // failing.
        return SirenPlaylistRoll(
            points = points,
        )
    }
}

@JvmName("SirenPlaylistRollKodable_kodable")
fun KClass<SirenPlaylistRoll>.kodable(): IKodable<SirenPlaylistRoll> = SirenPlaylistRollKodable
