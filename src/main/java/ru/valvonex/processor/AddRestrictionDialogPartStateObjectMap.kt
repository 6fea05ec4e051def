/*
 * Maps AddRestrictionDialogPartState, an array of BlockType enums plus an isOpened flag, to and
 * from JSON and Parcel, and copies, compares and hashes it. The Parcel form has no field names, so
 * write and read must keep blockTypes first and isOpened second. JSON keys are the property names.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.state.developer.quantitativerestrictions.AddRestrictionDialogPartState

class AddRestrictionDialogPartStateObjectMap : ObjectMap<AddRestrictionDialogPartState> {

    override fun create(): AddRestrictionDialogPartState {
        return AddRestrictionDialogPartState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AddRestrictionDialogPartState>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val objectIn = obj as AddRestrictionDialogPartState
        Serializer.writeEnumArray(parcel, objectIn.blockTypes)
        parcel.writeBoolean(objectIn.isOpened)
    }

    override fun read(fieldName: String, obj: Any, parser: JsonParser, container: JsonNode): Boolean {
        val objectIn = obj as AddRestrictionDialogPartState
        when (fieldName) {
            "blockTypes" -> objectIn.blockTypes = JacksonJsoner.readEnumArray(parser, BlockType::class.java)
            "isOpened" -> objectIn.isOpened = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        val objectOut = obj as AddRestrictionDialogPartState
        objectOut.blockTypes = Serializer.readEnumArray(parcel, BlockType::class.java)
        objectOut.isOpened = parcel.readBoolean()
    }

    override fun clone(obj: Any): AddRestrictionDialogPartState {
        val objectIn = obj as AddRestrictionDialogPartState
        val objectOut = AddRestrictionDialogPartState()
        // Goes through Copier.cloneArray with the element class instead of assigning the source
        // array reference.
        objectOut.blockTypes = Copier.cloneArray(objectIn.blockTypes, BlockType::class.java)
        objectOut.isOpened = objectIn.isOpened
        return objectOut
    }

    override fun equals(objectValue: BaseValue, objectForCompare: Any): Boolean {
        val aValue = objectValue as AddRestrictionDialogPartState
        val aForCompare = objectForCompare as AddRestrictionDialogPartState
        // Arrays.equals compares the enum arrays element by element in order and treats two null
        // arrays as equal.
        return ((java.util.Arrays.equals(aValue.blockTypes, aForCompare.blockTypes)
                && (aValue.isOpened == aForCompare.isOpened)))
    }

    /**
     * Arrays.hashCode gives 0 for a null array, and the flag uses 1231 for true and 1237 for
     * false. With null blockTypes and isOpened true the hash is 31 * (31 * 1 + 0) + 1231 = 2192.
     */
    override fun hashCode(value: BaseValue): Int {
        val aValue = value as AddRestrictionDialogPartState
        var hash = 1
        hash = (31 * hash) + java.util.Arrays.hashCode(aValue.blockTypes)
        hash = (31 * hash) + (if (aValue.isOpened) 1231 else 1237)
        return hash
    }

    override fun getCurrentVersion(): Int {
        return -1384734075
    }

    /**
     * Returns null, unlike the maps that list their JSON keys here.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

}
