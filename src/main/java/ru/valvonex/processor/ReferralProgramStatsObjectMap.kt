/*
 * Maps ReferralProgramStats, a pair of Int counters, to and from a Parcel and JSON, and supplies
 * clone, equality, hash and factory operations for it. The parcel holds activated followed by
 * payed with no field names, so read(obj, parcel) must follow the order that write uses.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.referralprogram.ReferralProgramStats

class ReferralProgramStatsObjectMap : ObjectMap<ReferralProgramStats> {
    override fun read(obj: Any, parcel: Parcel) {
        val referralProgramStats = obj as ReferralProgramStats
        referralProgramStats.activated = parcel.readInt()
        referralProgramStats.payed = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val referralProgramStats = obj as ReferralProgramStats
        when (name) {
            "activated" -> {
                // tryParseInteger converts the JSON value to the Int property rather than reading
                // it as text.
                referralProgramStats.activated = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "payed" -> {
                referralProgramStats.payed = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        val referralProgramStats = obj as ReferralProgramStats
        val cloneReferralProgramStats = ReferralProgramStats()
        cloneReferralProgramStats.activated = referralProgramStats.activated
        cloneReferralProgramStats.payed = referralProgramStats.payed
        // Both fields are Ints, so assignment fully copies the value.
        return cloneReferralProgramStats
    }

    override fun create(): Any {
        return ReferralProgramStats()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReferralProgramStats>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val r1 = obj1 as ReferralProgramStats
        val r2 = obj2 as ReferralProgramStats
        return r1.activated == r2.activated && r1.payed == r2.payed
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun getFieldsParameter(): String? {
        // The same two JSON keys the reader matches, comma separated.
        return "activated,payed"
    }

    override fun hashCode(obj: BaseValue): Int {
        val r = obj as ReferralProgramStats
        // Example: activated 2 and payed 3 give 31 * (31 + 2) + 3 = 1026. This is the same result
        // as the 31 * 1 + field scheme in the other maps.
        return 31 * (31 + r.activated) + r.payed
    }

    override fun write(obj: Any, parcel: Parcel) {
        val referralProgramStats = obj as ReferralProgramStats
        // activated is written first, then payed, matching the reads in read(obj, parcel).
        parcel.writeInt(referralProgramStats.activated)
        parcel.writeInt(referralProgramStats.payed)
    }
}
