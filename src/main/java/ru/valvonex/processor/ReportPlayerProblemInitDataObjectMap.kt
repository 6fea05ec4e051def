/*
 * Maps ReportPlayerProblemInitData between a Parcel, JSON and copies through the ObjectMap
 * contract. Three booleans, hideNavigation, isFromPlayer and isPopup, are followed by a nested
 * ReportProblemData, which Serializer writes and reads and Copier clones. The parcel methods rely
 * on one field order shared by read and write. The JSON read matches fields by key name, so the
 * order of keys in the JSON does not matter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.player.model.ReportProblemData

class ReportPlayerProblemInitDataObjectMap : ObjectMap<ReportPlayerProblemInitData> {

    /**
     * Reads three booleans in a row by position. If the order in write changed, isFromPlayer and
     * isPopup could trade values without any sign.
     */
    override fun read(parent: Any, parcel: Parcel) {
        (parent as ReportPlayerProblemInitData).apply {
            hideNavigation = parcel.readBoolean()
            isFromPlayer = parcel.readBoolean()
            isPopup = parcel.readBoolean()
            reportProblemData = Serializer.read(parcel, ReportProblemData::class.java)
        }
    }

    /**
     * Each known key sets its field and returns true; false means the key matches no field in this
     * class.
     */
    override fun read(
        key: String?,
        parent: Any?,
        p: JsonParser,
        codec: JsonNode
    ): Boolean = (parent as ReportPlayerProblemInitData).let { obj ->
        when (key) {
            "hideNavigation" -> { obj.hideNavigation = JacksonJsoner.tryParseBoolean(p); true }
            "isFromPlayer" -> { obj.isFromPlayer = JacksonJsoner.tryParseBoolean(p); true }
            "isPopup" -> { obj.isPopup = JacksonJsoner.tryParseBoolean(p); true }
            "reportProblemData" -> { obj.reportProblemData = JacksonJsoner.readObject(p, codec, ReportProblemData::class.java); true }
            else -> false
        }
    }

    /**
     * reportProblemData goes through Copier.cloneObject instead of being assigned, while the three
     * flags are copied by value.
     */
    override fun clone(other: Any?): Any = (other as ReportPlayerProblemInitData).let { o ->
        ReportPlayerProblemInitData().also {
            it.hideNavigation = o.hideNavigation
            it.isFromPlayer = o.isFromPlayer
            it.isPopup = o.isPopup
            it.reportProblemData = Copier.cloneObject(ReportProblemData::class.java, o.reportProblemData)
        }
    }

    override fun create() = ReportPlayerProblemInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ReportPlayerProblemInitData>(size)

    /**
     * reportProblemData is compared with ==, which in Kotlin is null-safe and otherwise calls its
     * equals.
     */
    override fun equals(value1: BaseValue?, value2: Any?): Boolean =
        (value1 as ReportPlayerProblemInitData).let { v1 ->
            (value2 as ReportPlayerProblemInitData).let { v2 ->
                v1.hideNavigation == v2.hideNavigation && v1.isFromPlayer == v2.isFromPlayer && v1.isPopup == v2.isPopup && v1.reportProblemData == v2.reportProblemData
            }
        }

    override fun getCurrentVersion() = 1068713459

    override fun getFieldsParameter(): String? = null

    /**
     * Builds the hash over the four fields in the same order equals compares them, with 1231 or
     * 1237 for each flag and 0 for a null reportProblemData.
     */
    override fun hashCode(value: BaseValue?): Int =
        (value as ReportPlayerProblemInitData).let {
            val prime = 31
            var result = prime + (if (it.hideNavigation) 1231 else 1237)
            result = result * prime + (if (it.isFromPlayer) 1231 else 1237)
            result = result * prime + (if (it.isPopup) 1231 else 1237)
            result = result * prime + (it.reportProblemData?.hashCode() ?: 0)
            result
        }

    override fun write(parent: Any?, parcel: Parcel) {
        (parent as ReportPlayerProblemInitData).apply {
            parcel.writeBoolean(hideNavigation)
            parcel.writeBoolean(isFromPlayer)
            parcel.writeBoolean(isPopup)
            Serializer.write(parcel, reportProblemData, ReportProblemData::class.java)
        }
    }
}
