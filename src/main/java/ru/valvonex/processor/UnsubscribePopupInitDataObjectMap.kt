/*
 * Converts UnsubscribePopupInitData between its object form, a binary Parcel and JSON fields, and
 * provides hashing, equality and cloning for it. The type holds a nested PollScreenInitData plus
 * two flags, two strings and two ints. The nested data is always handed to Serializer,
 * JacksonJsoner or Copier with the PollScreenInitData class, while the flat fields are handled
 * inline. Parcel read and write walk the seven fields in one fixed order, so the two methods must
 * change together.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.initdata.UnsubscribePopupInitData

@StabilityInferred(parameters = 0)
class UnsubscribePopupInitDataObjectMap : ObjectMap<UnsubscribePopupInitData> {
    override fun read(value: Any, parcel: Parcel) {
        value as UnsubscribePopupInitData
        // data comes first and is read through Serializer with its class; the nullable cast lets a
        // null result through.
        value.data = Serializer.read(parcel, PollScreenInitData::class.java) as PollScreenInitData?
        value.hideNavigation = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.pageUiId = parcel.readString()
        value.pageUiTitle = parcel.readString()
        value.selectedAnswer = parcel.readInt()
        value.subscriptionId = parcel.readInt()
    }

    /**
     * Writes in the order read expects; swapping two same-typed fields, such as the two ints,
     * would not fail but would exchange their values on the way back.
     */
    override fun write(value: Any, parcel: Parcel) {
        value as UnsubscribePopupInitData
        Serializer.write(parcel, value.data, PollScreenInitData::class.java)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        parcel.writeString(value.pageUiId)
        parcel.writeString(value.pageUiTitle)
        parcel.writeInt(value.selectedAnswer)
        parcel.writeInt(value.subscriptionId)
    }

    override fun getCurrentVersion(): Int {
        return 1933112552
    }


    override fun getFieldsParameter(): String? {
        return null
    }


    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser,
        node: JsonNode?): Boolean {
        obj as UnsubscribePopupInitData
        // Booleans and ints go through the JacksonJsoner tryParse helpers, and strings take
        // parser.valueAsString; an unknown name returns false so the caller knows it was not
        // consumed.
        when (fieldName) {
            "data" -> obj.data = JacksonJsoner.readObject(parser, node, PollScreenInitData::class.java) as PollScreenInitData?
            "hideNavigation" -> obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "pageUiId" -> obj.pageUiId = parser.valueAsString
            "pageUiTitle" -> obj.pageUiTitle = parser.valueAsString
            "selectedAnswer" -> obj.selectedAnswer = JacksonJsoner.tryParseInteger(parser)
            "subscriptionId" -> obj.subscriptionId = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }


    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribePopupInitData>(size)
    }

    override fun create(): UnsubscribePopupInitData {
        return UnsubscribePopupInitData()
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribePopupInitData
        // Folds the fields in declaration order with multiplier 31 and counts booleans as 1231 or
        // 1237. For null data and both flags false, this prefix is (((0+31)*31+1237)*31+1237)*31 =
        // 2150625. Int overflow in later steps simply wraps.
        var hash = (((Objects.hashCode(obj.data) + 31) * 31 + (if (obj.hideNavigation) 1231 else 1237)) * 31 +
            (if (obj.isPopup) 1231 else 1237)) * 31
        hash = (Objects.hashCode(obj.pageUiId) + hash) * 31
        hash = (Objects.hashCode(obj.pageUiTitle) + hash) * 31
        return (hash + obj.selectedAnswer) * 31 + obj.subscriptionId
    }

    override fun equals(
        obj1: BaseValue,
        obj2: Any): Boolean {
        obj1 as UnsubscribePopupInitData
        obj2 as UnsubscribePopupInitData
        // data is compared with ==, which calls PollScreenInitData's equals; the first mismatch
        // returns false, so later fields are not checked.
        if (obj1.data != obj2.data) {
            return false
        }
        if (obj1.hideNavigation != obj2.hideNavigation) {
            return false
        }
        if (obj1.isPopup != obj2.isPopup) {
            return false
        }
        if (obj1.pageUiId != obj2.pageUiId) {
            return false
        }
        if (obj1.pageUiTitle != obj2.pageUiTitle) {
            return false
        }
        if (obj1.selectedAnswer != obj2.selectedAnswer) {
            return false
        }
        if (obj1.subscriptionId != obj2.subscriptionId) {
            return false
        }
        return true
    }

    override fun clone(obj: Any): UnsubscribePopupInitData {
        obj as UnsubscribePopupInitData
        val newObj = create()
        // Only data goes through Copier; the strings are assigned by reference and shared with
        // obj.
        newObj.data = Copier.cloneObject(PollScreenInitData::class.java, obj.data) as PollScreenInitData?
        newObj.hideNavigation = obj.hideNavigation
        newObj.isPopup = obj.isPopup
        newObj.pageUiId = obj.pageUiId
        newObj.pageUiTitle = obj.pageUiTitle
        newObj.selectedAnswer = obj.selectedAnswer
        newObj.subscriptionId = obj.subscriptionId
        return newObj
    }
}
