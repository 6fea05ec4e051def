/*
 * Converts BeerkaShield objects to and from a Parcel and JSON fields, and copies, compares and
 * hashes them. A shield has three fields: an allowRating flag, a nested DataDS object and a title.
 * The Parcel methods share one order (flag, DataDS, title), so read and write must change
 * together. getFieldsParameter names only allow_rating and data_ds, while the JSON reader also
 * accepts title.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.BeerkaShield
import ru.valvonex.models.beerka.response.DataDS

class BeerkaShieldObjectMap : ObjectMap<BeerkaShield> {
    /**
     * Reads the flag first, then the nested DataDS through Serializer, then the title, matching
     * the order write uses.
     */
    override fun read(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BeerkaShield
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        `object`.allowRating = parcel.readBoolean()
        `object`.dataDs = Serializer.read(parcel, DataDS::class.java)
        `object`.title = parcel.readString()
    }

    /**
     * Stores allow_rating, data_ds or title and returns true; any other key returns false and
     * leaves the object as it was.
     */
    override fun read(fieldName: String, objectValue: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val `object` = objectValue as BeerkaShield
        when (fieldName) {
            "allow_rating" -> `object`.allowRating = JacksonJsoner.tryParseBoolean(jp)
            "data_ds" -> `object`.dataDs = JacksonJsoner.readObject(jp, tree, DataDS::class.java)
            "title" -> `object`.title = jp.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * DataDS is copied through Copier, while the flag and the title string are assigned directly.
     */
    override fun clone(objectValue: Any): Any {
        val `object` = objectValue as BeerkaShield
        val clone = BeerkaShield()
        clone.allowRating = `object`.allowRating
        clone.dataDs = Copier.cloneObject(DataDS::class.java, `object`.dataDs)
        clone.title = `object`.title
        return clone
    }

    override fun create(): Any {
        return BeerkaShield()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BeerkaShield>(size) as Array<Any?>
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhsObject = lhs as BeerkaShield
        val rhsObject = rhs as BeerkaShield
        return lhsObject.allowRating == rhsObject.allowRating &&
                Objects.equals(lhsObject.dataDs, rhsObject.dataDs) &&
                Objects.equals(lhsObject.title, rhsObject.title)
    }

    override fun getCurrentVersion(): Int {
        return 1995214262
    }

    override fun getFieldsParameter(): String {
        return "allow_rating,data_ds"
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false. With allowRating true and both
     * other fields null, the steps run 1, then 31 + 1231 = 1262, then 1262 * 31 = 39122, then
     * 39122 * 31 = 1212782.
     */
    override fun hashCode(value: BaseValue): Int {
        val `object` = value as BeerkaShield
        var result = 1
        result = 31 * result + `object`.allowRating.hashCode()
        result = 31 * result + Objects.hashCode(`object`.dataDs)
        result = 31 * result + Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Writes in the order read expects: flag, DataDS, title.
     */
    override fun write(objectValue: Any, parcel: Parcel) {
        val `object` = objectValue as BeerkaShield
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(`object`.allowRating)
        Serializer.write(parcel, `object`.dataDs, DataDS::class.java)
        parcel.writeString(`object`.title)
    }
}
