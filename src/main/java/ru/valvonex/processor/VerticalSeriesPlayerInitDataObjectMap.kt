/*
 * Maps VerticalSeriesPlayerInitData's five fields (compilationId, episodeId, hideNavigation,
 * isPopup and watchTime) between objects, a parcel and JSON, and provides equality, hashing and
 * copying over them. Each method visits those fields in that same order. The parcel methods store
 * values without names, so write and the parcel read must stay in step. The JSON read selects a
 * field by name on each call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData

class VerticalSeriesPlayerInitDataObjectMap : ObjectMap<VerticalSeriesPlayerInitData> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1925279700

    /**
     * Returns false at the first differing field. Both arguments must be this type, or the casts
     * throw.
     */
    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        val obj1 = value1 as VerticalSeriesPlayerInitData
        val obj2 = value2 as VerticalSeriesPlayerInitData

        if (obj1.compilationId != obj2.compilationId) return false
        if (obj1.episodeId != obj2.episodeId) return false
        if (obj1.hideNavigation != obj2.hideNavigation) return false
        if (obj1.isPopup != obj2.isPopup) return false
        if (obj1.watchTime != obj2.watchTime) return false

        return true
    }

    /**
     * Folds fields as 31 * result + part, starting from 1; a null episodeId or watchTime counts as
     * 0, and flags count as 1231 or 1237. For compilationId 2, episodeId null, hideNavigation
     * false, isPopup true and watchTime null, the steps give 33, 1023, 32950, 1022681, then
     * 31703111.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val obj = value as VerticalSeriesPlayerInitData

        result = 31 * result + obj.compilationId
        result = 31 * result + (obj.episodeId ?: 0)
        result = 31 * result + if (obj.hideNavigation) 1231 else 1237
        result = 31 * result + if (obj.isPopup) 1231 else 1237
        result = 31 * result + (obj.watchTime ?: 0)

        return result
    }

    override fun create(): Any = VerticalSeriesPlayerInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesPlayerInitData>(size)

    /**
     * Reads Int, Int, boolean, boolean, Int, matching write one for one. Any change to the order
     * in one method must be repeated in the other.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vspidata = o as VerticalSeriesPlayerInitData
        vspidata.compilationId = parcel.readInt()
        vspidata.episodeId = parcel.readInt()
        vspidata.hideNavigation = parcel.readBoolean()
        vspidata.isPopup = parcel.readBoolean()
        vspidata.watchTime = parcel.readInt()

    }

    /**
     * Returns true after setting the named field, or false for any name other than these five.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, jsonNode: JsonNode): Boolean {
        val vspidata = o as VerticalSeriesPlayerInitData
        return when (fieldName) {
            "compilationId" -> {
                vspidata.compilationId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "episodeId" -> {
                vspidata.episodeId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "hideNavigation" -> {
                vspidata.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isPopup" -> {
                vspidata.isPopup = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "watchTime" -> {
                vspidata.watchTime = JacksonJsoner.tryParseInteger(jp)
                true
            }
            else -> false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val vspidata = o as VerticalSeriesPlayerInitData
        parcel.writeInt(vspidata.compilationId)
        parcel.writeInt(vspidata.episodeId)
        parcel.writeBoolean(vspidata.hideNavigation)
        parcel.writeBoolean(vspidata.isPopup)
        parcel.writeInt(vspidata.watchTime)
    }

    override fun clone(o: Any?): Any {
        val from = o as VerticalSeriesPlayerInitData
        val to = VerticalSeriesPlayerInitData()

        to.compilationId = from.compilationId
        to.episodeId = from.episodeId
        to.hideNavigation = from.hideNavigation
        to.isPopup = from.isPopup
        to.watchTime = from.watchTime

        return to
    }
}
