/*
 * Converts AmountExceedNewState between a Parcel and JSON, and copies, compares and hashes it. The
 * state holds an array of AmountExceedPsMenuItemState items plus the strings
 * subscriptionNameWithPrice, subtitle and title. The parcel writer and reader walk the fields in
 * the same order, with menuItems first. The array is always handled as a whole through the array
 * helpers of Serializer, JacksonJsoner and Copier, with the element class passed in.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AmountExceedNewState
import ru.valvonex.models.screen.state.payment.AmountExceedPsMenuItemState

@StabilityInferred(parameters = 1)
class AmountExceedNewStateObjectMap : ObjectMap<AmountExceedNewState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): AmountExceedNewState {
        return AmountExceedNewState()
    }

    override fun read(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedNewState
        // The !! makes menuItems mandatory: a null array from the parcel throws
        // NullPointerException here, and the later fields are left unread.
        objectT.menuItems = (Serializer.readArray(parcel, AmountExceedPsMenuItemState::class.java) as Array<AmountExceedPsMenuItemState>?)!!
        objectT.subscriptionNameWithPrice = parcel.readString()
        objectT.subtitle = parcel.readString()
        objectT.title = parcel.readString()
    }

    /**
     * Returns true for the four known field names and false for anything else. The menuItems case
     * carries the same non-null requirement as the parcel reader.
     */
    override fun read(field: String?, objectT: Any?, jp: JsonParser, `object`: JsonNode): Boolean {
        val objectT = objectT as AmountExceedNewState
        return when (field) {
            "menuItems" -> {
                run {
                    objectT.menuItems = (JacksonJsoner.readArray(jp, `object`, AmountExceedPsMenuItemState::class.java) as Array<AmountExceedPsMenuItemState>?)!!
                    true
                }
            }

            "subscriptionNameWithPrice" -> {
                run {
                    objectT.subscriptionNameWithPrice = jp.getValueAsString()
                    true
                }
            }

            "subtitle" -> {
                run {
                    objectT.subtitle = jp.getValueAsString()
                    true
                }
            }

            "title" -> {
                run {
                    objectT.title = jp.getValueAsString()
                    true
                }
            }

            else -> false
        }
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        val objectT = `object` as AmountExceedNewState
        Serializer.writeArray(parcel, objectT.menuItems, AmountExceedPsMenuItemState::class.java)
        parcel.writeString(objectT.subscriptionNameWithPrice)
        parcel.writeString(objectT.subtitle)
        parcel.writeString(objectT.title)
    }

    override fun clone(`object`: Any?): Any? {
        val objectT = `object` as AmountExceedNewState
        val cloneObject = AmountExceedNewState()
        // The array goes through Copier.cloneArray with its element class instead of being
        // assigned directly; a null result throws through !!.
        cloneObject.menuItems = (Copier.cloneArray(objectT.menuItems, AmountExceedPsMenuItemState::class.java) as Array<AmountExceedPsMenuItemState>?)!!
        cloneObject.subscriptionNameWithPrice = objectT.subscriptionNameWithPrice
        cloneObject.subtitle = objectT.subtitle
        cloneObject.title = objectT.title
        return cloneObject
    }

    override fun getCurrentVersion(): Int {
        return 297524634
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AmountExceedNewState>(size)
    }

    override fun equals(objectT: BaseValue?, object2: Any?): Boolean {
        val objectT = objectT as AmountExceedNewState
        val object2 = object2 as AmountExceedNewState
        // Arrays are compared with contentEquals, element by element using each item's equals(),
        // because != on arrays compares only references.
        if (!objectT.menuItems.contentEquals(object2.menuItems)) return false
        if (objectT.subscriptionNameWithPrice != object2.subscriptionNameWithPrice) return false
        if (objectT.subtitle != object2.subtitle) return false
        if (objectT.title != object2.title) return false
        return true
    }

    override fun hashCode(objectT: BaseValue?): Int {
        var result = 1
        val objectT = objectT as AmountExceedNewState
        // contentHashCode matches contentEquals above. For an empty menuItems array it is 1, so
        // the result after this step is 31 * 1 + 1 = 32.
        result = 31 * result + objectT.menuItems.contentHashCode()
        result = 31 * result + objectT.subscriptionNameWithPrice.hashCode()
        result = 31 * result + objectT.subtitle.hashCode()
        result = 31 * result + objectT.title.hashCode()
        return result
    }
}
