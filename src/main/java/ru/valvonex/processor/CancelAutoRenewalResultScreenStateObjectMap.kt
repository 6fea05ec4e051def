/*
 * Maps CancelAutoRenewalResultScreenState, four text fields for a result screen, for Parcel
 * storage, JSON reading, copying, equality and hashing. Every field is a string, so Parcel write
 * and read must keep the same order. Nothing would catch a swap: it only moves text into the wrong
 * field. clone copies references, which is enough for immutable strings, and equals and hashCode
 * use the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.CancelAutoRenewalResultScreenState

class CancelAutoRenewalResultScreenStateObjectMap : ObjectMap<CancelAutoRenewalResultScreenState> {

    override fun getCurrentVersion(): Int = 1473595660

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = CancelAutoRenewalResultScreenState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CancelAutoRenewalResultScreenState>(size) as Array<Any?>

    /**
     * Order is buttonCaption, description, subtitle, title, and read must take them in this
     * sequence.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val data = `object` as CancelAutoRenewalResultScreenState
        dest.writeString(data.buttonCaption)
        dest.writeString(data.description)
        dest.writeString(data.subtitle)
        dest.writeString(data.title)
    }

    /**
     * Mirrors write; a null written for a string comes back as whatever readString returns for it.
     */
    override fun read(`object`: Any, src: Parcel) {
        val data = `object` as CancelAutoRenewalResultScreenState
        data.buttonCaption = src.readString()
        data.description = src.readString()
        data.subtitle = src.readString()
        data.title = src.readString()
    }

    /**
     * Unmapped keys return false so the caller can handle them; a JSON null sets the field to null
     * through getValueAsString.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val data = `object` as CancelAutoRenewalResultScreenState
        when (key) {
            "buttonCaption" -> data.buttonCaption = parser.getValueAsString()
            "description" -> data.description = parser.getValueAsString()
            "subtitle" -> data.subtitle = parser.getValueAsString()
            "title" -> data.title = parser.getValueAsString()
            else -> return false
        }
        return true
    }

    override fun clone(o: Any): Any {
        val data = o as CancelAutoRenewalResultScreenState
        val result = CancelAutoRenewalResultScreenState()
        result.buttonCaption = data.buttonCaption
        result.description = data.description
        result.subtitle = data.subtitle
        result.title = data.title
        return result
    }

    /**
     * Objects.equals treats two nulls as equal, so unset fields on both sides still match.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val first = a as CancelAutoRenewalResultScreenState
        val second = b as CancelAutoRenewalResultScreenState
        if (!java.util.Objects.equals(first.buttonCaption, second.buttonCaption)) return false
        if (!java.util.Objects.equals(first.description, second.description)) return false
        if (!java.util.Objects.equals(first.subtitle, second.subtitle)) return false
        if (!java.util.Objects.equals(first.title, second.title)) return false
        return true
    }

    /**
     * With all four strings null each hash is 0, and the result is 31^4 = 923521.
     */
    override fun hashCode(value: BaseValue?): Int {
        val data = value as CancelAutoRenewalResultScreenState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(data.buttonCaption)
        result = 31 * result + java.util.Objects.hashCode(data.description)
        result = 31 * result + java.util.Objects.hashCode(data.subtitle)
        result = 31 * result + java.util.Objects.hashCode(data.title)
        return result
    }
}
