/*
 * Performs the ObjectMap operations for UnsubscribeSpecialOfferPopupState, whose five fields are
 * description, key, resultDescription, resultTitle and title. The JSON reader picks a field by
 * name, while the Parcel reader and writer depend on one fixed order they share. equals and
 * hashCode cover the same five fields, so states that compare equal also hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribeSpecialOfferPopupState

class UnsubscribeSpecialOfferPopupStateObjectMap : ObjectMap<UnsubscribeSpecialOfferPopupState> {
    /**
     * Copies the five field references into a new instance from create(), so the copy compares
     * equal to source.
     */
    override fun clone(source: Any): UnsubscribeSpecialOfferPopupState {
        source as UnsubscribeSpecialOfferPopupState
        return create().apply {
        description = source.description
        key = source.key
        resultDescription = source.resultDescription
        resultTitle = source.resultTitle
        title = source.title
    }
    }

    override fun create(): UnsubscribeSpecialOfferPopupState = UnsubscribeSpecialOfferPopupState()

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<UnsubscribeSpecialOfferPopupState>(count)

    /**
     * Uses == on each field, which handles null: two nulls match, while a null against a value
     * does not.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as UnsubscribeSpecialOfferPopupState
        obj2 as UnsubscribeSpecialOfferPopupState
        return obj1.description == obj2.description && obj1.key == obj2.key && obj1.resultDescription == obj2.resultDescription && obj1.resultTitle == obj2.resultTitle && obj1.title == obj2.title
    }

    override fun getCurrentVersion(): Int = 1374181950

    @Throws(IOException::class)
    override fun read(fieldName: String, obj: Any, json: JsonParser, source: JsonNode?): Boolean {
        obj as UnsubscribeSpecialOfferPopupState
        // Returns true only for the five listed names, and any other name returns false with obj
        // untouched. A JSON null value sets the field to null.
        return when (fieldName) {
        "description" -> {
            obj.description = json.valueAsString?.intern()
            true
        }
        "resultDescription" -> {
            obj.resultDescription = json.valueAsString?.intern()
            true
        }
        "resultTitle" -> {
            obj.resultTitle = json.valueAsString?.intern()
            true
        }
        "key" -> {
            obj.key = json.valueAsString?.intern()
            true
        }
        "title" -> {
            obj.title = json.valueAsString?.intern()
            true
        }
        else -> false
    }
    }

    /**
     * The order must match write(): description, key, resultDescription, resultTitle, title. A
     * mismatch makes each later field receive its neighbour's value.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as UnsubscribeSpecialOfferPopupState
        obj.description = parcel.readString()?.intern()
        obj.key = parcel.readString()?.intern()
        obj.resultDescription = parcel.readString()?.intern()
        obj.resultTitle = parcel.readString()?.intern()
        obj.title = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as UnsubscribeSpecialOfferPopupState
        parcel.writeString(obj.description)
        parcel.writeString(obj.key)
        parcel.writeString(obj.resultDescription)
        parcel.writeString(obj.resultTitle)
        parcel.writeString(obj.title)
    }

    override fun getFieldsParameter(): String? = null

    /**
     * With all fields null, 31 becomes 961, 29791, 923521 and then 28629151 after the four
     * multiplying steps, and title adds 0, giving 28629151. A set title adds its own hash once,
     * unmultiplied.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribeSpecialOfferPopupState
        var result = 31
        result = 31 * (result + (obj.description?.hashCode() ?: 0))
        result = 31 * (result + (obj.key?.hashCode() ?: 0))
        result = 31 * (result + (obj.resultDescription?.hashCode() ?: 0))
        result = 31 * (result + (obj.resultTitle?.hashCode() ?: 0))
        result += obj.title?.hashCode() ?: 0
        return result
    }

    /**
     * Null fields print as the text null, for example {
     * _class_=ru.valvonex.models.screen.state.UnsubscribeSpecialOfferPopupState, description=null,
     * key=... }.
     */
    override fun toString(obj: UnsubscribeSpecialOfferPopupState): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.state.UnsubscribeSpecialOfferPopupState")
        builder.run {
            append(", description=")
            append(obj.description)
            append(", key=")
            append(obj.key)
            append(", resultDescription=")
            append(obj.resultDescription)
            append(", resultTitle=")
            append(obj.resultTitle)
            append(", title=")
            append(obj.title)
            append(" }")
        }
        return builder.toString()
    }
}
