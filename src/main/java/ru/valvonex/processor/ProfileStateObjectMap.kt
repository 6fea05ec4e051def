/*
 * Gives the mapping layer one ObjectMap that serves four model types, chosen by classId: 0 is
 * ProfileState, 1 is BroadcastElseState, 2 is FilterLanguage, and any other value is
 * TrailerAspectRatioState. Each public override branches on classId, most of them into a private
 * helper set for that type, which casts its argument and covers copying, equality, hashing, Parcel
 * and JSON reading, Parcel writing and text output. Each type's Parcel reader consumes fields in
 * the order its writer emits them. Each type's hash covers the same fields its equality compares.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import ru.valvonex.mapping.value.BaseValue
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.filter.FilterLanguage
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.models.screen.state.ProfileState
import ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState

/**
 * classId is fixed at construction, so one instance serves a single type. Adding a type means a
 * new branch in every when below, with the same numbering in each.
 */
class ProfileStateObjectMap(
    val classId: Int
) : ObjectMap<Any> {

    /**
     * Produces a new instance of the chosen type holding the same field values. fromObject must
     * already be of that type, because the helper casts it.
     */
    override fun clone(fromObject: Any): Any {
        return when (classId) {
            0 -> cloneProfileState(fromObject)
            1 -> cloneBroadcastElseState(fromObject)
            2 -> cloneFilterLanguage(fromObject)
            else -> cloneTrailerAspectRatioState(fromObject)
        }
    }

    override fun create(): Any {
        return when (classId) {
            0 -> ProfileState()
            1 -> BroadcastElseState()
            2 -> FilterLanguage()
            else -> TrailerAspectRatioState()
        }
    }

    /**
     * Returns an array of the given size whose slots are all null, typed to the chosen class
     * rather than to Any.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return when (classId) {
            0 -> arrayOfNulls<ProfileState>(size)
            1 -> arrayOfNulls<BroadcastElseState>(size)
            2 -> arrayOfNulls<FilterLanguage>(size)
            else -> arrayOfNulls<TrailerAspectRatioState>(size)
        }
    }

    /**
     * Both arguments are cast to the type chosen by classId, so callers must compare only objects
     * of that type. The result depends only on the fields listed in that type's helper.
     */
    override fun equals(first: BaseValue, second: Any): Boolean {
        return when (classId) {
            0 -> equalsProfileState(first, second)
            1 -> equalsBroadcastElseState(first, second)
            2 -> equalsFilterLanguage(first, second)
            else -> equalsTrailerAspectRatioState(first, second)
        }
    }

    /**
     * Each helper starts from 1 and folds in every field as 31 * hash + fieldHash. It covers the
     * same fields its equals helper compares, so equal objects get equal hashes.
     */
    override fun hashCode(`object`: BaseValue): Int {
        return when (classId) {
            0 -> hashCodeProfileState(`object`)
            1 -> hashCodeBroadcastElseState(`object`)
            2 -> hashCodeFilterLanguage(`object`)
            else -> hashCodeTrailerAspectRatioState(`object`)
        }
    }

    /**
     * Fills an existing object from the Parcel in place. It must be given an object of the same
     * type and a parcel positioned where the matching write began.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        when (classId) {
            0 -> readProfileState(`object`, parcel)
            1 -> readBroadcastElseState(`object`, parcel)
            2 -> readFilterLanguage(`object`, parcel)
            else -> readTrailerAspectRatioState(`object`, parcel)
        }
    }

    override fun toString(`object`: Any): String {
        return when (classId) {
            0 -> toStringProfileState(`object`)
            1 -> toStringBroadcastElseState(`object`)
            2 -> toStringFilterLanguage(`object`)
            else -> toStringTrailerAspectRatioState(`object`)
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        when (classId) {
            0 -> writeProfileState(`object`, parcel)
            1 -> writeBroadcastElseState(`object`, parcel)
            2 -> writeFilterLanguage(`object`, parcel)
            else -> writeTrailerAspectRatioState(`object`, parcel)
        }
    }

    /**
     * Handles one JSON field at a time. When fieldName is one of the type's fields, the helper
     * assigns the value and returns true; otherwise it returns false without touching the object.
     * Only the BroadcastElseState branch forwards root, which its items array reader takes.
     */
    override fun read(
        fieldName: String?,
        `object`: Any,
        t: JsonParser,
        root: JsonNode
    ): Boolean {
        return when (classId) {
            0 -> readProfileState(fieldName, `object`, t)
            1 -> readBroadcastElseState(fieldName, `object`, t, root)
            2 -> readFilterLanguage(fieldName, `object`, t)
            else -> readTrailerAspectRatioState(fieldName, `object`, t)
        }
    }

    /**
     * Each type reports its own fixed integer, and the four values differ from one another.
     */
    override fun getCurrentVersion(): Int {
        return when (classId) {
            0 -> 64711720
            1 -> -675620679
            2 -> -666378641
            else -> -1066457825
        }
    }


    /**
     * Only FilterLanguage reports a field list, and it names the same three fields its JSON reader
     * accepts. The other types give null.
     */
    override fun getFieldsParameter(): String? {
        return when (classId) {
            2 -> "id,name,title"
            else -> null
        }
    }

    // ProfileState methods
    private fun cloneProfileState(fromObject: Any): Any {
        // ProfileState is handled through its single isCertificatesAvailable field, here and in
        // every other ProfileState helper.
        val fromProfileState:ProfileState = fromObject as ProfileState
        val toProfileState = ProfileState()
        toProfileState.isCertificatesAvailable = fromProfileState.isCertificatesAvailable
        return toProfileState
    }

    private fun equalsProfileState(first: Any, second: Any): Boolean {
        val firstProfileState:ProfileState = first as ProfileState
        val secondProfileState:ProfileState = second as ProfileState
        return firstProfileState.isCertificatesAvailable == secondProfileState.isCertificatesAvailable
    }

    private fun hashCodeProfileState(`object`: Any): Int {
        var resultHash = 1
        val objectHash: ProfileState = `object` as ProfileState
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false. The
        // result is therefore 31 + 1231 = 1262 for true and 1268 for false.
        resultHash = 31 * resultHash + (if (objectHash.isCertificatesAvailable) 1231 else 1237)
        return resultHash
    }

    private fun readProfileState(`object`: Any, parcel: Parcel) {
        val objectProfileState: ProfileState = `object` as ProfileState
        // The Parcel holds just this boolean, read with Serializer to mirror the writeBoolean in
        // writeProfileState.
        objectProfileState.isCertificatesAvailable = Serializer.readBoolean(parcel)
    }

    private fun toStringProfileState(`object`: Any): String {
        val objectProfileState: ProfileState = `object` as ProfileState
        // Produces, for example, "{ _class_=ru.valvonex.models.screen.state.ProfileState,
        // isCertificatesAvailable=true }".
        val sb = StringBuilder("{ _class_=")
        sb.append("ru.valvonex.models.screen.state.ProfileState")
        sb.append(", ")
        sb.append("isCertificatesAvailable=").append(objectProfileState.isCertificatesAvailable)
        sb.append(" }")
        return sb.toString()
    }

    private fun writeProfileState(`object`: Any, parcel: Parcel) {
        val objectProfileState: ProfileState = `object` as ProfileState
        Serializer.writeBoolean(parcel, objectProfileState.isCertificatesAvailable)
    }

    private fun readProfileState(
        fieldName: String?,
        `object`: Any,
        t: JsonParser
    ): Boolean {
        val objectProfileState: ProfileState = `object` as ProfileState
        var result = true
        // A null or unknown fieldName falls to else and yields false. The boolean is parsed from
        // the parser's current value by JacksonJsoner.tryParseBoolean.
        when (fieldName) {
            "isCertificatesAvailable" -> objectProfileState.isCertificatesAvailable =
                JacksonJsoner.tryParseBoolean(t)

            else -> result = false
        }
        return result
    }

    // BroadcastElseState methods
    private fun cloneBroadcastElseState(fromObject: Any): Any {
        val fromBroadcastElseState:BroadcastElseState = fromObject as BroadcastElseState
        val toBroadcastElseState = BroadcastElseState()
        // items goes through Copier.cloneArray with BroadcastThumbItemState as the element class,
        // while the title reference is assigned directly.
        toBroadcastElseState.items = Copier.cloneArray(fromBroadcastElseState.items, BroadcastThumbItemState::class.java)
        toBroadcastElseState.title = fromBroadcastElseState.title
        return toBroadcastElseState
    }

    private fun equalsBroadcastElseState(first: Any, second: Any): Boolean {
        val firstBroadcastElseState: BroadcastElseState = first as BroadcastElseState
        val secondBroadcastElseState: BroadcastElseState = second as BroadcastElseState
        // contentEquals compares the arrays element by element, not by reference, so two distinct
        // arrays holding equal items count as equal.
        return firstBroadcastElseState.items.contentEquals(secondBroadcastElseState.items) &&
            firstBroadcastElseState.title == secondBroadcastElseState.title
    }

    private fun hashCodeBroadcastElseState(`object`: Any): Int {
        var resultHash = 1
        val objectHash: BroadcastElseState = `object` as BroadcastElseState
        // contentHashCode hashes by element, in line with contentEquals. With null items and a
        // null title, the result is 31 * (31 * 1 + 0) + 0 = 961.
        resultHash = 31 * resultHash + objectHash.items.contentHashCode()
        resultHash = 31 * resultHash + (objectHash.title?.hashCode() ?: 0)
        return resultHash
    }

    private fun readBroadcastElseState(`object`: Any, parcel: Parcel) {
        val objectBroadcastElseState: BroadcastElseState = `object` as BroadcastElseState
        // Reads items first and title second, the order writeBroadcastElseState writes them. title
        // is interned so equal titles read from parcels share one String instance, and a null
        // stays null.
        objectBroadcastElseState.items = Serializer.readArray(parcel, BroadcastThumbItemState::class.java) as Array<BroadcastThumbItemState?>?
        objectBroadcastElseState.title = parcel.readString()?.intern()
    }

    private fun toStringBroadcastElseState(`object`: Any): String {
        val objectBroadcastElseState: BroadcastElseState = `object` as BroadcastElseState
        val sb = StringBuilder("{ _class_=")
        sb.append("ru.valvonex.models.screen.state.BroadcastElseState")
        sb.append(", ")
        // contentToString lists each element rather than the array's identity.
        sb.append("items=").append(objectBroadcastElseState.items.contentToString())
        sb.append(", ").append("title=").append(objectBroadcastElseState.title)
        sb.append(" }")
        return sb.toString()
    }

    private fun writeBroadcastElseState(`object`: Any, parcel: Parcel) {
        val objectBroadcastElseState: BroadcastElseState = `object` as BroadcastElseState
        // items must come before title here because readBroadcastElseState reads them in that
        // order.
        Serializer.writeArray(parcel, objectBroadcastElseState.items, BroadcastThumbItemState::class.java)
        parcel.writeString(objectBroadcastElseState.title)
    }

    private fun readBroadcastElseState(
        fieldName: String?,
        `object`: Any,
        t: JsonParser,
        root: JsonNode
    ): Boolean {
        val objectBroadcastElseState: BroadcastElseState = `object` as BroadcastElseState
        var result = true
        // items needs root as well as the parser for JacksonJsoner.readArray, and its result is
        // cast to a BroadcastThumbItemState array. title takes the parser's value as a string,
        // interned, with null kept as null.
        when (fieldName) {
            "items" -> objectBroadcastElseState.items = JacksonJsoner.readArray(t, root, BroadcastThumbItemState::class.java) as Array<BroadcastThumbItemState?>?
            "title" -> objectBroadcastElseState.title = t.valueAsString?.intern()
            else -> result = false
        }
        return result
    }


    // FilterLanguage methods
    private fun cloneFilterLanguage(fromObject: Any): Any {
        val fromFilterLanguage:FilterLanguage = fromObject as FilterLanguage
        val toFilterLanguage = FilterLanguage()
        toFilterLanguage.id = fromFilterLanguage.id
        toFilterLanguage.name = fromFilterLanguage.name
        toFilterLanguage.title = fromFilterLanguage.title
        return toFilterLanguage
    }

    private fun equalsFilterLanguage(first: Any, second: Any): Boolean {
        val firstFilterLanguage:FilterLanguage = first as FilterLanguage
        val secondFilterLanguage:FilterLanguage = second as FilterLanguage
        // All three fields must match. name and title are compared with ==, so two nulls count as
        // equal.
        return firstFilterLanguage.id == secondFilterLanguage.id &&
            firstFilterLanguage.name == secondFilterLanguage.name &&
            firstFilterLanguage.title == secondFilterLanguage.title
    }

    private fun hashCodeFilterLanguage(`object`: Any): Int {
        var resultHash = 1
        val objectHash:FilterLanguage = `object` as FilterLanguage
        // id joins the hash as its raw int. For example, id 5 with a null name and title gives 31
        // * 1 + 5 = 36, then 31 * 36 = 1116, then 31 * 1116 = 34596.
        resultHash = 31 * resultHash + objectHash.id
        resultHash = 31 * resultHash + (objectHash.name?.hashCode() ?: 0)
        resultHash = 31 * resultHash + (objectHash.title?.hashCode() ?: 0)
        return resultHash
    }

    private fun readFilterLanguage(`object`: Any, parcel: Parcel) {
        val objectFilterLanguage:FilterLanguage = `object` as FilterLanguage
        // The field order id, name, title matches writeFilterLanguage, and both strings are
        // interned as they are read.
        objectFilterLanguage.id = parcel.readInt()
        objectFilterLanguage.name = parcel.readString()?.intern()
        objectFilterLanguage.title = parcel.readString()?.intern()
    }

    private fun toStringFilterLanguage(`object`: Any): String {
        val objectFilterLanguage:FilterLanguage = `object` as FilterLanguage
        val sb = StringBuilder("{ _class_=")
        sb.append("ru.valvonex.models.filter.FilterLanguage")
        sb.append(", ")
        sb.append("id=").append(objectFilterLanguage.id)
        sb.append(", ").append("name=").append(objectFilterLanguage.name)
        sb.append(", ").append("title=").append(objectFilterLanguage.title)
        sb.append(" }")
        return sb.toString()
    }

    private fun writeFilterLanguage(`object`: Any, parcel: Parcel) {
        val objectFilterLanguage:FilterLanguage = `object` as FilterLanguage
        parcel.writeInt(objectFilterLanguage.id)
        parcel.writeString(objectFilterLanguage.name)
        parcel.writeString(objectFilterLanguage.title)
    }

    private fun readFilterLanguage(
        fieldName: String?,
        `object`: Any,
        t: JsonParser
    ): Boolean {
        val objectFilterLanguage:FilterLanguage = `object` as FilterLanguage
        var result = true
        // Numbers go through JacksonJsoner.tryParseInteger, and strings through valueAsString with
        // interning. Any other name returns false.
        when (fieldName) {
            "id" -> objectFilterLanguage.id = JacksonJsoner.tryParseInteger(t)
            "name" -> objectFilterLanguage.name = t.valueAsString?.intern()
            "title" -> objectFilterLanguage.title = t.valueAsString?.intern()
            else -> result = false
        }
        return result
    }

    // TrailerAspectRatioState methods
    private fun cloneTrailerAspectRatioState(fromObject: Any): Any {
        val fromTrailerAspectRatioState:TrailerAspectRatioState = fromObject as TrailerAspectRatioState
        val toTrailerAspectRatioState = TrailerAspectRatioState()
        // Both fields are plain numbers, so the clone shares no references with the source.
        toTrailerAspectRatioState.aspectRatio = fromTrailerAspectRatioState.aspectRatio
        toTrailerAspectRatioState.uniqueId = fromTrailerAspectRatioState.uniqueId
        return toTrailerAspectRatioState
    }

    private fun equalsTrailerAspectRatioState(first: Any, second: Any): Boolean {
        val firstTrailerAspectRatioState:TrailerAspectRatioState = first as TrailerAspectRatioState
        val secondTrailerAspectRatioState:TrailerAspectRatioState = second as TrailerAspectRatioState
        return firstTrailerAspectRatioState.aspectRatio == secondTrailerAspectRatioState.aspectRatio &&
            firstTrailerAspectRatioState.uniqueId == secondTrailerAspectRatioState.uniqueId
    }

    private fun hashCodeTrailerAspectRatioState(`object`: Any): Int {
        var resultHash = 1
        val objectHash:TrailerAspectRatioState = `object` as TrailerAspectRatioState
        // aspectRatio is truncated to an Int before hashing, so ratios such as 1.5 and 1.78 both
        // add 1. With uniqueId 7 that gives 31 * (31 * 1 + 1) + 7 = 999. Objects that differ only
        // in the fraction still compare unequal through equals.
        resultHash = 31 * resultHash + objectHash.aspectRatio.toInt()
        resultHash = 31 * resultHash + objectHash.uniqueId
        return resultHash
    }

    private fun readTrailerAspectRatioState(`object`: Any, parcel: Parcel) {
        val objectTrailerAspectRatioState:TrailerAspectRatioState = `object` as TrailerAspectRatioState
        // Reads the float first and then the int, the same order writeTrailerAspectRatioState
        // uses.
        objectTrailerAspectRatioState.aspectRatio = parcel.readFloat()
        objectTrailerAspectRatioState.uniqueId = parcel.readInt()
    }

    private fun toStringTrailerAspectRatioState(`object`: Any): String {
        val objectTrailerAspectRatioState:TrailerAspectRatioState = `object` as TrailerAspectRatioState
        val sb = StringBuilder("{ _class_=")
        sb.append("ru.valvonex.models.screen.state.contentcard.TrailerAspectRatioState")
        sb.append(", ")
        sb.append("aspectRatio=").append(objectTrailerAspectRatioState.aspectRatio)
        sb.append(", ").append("uniqueId=").append(objectTrailerAspectRatioState.uniqueId)
        sb.append(" }")
        return sb.toString()
    }

    private fun writeTrailerAspectRatioState(`object`: Any, parcel: Parcel) {
        val objectTrailerAspectRatioState:TrailerAspectRatioState = `object` as TrailerAspectRatioState
        parcel.writeFloat(objectTrailerAspectRatioState.aspectRatio)
        parcel.writeInt(objectTrailerAspectRatioState.uniqueId)
    }

    private fun readTrailerAspectRatioState(
        fieldName: String?,
        `object`: Any,
        t: JsonParser
    ): Boolean {
        val objectTrailerAspectRatioState:TrailerAspectRatioState = `object` as TrailerAspectRatioState
        var result = true
        // aspectRatio and uniqueId are parsed with JacksonJsoner.tryParseFloat and
        // tryParseInteger. Other names leave the object unchanged and return false.
        when (fieldName) {
            "aspectRatio" -> objectTrailerAspectRatioState.aspectRatio = JacksonJsoner.tryParseFloat(t)
            "uniqueId" -> objectTrailerAspectRatioState.uniqueId = JacksonJsoner.tryParseInteger(t)
            else -> result = false
        }
        return result
    }
}
