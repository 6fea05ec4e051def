/*
 * Decodes the top-level SirenData object by passing "config" to SirenConfigKodable and "playlist"
 * to SirenPlaylistKodable, which in turn decode the nested items, rolls and points. Unlike the
 * nested decoders, this one checks both of its keys after the whole object has been read.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import pro.sollarex.kodable.core.utils.propertyAssert

object SirenDataKodable : IKodable<SirenData> {
    override fun readValue(reader: JsonReader): SirenData {
        var config: SirenConfig? = null
        var playlist: SirenPlaylist? = null
        reader.iterateObject { name ->
            when (name) {
                "config" -> config = readValueOrNull(SirenConfigKodable, reader)
                "playlist" -> playlist = readValueOrNull(SirenPlaylistKodable, reader)
                else -> reader.skipValue()
            }
        }
        // If either value is still null when these checks return, the !! below throws a
        // NullPointerException.
        propertyAssert(config, "config", "ru.valvoro.models.SirenData")
        propertyAssert(playlist, "playlist", "ru.valvoro.models.SirenData")
        return SirenData(
            config = config!!,
            playlist = playlist!!,
        )
    }
}

@JvmName("SirenDataKodable_kodable")
fun KClass<SirenData>.kodable(): IKodable<SirenData> = SirenDataKodable
