/*
 * Maps VerticalSeriesOverlayState's five fields between objects, a parcel and JSON, and provides
 * value equality, hashing and copying for them. Every method handles the same fields in the same
 * alphabetical order: bottomButtonTitle, homerButtonTitle, subscriptionId, subtitle, title. The
 * parcel stream carries no field names, so write and the parcel read must keep that order in step.
 * The JSON read is keyed by name instead and sets one field per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesOverlayState

class VerticalSeriesOverlayStateObjectMap : ObjectMap<VerticalSeriesOverlayState> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -252683678

    /**
     * Compares field by field and returns false at the first difference. Both arguments must be
     * this state type, because the casts throw on anything else, null included, instead of
     * returning false.
     */
    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        val obj1 = value1 as VerticalSeriesOverlayState
        val obj2 = value2 as VerticalSeriesOverlayState

        if (obj1.bottomButtonTitle != obj2.bottomButtonTitle) return false
        if (obj1.homerButtonTitle != obj2.homerButtonTitle) return false
        if (obj1.subscriptionId != obj2.subscriptionId) return false
        if (obj1.subtitle != obj2.subtitle) return false
        if (obj1.title != obj2.title) return false

        return true
    }

    /**
     * Folds each field in as 31 * result + fieldHash, starting from 1. A null subscriptionId or
     * title adds 0, so two states that equals treats as equal get the same hash.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val obj = value as VerticalSeriesOverlayState

        result = 31 * result + obj.bottomButtonTitle.hashCode()
        result = 31 * result + obj.homerButtonTitle.hashCode()
        result = 31 * result + (obj.subscriptionId ?: 0)
        result = 31 * result + obj.subtitle.hashCode()
        result = 31 * result + (obj.title?.hashCode() ?: 0)

        return result
    }

    override fun create(): Any = VerticalSeriesOverlayState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesOverlayState>(size)

    /**
     * Reads values by position, so the sequence of reads must match write exactly. Swapping two
     * readString calls would put each title into the other's field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vsos = o as VerticalSeriesOverlayState
        vsos.bottomButtonTitle = parcel.readString()
        vsos.homerButtonTitle = parcel.readString()
        vsos.subscriptionId = parcel.readInt()
        vsos.subtitle = parcel.readString()
        vsos.title = parcel.readString()

    }

    /**
     * Sets one field per call and returns true when the name is one of the five known fields. Any
     * other name returns false and leaves the object untouched.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, jsonNode: JsonNode): Boolean {
        val vsos = o as VerticalSeriesOverlayState
        return when (fieldName) {
            "bottomButtonTitle" -> {
                vsos.bottomButtonTitle = jp.valueAsString
                true
            }
            "homerButtonTitle" -> {
                vsos.homerButtonTitle = jp.valueAsString
                true
            }
            "subscriptionId" -> {
                vsos.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "subtitle" -> {
                vsos.subtitle = jp.valueAsString
                true
            }
            "title" -> {
                vsos.title = jp.valueAsString
                true
            }
            else -> false
        }
    }

    override fun write(o: Any, parcel: Parcel) {
        val vsos = o as VerticalSeriesOverlayState
        parcel.writeString(vsos.bottomButtonTitle)
        parcel.writeString(vsos.homerButtonTitle)
        parcel.writeInt(vsos.subscriptionId)
        parcel.writeString(vsos.subtitle)
        parcel.writeString(vsos.title)
    }

    /**
     * Builds a new state and assigns each field directly, so the copy shares the same String
     * references as the source.
     */
    override fun clone(o: Any?): Any {
        val from = o as VerticalSeriesOverlayState
        val to = VerticalSeriesOverlayState()

        to.bottomButtonTitle = from.bottomButtonTitle
        to.homerButtonTitle = from.homerButtonTitle
        to.subscriptionId = from.subscriptionId
        to.subtitle = from.subtitle
        to.title = from.title

        return to
    }
}
