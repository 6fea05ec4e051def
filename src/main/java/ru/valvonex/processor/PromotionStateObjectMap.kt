/*
 * Maps PromotionState to and from a binary Parcel and JSON, and clones, compares and hashes it
 * field by field. The two Parcel methods and the JSON reader fill an existing instance, normally
 * one made by create(). write and read(o, parcel) walk the ten fields in the same fixed order, and
 * that order is the whole wire format. The same ten fields, taken in that same order, drive clone,
 * equals and hashCode.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.PromotionState

@StabilityInferred(parameters = 1)
class PromotionStateObjectMap : ObjectMap<PromotionState> {
    /**
     * Returns an empty instance; both read overloads then fill that instance in place instead of
     * allocating one.
     */
    override fun create(): Any = PromotionState()

    override fun getCurrentVersion(): Int = -666049824

    override fun getFieldsParameter(): String? = null

    /**
     * The backing array has PromotionState as its runtime element type, so storing any other type
     * into it throws ArrayStoreException despite the Array<Any> cast.
     */
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<PromotionState>(length) as Array<Any>

    /**
     * Only actionParams is deep-copied, through Copier. The enum, the strings and the Int are
     * assigned directly, so the copy shares those references, which cannot be mutated.
     */
    override fun clone(value: Any): Any {
        val v1 = value as PromotionState
        val v2 = PromotionState()
        v2.action = v1.action
        v2.actionParams = Copier.cloneObject(ActionParams::class.java, v1.actionParams) as ActionParams?
        v2.buttonTitle = v1.buttonTitle
        v2.categoryTitle = v1.categoryTitle
        v2.collectionId = v1.collectionId
        v2.description = v1.description
        v2.finishDate = v1.finishDate
        v2.iconUrl = v1.iconUrl
        v2.title = v1.title
        v2.warning = v1.warning
        return v2
    }

    /**
     * Fields go out in a fixed order with no names or markers. read(o, parcel) must consume them
     * in exactly this order, so inserting, removing or reordering a line here needs the same
     * change there.
     */
    override fun write(o: Any, parcel: Parcel) {
        val value = o as PromotionState
        // The enum goes through Serializer rather than a raw write, and readEnum reverses it on
        // the read side.
        Serializer.writeEnum(parcel, value.action)
        Serializer.write(parcel, value.actionParams, ActionParams::class.java)
        parcel.writeString(value.buttonTitle)
        parcel.writeString(value.categoryTitle)
        parcel.writeInt(value.collectionId)
        parcel.writeString(value.description)
        parcel.writeString(value.finishDate)
        parcel.writeString(value.iconUrl)
        parcel.writeString(value.title)
        parcel.writeString(value.warning)
    }

    /**
     * Mirror of write: each call consumes the next value in the stream, so a mismatch in order or
     * type shifts every later field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val value = o as PromotionState
        value.action = Serializer.readEnum(parcel, Action::class.java) as Action?
        value.actionParams = Serializer.read(parcel, ActionParams::class.java) as ActionParams?
        value.buttonTitle = parcel.readString()
        value.categoryTitle = parcel.readString()
        value.collectionId = parcel.readInt()
        value.description = parcel.readString()
        value.finishDate = parcel.readString()
        value.iconUrl = parcel.readString()
        value.title = parcel.readString()
        value.warning = parcel.readString()
    }

    /**
     * Handles one JSON key whose parser is already on the value. It returns true when the key is
     * one of the ten known names and false for any other key, in which case the object is left
     * untouched. For string fields, Jackson's valueAsString yields null for a JSON null, so a null
     * in the JSON clears the field.
     */
    override fun read(key: String, o: Any, jp: JsonParser, root: JsonNode): Boolean {
        val value = o as PromotionState
        var result = true
        when (key) {
            "action" -> value.action = JacksonJsoner.readEnum(Action::class.java, jp.valueAsString) as Action?
            "actionParams" -> value.actionParams = JacksonJsoner.readObject(jp, root, ActionParams::class.java) as ActionParams?
            "buttonTitle" -> value.buttonTitle = jp.valueAsString
            "categoryTitle" -> value.categoryTitle = jp.valueAsString
            "collectionId" -> value.collectionId = JacksonJsoner.tryParseInteger(jp)
            "description" -> value.description = jp.valueAsString
            "finishDate" -> value.finishDate = jp.valueAsString
            "iconUrl" -> value.iconUrl = jp.valueAsString
            "title" -> value.title = jp.valueAsString
            "warning" -> value.warning = jp.valueAsString
            else -> result = false
        }
        return result
    }

    /**
     * Compares all ten fields with Kotlin ==, which is null-safe; two nulls count as equal.
     * actionParams is compared through its own equals.
     */
    override fun equals(a: BaseValue, b: Any): Boolean {
        val v1 = a as PromotionState
        val v2 = b as PromotionState

        return (v1.action == v2.action
                && v1.actionParams == v2.actionParams
                && v1.buttonTitle == v2.buttonTitle
                && v1.categoryTitle == v2.categoryTitle
                && v1.collectionId == v2.collectionId
                && v1.description == v2.description
                && v1.finishDate == v2.finishDate
                && v1.iconUrl == v2.iconUrl
                && v1.title == v2.title
                && v1.warning == v2.warning)
    }

    /**
     * Standard 31-multiplier fold, starting at 1, in field order; null fields contribute 0 via
     * Objects.hashCode. It uses the same fields as equals, so equal objects hash equally, and Int
     * overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PromotionState
        var hp = 1
        hp = hp * 31 + Objects.hashCode(v.action)
        hp = hp * 31 + Objects.hashCode(v.actionParams)
        hp = hp * 31 + Objects.hashCode(v.buttonTitle)
        hp = hp * 31 + Objects.hashCode(v.categoryTitle)
        hp = hp * 31 + Objects.hashCode(v.collectionId)
        hp = hp * 31 + Objects.hashCode(v.description)
        hp = hp * 31 + Objects.hashCode(v.finishDate)
        hp = hp * 31 + Objects.hashCode(v.iconUrl)
        hp = hp * 31 + Objects.hashCode(v.title)
        hp = hp * 31 + Objects.hashCode(v.warning)
        return hp
    }
}
