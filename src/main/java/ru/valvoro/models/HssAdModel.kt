/*
 * Converts a deserialized ad response into a DomainAdModel with six roll descriptions. Pre, pause,
 * post and pre-pause rolls keep only their urls and promo url, while mid and content rolls get one
 * entry per matching ad point. A missing roll or advertisement still yields a description, with
 * empty urls.
 */
package ru.valvoro.models

import com.google.gson.annotations.SerializedName

class HssAdModel(
    @SerializedName("adfox_params")
    var adFoxParams: AdfoxParams?,
    var midrolls: Midrolls?,
    var advertisement: Advertisement?,
    var points: String?,
    @SerializedName("adv_points")
    var advPoints: List<AdvPoint>?
) {

    /**
     * A null roll yields an empty url list and a null promo url instead of failing.
     */
    private fun createBasicRollDescription(roll: Roll?): BasicRollDescription {
        val rollUrls = roll?.urls ?: emptyList()
        val promoUrl = roll?.promo
        return BasicRollDescription(
            rollData = BasicRoll(
                urls = rollUrls,
                promoUrl = promoUrl
            )
        )
    }

    /**
     * Builds one PointedRoll per ad point of rollType, and all of them share the roll's urls and
     * promo url: two midroll points at 10.0 and 20.0 give two entries. Null advPoints gives an
     * empty list.
     */
    private fun createPointedRollDescription(roll: Roll?, rollType: RollType, limit: Int): PointedRollDescription {
        val rollUrls = roll?.urls ?: emptyList()
        val promoUrl = roll?.promo
        @Suppress("USELESS_ELVIS")
        return PointedRollDescription(
            rollData = advPoints?.filter { it.type == rollType }?.map {
                PointedRoll(
                    urls = rollUrls,
                    promoUrl = promoUrl,
                    point = it.point,
                    placeholders = it.placeholders?.map ?: emptyMap()
                )
            } ?: emptyList(),
            limit = limit
        )
    }

    fun toDomainModel(): DomainAdModel {
        val preRollDescription = createBasicRollDescription(advertisement?.preRoll)
        val pauseRollDescription = createBasicRollDescription(advertisement?.pauseRoll)
        val postRollDescription = createBasicRollDescription(advertisement?.postRoll)
        val prePauseRollDescription = createBasicRollDescription(advertisement?.prePauseRoll)
        // Without a midrolls block or its maxMidrolls, the midroll count is unlimited.
        val midRollDescription = createPointedRollDescription(
            roll = advertisement?.midRoll,
            rollType = RollType.midroll,
            limit = midrolls?.maxMidrolls ?: Int.MAX_VALUE
        )
        // Content rolls never have a count limit.
        val contentRollDescription = createPointedRollDescription(
            roll = advertisement?.contentRoll,
            rollType = RollType.contentroll,
            limit = Int.MAX_VALUE
        )
        return DomainAdModel(
            preRoll = preRollDescription,
            pauseRoll = pauseRollDescription,
            postRoll = postRollDescription,
            prePauseRoll = prePauseRollDescription,
            midRoll = midRollDescription,
            contentRoll = contentRollDescription
        )
    }

}
