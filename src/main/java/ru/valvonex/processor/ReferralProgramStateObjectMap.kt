/*
 * Converts ReferralProgramState between Parcel and JSON and supplies clone, equality, hash and
 * factory operations for it. Its stats property is a nested ReferralProgramStats. Each path
 * delegates stats by class to Serializer, JacksonJsoner or Copier, which is where
 * ReferralProgramStatsObjectMap can take over. The parcel layout is positional (availability,
 * certUrl, code, stats), so write and read(obj, parcel) must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.referralprogram.ReferralProgramState
import ru.valvonex.models.billing.referralprogram.ReferralProgramStats

class ReferralProgramStateObjectMap : ObjectMap<ReferralProgramState> {
    override fun read(obj: Any, parcel: Parcel) {
        val referralProgramState = obj as ReferralProgramState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        // Reads a Boolean, two strings and then the nested stats, the same order that write uses.
        referralProgramState.availability = parcel.readBoolean()
        referralProgramState.certUrl = parcel.readString()
        referralProgramState.code = parcel.readString()
        referralProgramState.stats = Serializer.read(parcel, ReferralProgramStats::class.java) as ReferralProgramStats?
    }

    override fun read(name: String, obj: Any, parser: JsonParser, parentNode: JsonNode): Boolean {
        val referralProgramState = obj as ReferralProgramState
        when (name) {
            "availability" -> {
                referralProgramState.availability = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "cert_url" -> {
                referralProgramState.certUrl = parser.valueAsString
                return true
            }
            "code" -> {
                referralProgramState.code = parser.valueAsString
                return true
            }
            "stats" -> {
                // The stats object is passed to JacksonJsoner with parentNode. Its activated and
                // payed keys are not matched here.
                referralProgramState.stats = JacksonJsoner.readObject(parser, parentNode, ReferralProgramStats::class.java) as ReferralProgramStats?
                return true
            }
        }
        return false
    }

    override fun clone(obj: Any): Any {
        val referralProgramState = obj as ReferralProgramState
        val cloneReferralProgramState = ReferralProgramState()
        cloneReferralProgramState.availability = referralProgramState.availability
        cloneReferralProgramState.certUrl = referralProgramState.certUrl
        cloneReferralProgramState.code = referralProgramState.code
        // stats is copied through Copier.cloneObject rather than assigned. The other three
        // properties are assigned directly.
        cloneReferralProgramState.stats = Copier.cloneObject(ReferralProgramStats::class.java, referralProgramState.stats) as ReferralProgramStats?
        return cloneReferralProgramState
    }

    override fun create(): Any {
        return ReferralProgramState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReferralProgramState>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val r1 = obj1 as ReferralProgramState
        val r2 = obj2 as ReferralProgramState
        // Objects.equals on stats relies on the equals of ReferralProgramStats, and it treats two
        // null stats as equal.
        return r1.availability == r2.availability && Objects.equals(r1.certUrl, r2.certUrl) && Objects.equals(r1.code, r2.code) && Objects.equals(r1.stats, r2.stats)
    }

    override fun getCurrentVersion(): Int {
        return -1330429560
    }

    override fun getFieldsParameter(): String? {
        // Lists the JSON keys in the same spelling the reader matches, including cert_url. The
        // stats entry names the nested keys activated and payed, the same two keys
        // ReferralProgramStatsObjectMap returns as its own list.
        return "availability,cert_url,code,stats.activated-payed"
    }

    override fun hashCode(obj: BaseValue): Int {
        val r = obj as ReferralProgramState
        // Example: availability true hashes to 1231, so the first step gives 31 * 1 + 1231 = 1262.
        // That total is then multiplied by 31 and added to certUrl's hash, and likewise for code
        // and stats.
        return 31 * (31 * (31 * (31 * 1 + r.availability.hashCode()) + r.certUrl.hashCode()) + r.code.hashCode()) + r.stats.hashCode()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val referralProgramState = obj as ReferralProgramState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(referralProgramState.availability)
        parcel.writeString(referralProgramState.certUrl)
        parcel.writeString(referralProgramState.code)
        // Written last, so read(obj, parcel) must also read stats after the two strings.
        Serializer.write(parcel, referralProgramState.stats, ReferralProgramStats::class.java)
    }
}
