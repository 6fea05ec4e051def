/*
 * Maps a PurchasesScreenState, a last-page flag plus an array of PurchaseItemState, to and from a
 * binary Parcel and JSON. It also supplies cloning, equality and hashing over the same two fields.
 * The parcel carries no field names, so write and read stay paired only by visiting the flag first
 * and then the array. The array is delegated to Serializer, JacksonJsoner and Copier, with
 * PurchaseItemState passed as the element class.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PurchaseItemState
import ru.valvonex.models.screen.state.PurchasesScreenState

@StabilityInferred(parameters = 0)
class PurchasesScreenStateObjectMap : ObjectMap<PurchasesScreenState?> {
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as PurchasesScreenState

        parcel.writeBoolean(obj.isLastPageLoaded)
        Serializer.writeArray(parcel, obj.purchases, PurchaseItemState::class.java)
    }

    /**
     * Fills the passed object in place, following write's order of boolean first, then array;
     * reading in another order would misread the bytes.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as PurchasesScreenState

        obj.isLastPageLoaded = parcel.readBoolean()
        obj.purchases = Serializer.readArray(parcel, PurchaseItemState::class.java)
    }

    /**
     * Returns true only for the two known keys, so false tells the caller the name was not handled
     * and obj is unchanged.
     */
    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as PurchasesScreenState

        return when (name) {
            "isLastPageLoaded" -> {
                obj.isLastPageLoaded = JacksonJsoner.tryParseBoolean(parser)
                true
            }
            "purchases" -> {
                obj.purchases = JacksonJsoner.readArray(parser, node, PurchaseItemState::class.java)
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): PurchasesScreenState? {
        val obj = obj as PurchasesScreenState

        return PurchasesScreenState().also {
            it.isLastPageLoaded = obj.isLastPageLoaded
            // The array goes through Copier.cloneArray instead of reusing the source's array
            // reference.
            it.purchases = Copier.cloneArray(obj.purchases, PurchaseItemState::class.java)
        }
    }

    override fun create(): PurchasesScreenState {
        return PurchasesScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PurchasesScreenState>(size)
    }

    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as PurchasesScreenState
        obj as PurchasesScreenState

        // Arrays.equals treats two null arrays as equal, a single null as unequal, and otherwise
        // compares elements pairwise with their equals.
        return lhs.isLastPageLoaded == obj.isLastPageLoaded &&
                Arrays.equals(lhs.purchases, obj.purchases)
    }

    override fun getCurrentVersion(): Int {
        return 975160404
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as PurchasesScreenState

        // Example: isLastPageLoaded true and a null purchases array give 31*1+1231 = 1262, then
        // 1262*31 + 0 = 39122, since Arrays.hashCode(null) is 0.
        var hash = 1 // seed
        hash = 31 * hash + if (obj.isLastPageLoaded) 1231 else 1237
        hash = hash * 31 + Arrays.hashCode(obj.purchases)
        return hash
    }
}
