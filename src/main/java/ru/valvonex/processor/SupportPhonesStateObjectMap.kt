/*
 * Maps SupportPhonesState, whose only data is an items array of SectionItemScreenState, to and
 * from JSON and a Parcel. Array work is handed to JacksonJsoner.readArray,
 * Serializer.writeArray/readArray and Copier.cloneArray. Each of them is given
 * SectionItemScreenState::class.java as the element class, and each result is cast back to
 * Array<SectionItemScreenState>. equals and hashCode look at the array contents rather than the
 * array reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.models.screen.state.SupportPhonesState

class SupportPhonesStateObjectMap : ObjectMap<SupportPhonesState> {
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SupportPhonesState>(size)

    override fun create(): SupportPhonesState = SupportPhonesState()

    override fun read(
        field: String,
        result: Any,
        jp: JsonParser,
        contentNode: JsonNode?): Boolean {
        result as SupportPhonesState
        when (field) {
            "items" -> result.items = JacksonJsoner.readArray(
                jp,
                contentNode,
                SectionItemScreenState::class.java,
            ) as Array<SectionItemScreenState>
            else -> return false
        }
        return true
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SupportPhonesState
        Serializer.writeArray(parcel, `object`.items, SectionItemScreenState::class.java)
    }

    override fun read(result: Any, parcel: Parcel) {
        result as SupportPhonesState
        result.items = Serializer.readArray(parcel, SectionItemScreenState::class.java) as Array<SectionItemScreenState>
    }

    override fun clone(`object`: Any): SupportPhonesState {
        `object` as SupportPhonesState
        val result = SupportPhonesState()
        result.items = Copier.cloneArray(`object`.items, SectionItemScreenState::class.java) as Array<SectionItemScreenState>
        return result
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -1246692603

    override fun equals(`object`: BaseValue, anotherObject: Any): Boolean {
        `object` as SupportPhonesState
        anotherObject as SupportPhonesState
        // contentEquals compares the elements pairwise with their own equals. Two states holding
        // different arrays of equal items are therefore equal.
        return `object`.items.contentEquals(anotherObject.items)
    }

    override fun hashCode(`object`: BaseValue): Int {
        `object` as SupportPhonesState
        var result = 1
        // contentHashCode hashes the elements in order, matching the contentEquals test above, so
        // equal states hash alike. An empty array gives 1, so the result is 31*1+1 = 32.
        result = 31 * result + `object`.items.contentHashCode()
        return result
    }
}
