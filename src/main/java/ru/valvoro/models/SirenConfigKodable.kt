/*
 * Decodes a JSON object into SirenConfig by handing the "ad" value to SirenAdKodable. Other keys
 * are skipped, and a missing "ad" leaves the field null.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object SirenConfigKodable : IKodable<SirenConfig> {
    override fun readValue(reader: JsonReader): SirenConfig {
        var ad: SirenAd? = null
        reader.iterateObject { name ->
            when (name) {
                "ad" -> ad = readValueOrNull(SirenAdKodable, reader)
                else -> reader.skipValue()
            }
        }
        return SirenConfig(
            ad = ad,
        )
    }
}

/**
 * Lets callers get this decoder from the class reference, as in SirenConfig::class.kodable().
 */
@JvmName("SirenConfigKodable_kodable")
fun KClass<SirenConfig>.kodable(): IKodable<SirenConfig> = SirenConfigKodable
