/*
 * Decodes a JSON object into SirenAdRollParams by reading the string "type" and integer "limiter"
 * keys and skipping every other key. Either field stays null when its key is absent, and neither
 * is required.
 */
package ru.valvoro.models

import kotlin.jvm.JvmName
import kotlin.reflect.KClass
import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.IntKodable
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object SirenAdRollParamsKodable : IKodable<SirenAdRollParams> {
    override fun readValue(reader: JsonReader): SirenAdRollParams {
        var type: String? = null
        var limiter: Int? = null
        // A repeated key overwrites the earlier value, because each match reassigns the variable.
        reader.iterateObject { name ->
            when (name) {
                "type" -> type = readValueOrNull(StringKodable, reader)
                "limiter" -> limiter = readValueOrNull(IntKodable, reader)
                else -> reader.skipValue()
            }
        }
        return SirenAdRollParams(
            type = type,
            limiter = limiter,
        )
    }
}

@JvmName("SirenAdRollParamsKodable_kodable")
fun KClass<SirenAdRollParams>.kodable(): IKodable<SirenAdRollParams> = SirenAdRollParamsKodable
