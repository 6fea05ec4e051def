/*
 * Decodes the top-level JSON object into HssAdModel. Nested objects go to MidrollsKodable,
 * AdfoxParamsKodable and AdvertisementKodable, the adv_points array goes to the list form of
 * AdvPointKodable, and points is read as a plain string. None of these fields is required at this
 * level.
 */
package ru.valvoro.models

import pro.sollarex.kodable.core.IKodable
import pro.sollarex.kodable.core.defaults.StringKodable
import pro.sollarex.kodable.core.json.JsonReader
import pro.sollarex.kodable.core.readValueOrNull

object HssAdModelKodable : IKodable<HssAdModel> {
    override fun readValue(reader: JsonReader): HssAdModel {
        var adFoxParams: AdfoxParams? = null
        var midrolls: Midrolls? = null
        var advertisement: Advertisement? = null
        var points: String? = null
        var advPoints: List<AdvPoint>? = null

        reader.iterateObject { _, value ->
            when(value) {
                "midrolls" -> midrolls = MidrollsKodable.readValueOrNull(reader)
                "adv_points" -> advPoints = AdvPointKodable.list.readValueOrNull(reader)
                "points" -> points = StringKodable.readValueOrNull(reader)
                "adfox_params" -> adFoxParams = AdfoxParamsKodable.readValueOrNull(reader)
                "advertisement" -> advertisement = AdvertisementKodable.readValueOrNull(reader)
                else -> reader.skipValue()
            }
        }

        return HssAdModel(adFoxParams, midrolls, advertisement, points, advPoints)
    }
}
