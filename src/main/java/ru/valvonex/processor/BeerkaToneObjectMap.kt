/*
 * Converts BeerkaTone, which holds a single title string, to and from a Parcel and JSON, and
 * copies, compares and hashes it using only that title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.BeerkaTone

class BeerkaToneObjectMap : ObjectMap<BeerkaTone> {
    /**
     * The Parcel holds only the title string for this type, so read and write each move one value.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        (objectValue as BeerkaTone).title = parcel.readString()
    }

    /**
     * Only the title key is accepted; any other key returns false and leaves the object unchanged.
     */
    override fun read(fieldName: String, objectValue: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val `object` = objectValue as BeerkaTone
        when (fieldName) {
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun clone(objectValue: Any): Any {
        val `object` = objectValue as BeerkaTone
        val clone = BeerkaTone()
        clone.title = `object`.title
        return clone
    }

    override fun create(): Any {
        return BeerkaTone()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BeerkaTone>(size) as Array<Any?>
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhsObject = lhs as BeerkaTone
        val rhsObject = rhs as BeerkaTone
        return Objects.equals(lhsObject.title, rhsObject.title)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    /**
     * The return type allows null, and this map gives no key list for its type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * This is the single-field case of 31 * result + hash with result starting at 1, so a null
     * title hashes to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as BeerkaTone
        return 31 + Objects.hashCode(`object`.title)
    }

    override fun write(objectValue: Any, parcel: Parcel) {
        parcel.writeString((objectValue as BeerkaTone).title)
    }
}
