/*
 * Maps ReplacementBaseApiUrlK8sDialogState onto cloning, equality, hashing, Parcel and JSON. The
 * state holds a custom URL, an opened flag, a String array of items, an option key, a selected
 * index, a subtitle and a title. clone, equals, hashCode, write and read all visit the seven
 * fields in one fixed order: customUrl, isOpened, items, optionKey, selectedItemIndex, subtitle,
 * title. Only items needs helpers: Copier for cloning, the Serializer string-array methods for the
 * Parcel, and JacksonJsoner.readArray for JSON. The other fields are copied, compared and written
 * directly.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.developer.ReplacementBaseApiUrlK8sDialogState

@StabilityInferred(parameters = 0)
class ReplacementBaseApiUrlK8sDialogStateObjectMap : ObjectMap<ReplacementBaseApiUrlK8sDialogState> {
    override fun clone(value: Any?): ReplacementBaseApiUrlK8sDialogState? {
        val srcValue = value as ReplacementBaseApiUrlK8sDialogState
        val result = ReplacementBaseApiUrlK8sDialogState()
        result.customUrl = srcValue.customUrl
        result.isOpened = srcValue.isOpened
        // The !! requires Copier.cloneArray to return a non-null array. The remaining fields are
        // plain assignments of strings, a boolean and an int.
        result.items = (Copier.cloneArray(srcValue.items, String::class.java) as Array<String>?)!!
        result.optionKey = srcValue.optionKey
        result.selectedItemIndex = srcValue.selectedItemIndex
        result.subtitle = srcValue.subtitle
        result.title = srcValue.title
        return result
    }

    override fun create(): ReplacementBaseApiUrlK8sDialogState? = ReplacementBaseApiUrlK8sDialogState()

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -2077490141

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ReplacementBaseApiUrlK8sDialogState>(size)

    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        value1 as ReplacementBaseApiUrlK8sDialogState
        val t = value2 as ReplacementBaseApiUrlK8sDialogState
        // Objects.equals lets two null strings match, and Arrays.equals compares items
        // element-wise. The && chain stops at the first field that differs.
        return Objects.equals(value1.customUrl, t.customUrl)
                && value1.isOpened == t.isOpened
                && Arrays.equals(value1.items, t.items)
                && Objects.equals(value1.optionKey, t.optionKey)
                && value1.selectedItemIndex == t.selectedItemIndex
                && Objects.equals(value1.subtitle, t.subtitle)
                && Objects.equals(value1.title, t.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as ReplacementBaseApiUrlK8sDialogState
        // With customUrl null and isOpened false, the first steps give 1*31+0 = 31, then
        // 31*31+1237 = 2198. Later steps keep multiplying by 31, and Int arithmetic wraps silently
        // on overflow.
        var _h = 1
        _h = _h * 31 + Objects.hashCode(value.customUrl)
        _h = _h * 31 + if (value.isOpened) 1231 else 1237
        _h = _h * 31 + Arrays.hashCode(value.items)
        _h = _h * 31 + Objects.hashCode(value.optionKey)
        _h = _h * 31 + value.selectedItemIndex
        _h = _h * 31 + Objects.hashCode(value.subtitle)
        _h = _h * 31 + Objects.hashCode(value.title)
        return _h
    }

    override fun read(
        value: Any?, parcel: Parcel) {
        // Read must follow write's order exactly: string, boolean, string array, string, int,
        // string, string. A mismatch shifts every later field.
        value as ReplacementBaseApiUrlK8sDialogState?
        value!!.customUrl = parcel.readString()
        value.isOpened = parcel.readBoolean()
        value.items = Serializer.readStringArray(parcel)
        value.optionKey = parcel.readString()
        value.selectedItemIndex = parcel.readInt()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String?,
        value: Any?,
        jp: JsonParser?,
        tree: JsonNode?): Boolean {
        // The string fields take the parser's current text, the flag and the index go through
        // JacksonJsoner parsers, and items keeps its current array when the parsed array is null.
        // Any other name returns false without changing value.
        value as ReplacementBaseApiUrlK8sDialogState?
        when (fieldName) {
            "customUrl" -> value!!.customUrl = jp!!.valueAsString
            "isOpened" -> value!!.isOpened = JacksonJsoner.tryParseBoolean(jp)
            "items" -> value!!.items =
                (JacksonJsoner.readArray(jp, tree, String::class.java) as Array<String>?) as Array<String>? ?: value!!.items
            "optionKey" -> value!!.optionKey = jp!!.valueAsString
            "selectedItemIndex" -> value!!.selectedItemIndex = JacksonJsoner.tryParseInteger(jp)
            "subtitle" -> value!!.subtitle = jp!!.valueAsString
            "title" -> value!!.title = jp!!.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(
        value: Any?, parcel: Parcel) {
        value as ReplacementBaseApiUrlK8sDialogState?
        parcel.writeString(value!!.customUrl)
        parcel.writeBoolean(value.isOpened)
        // items is written with the string-array method, so read must use readStringArray at this
        // same position.
        Serializer.writeStringArray(parcel, value.items)
        parcel.writeString(value.optionKey)
        parcel.writeInt(value.selectedItemIndex)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

}
