/*
 * Converts PromoRequest, which holds five ints, a boolean, a string array and a SortType, to and
 * from a Parcel and JSON, and copies, compares and hashes it. Nothing is nested, so objectType is
 * the only property that clone passes to Copier and that equals and hashCode treat with Arrays.
 * The parcel write and read use one fixed order, and the JSON read reports whether it knew a field
 * name.
 */
package ru.valvonex.processor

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
import ru.valvonex.models.promo.PromoRequest
import ru.valvonex.models.promo.SortType

class PromoRequestObjectMap : ObjectMap<PromoRequest> {
    /**
     * A constant that is not computed from the properties; a negative value is simply an Int like
     * any other.
     */
    override fun getCurrentVersion(): Int = -413098443

    /**
     * Names three of the eight keys the JSON read accepts.
     */
    override fun getFieldsParameter(): String = "age_restriction_id,object_type,promo_type"

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromoRequest>(size)

    override fun create(): PromoRequest = PromoRequest()

    /**
     * Write order is ageRestrictionId, from, objectType, promoType, section, sort, to,
     * withpreorderable. Read must follow it exactly, because the parcel stores values without
     * names.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoRequest?
        parcel.writeInt(parcelable!!.ageRestrictionId);
        parcel.writeInt(parcelable!!.from);
        Serializer.writeStringArray(parcel, parcelable!!.objectType);
        parcel.writeInt(parcelable!!.promoType);
        parcel.writeInt(parcelable!!.section);
        // The read side passes SortType to readEnum for this slot, since only the value is written
        // here.
        Serializer.writeEnum(parcel, parcelable!!.sort);
        parcel.writeInt(parcelable!!.to);
        parcel.writeBoolean(parcelable!!.withpreorderable);
    }

    override fun read(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoRequest?
        parcelable!!.ageRestrictionId = parcel.readInt();
        parcelable!!.from = parcel.readInt();
        parcelable!!.objectType = Serializer.readStringArray(parcel);
        parcelable!!.promoType = parcel.readInt();
        parcelable!!.section = parcel.readInt();
        parcelable!!.sort = Serializer.readEnum(parcel, SortType::class.java);
        parcelable!!.to = parcel.readInt();
        // withpreorderable is the last slot, mirroring writeBoolean at the end of write.
        parcelable!!.withpreorderable = parcel.readBoolean();
    }

    /**
     * Ints are read with tryParseInteger on the current token, and sort is looked up from the
     * token's string through readEnum. The JSON key "withpreorderable" is spelled exactly like the
     * property, with no underscores, unlike "age_restriction_id".
     */
    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as PromoRequest?
        when(fieldName){
            "age_restriction_id" -> {obj!!.ageRestrictionId = JacksonJsoner.tryParseInteger(parser); return true;}
            "from" -> {obj!!.from = JacksonJsoner.tryParseInteger(parser); return true;}
            "object_type" -> {obj!!.objectType = JacksonJsoner.readArray(parser, node, String::class.java); return true;}
            "promo_type" -> {obj!!.promoType = JacksonJsoner.tryParseInteger(parser); return true;}
            "section" -> {obj!!.section = JacksonJsoner.tryParseInteger(parser); return true;}
            "sort" -> {obj!!.sort = JacksonJsoner.readEnum(SortType::class.java, parser!!.getValueAsString()); return true;}
            "to" -> {obj!!.to = JacksonJsoner.tryParseInteger(parser); return true;}
            "withpreorderable" -> {obj!!.withpreorderable = JacksonJsoner.tryParseBoolean(parser); return true;}}
        // Unrecognised or null field names fall through to here, leaving obj unchanged.
        return false;
    }

    override fun clone(input: Any?): PromoRequest {
        input as PromoRequest?
        val result = PromoRequest()
        result.ageRestrictionId = input!!.ageRestrictionId;
        result.from = input!!.from;
        // objectType is the only property passed through Copier; the ints, the boolean and the
        // enum value are assigned directly.
        result.objectType = Copier.cloneArray(input!!.objectType, String::class.java);
        result.promoType = input!!.promoType;
        result.section = input!!.section;
        result.sort = input!!.sort;
        result.to = input!!.to;
        result.withpreorderable = input!!.withpreorderable;
        return result;
    }

    /**
     * Objects.equals boxes the ints and the boolean, so equal values compare equal. objectType
     * uses Arrays.equals, so two distinct arrays with the same strings in the same order match.
     */
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        v1 as PromoRequest?
        v2 as PromoRequest?
        return Objects.equals(v1!!.ageRestrictionId, v2!!.ageRestrictionId) &&
                Objects.equals(v1!!.from, v2!!.from) &&
                Arrays.equals(v1!!.objectType, v2!!.objectType) &&
                Objects.equals(v1!!.promoType, v2!!.promoType) &&
                Objects.equals(v1!!.section, v2!!.section) &&
                Objects.equals(v1!!.sort, v2!!.sort) &&
                Objects.equals(v1!!.to, v2!!.to) &&
                Objects.equals(v1!!.withpreorderable, v2!!.withpreorderable);
    }

    /**
     * Example: if every int is 0, sort and objectType are null and withpreorderable is false, then
     * the first seven terms are 0 and the hash is 31^8 + 1237, which wraps in Int arithmetic.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as PromoRequest?
        var result = 1
        result = 31 * result + Objects.hashCode(value!!.ageRestrictionId)
        result = 31 * result + Objects.hashCode(value!!.from)
        result = 31 * result + Arrays.hashCode(value!!.objectType)
        result = 31 * result + Objects.hashCode(value!!.promoType)
        result = 31 * result + Objects.hashCode(value!!.section)
        result = 31 * result + Objects.hashCode(value!!.sort)
        result = 31 * result + Objects.hashCode(value!!.to)
        result = 31 * result + Objects.hashCode(value!!.withpreorderable)
        return result;
    }
}
