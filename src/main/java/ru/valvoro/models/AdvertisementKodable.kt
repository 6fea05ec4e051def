/*
 * Decodes a JSON object into Advertisement, which holds six optional Roll slots. Each slot is read
 * by RollKodable from its snake_case key, and unknown keys are skipped.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object AdvertisementKodable : IKodable<Advertisement> {
    override fun readValue(reader: JsonReader): Advertisement {
        var preRoll: Roll? = null
        var pauseRoll: Roll? = null
        var postRoll: Roll? = null
        var midRoll: Roll? = null
        var prePauseRoll: Roll? = null
        var contentRoll: Roll? = null

        // No field is checked after the loop, so an empty object yields an Advertisement whose six
        // slots are all null.
        reader.iterateObject { _, value ->
            when(value) {
                "mid_roll" -> midRoll = RollKodable.readValueOrNull(reader)
                "pre_roll" -> preRoll = RollKodable.readValueOrNull(reader)
                "pause_roll" -> pauseRoll = RollKodable.readValueOrNull(reader)
                "content_roll" -> contentRoll = RollKodable.readValueOrNull(reader)
                "pre_pause_roll" -> prePauseRoll = RollKodable.readValueOrNull(reader)
                "post_roll" -> postRoll = RollKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        // The arguments are positional, so they follow the Advertisement constructor order of pre,
        // pause, post, mid, pre-pause and content, not the order the keys are matched above.
        return Advertisement(preRoll, pauseRoll, postRoll, midRoll, prePauseRoll, contentRoll)
    }
}
