/*
 * Decodes a JSON object into Midrolls. It reads start_time, freq_time, freq_points and skip_adv as
 * doubles, max_midrolls as an int and points as a list of doubles, and skips unknown keys. The
 * same file also provides the kodable() extension for Midrolls::class.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.DoubleKodable
import pro.sollarex.kodable.core.defaults.IntKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull
import kotlin.jvm.JvmName
import kotlin.reflect.KClass

object MidrollsKodable : IKodable<Midrolls> {
    override fun readValue(reader: JsonReader): Midrolls {
        var startTime: Double? = null
        var maxMidrolls: Int? = null
        var freqTime: Double? = null
        var freqPoints: Double? = null
        var skipAdv: Double? = null
        var points: List<Double>? = null

        // Nothing is asserted after this loop, so any absent key leaves its field null, and a
        // repeated key keeps its last value.
        reader.iterateObject { _, value ->
            when(value) {
                "start_time" -> startTime = DoubleKodable.readValueOrNull(reader)
                "points" -> points = DoubleKodable.list.readValueOrNull(reader)
                "max_midrolls" -> maxMidrolls = IntKodable.readValueOrNull(reader)
                "freq_points" -> freqPoints = DoubleKodable.readValueOrNull(reader)
                "freq_time" -> freqTime = DoubleKodable.readValueOrNull(reader)
                "skip_adv" -> skipAdv = DoubleKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        // The arguments are positional, so freqTime is passed before freqPoints and points comes
        // last, which differs from the order the keys are matched above.
        return Midrolls(startTime, maxMidrolls, freqTime, freqPoints, skipAdv, points)
    }
}

/** Extension function for the [KClass] of [Midrolls] to provide serialization functionality. */
@JvmName("MidrollsKodable_kodable")
public fun KClass<Midrolls>.kodable(): IKodable<Midrolls> = MidrollsKodable
