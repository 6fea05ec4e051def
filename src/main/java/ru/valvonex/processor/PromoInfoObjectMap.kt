/*
 * Converts PromoInfo objects to and from a binary Parcel and Jackson JSON fields, copies them, and
 * compares and hashes them property by property. The parcel write and read walk the same
 * twenty-one properties in the same order. Nested objects, arrays and the enum are passed to
 * Serializer with their class, while strings, ints and booleans go straight to the Parcel. The
 * JSON read is called once per field name and reports whether it knew that name. clone, equals and
 * hashCode each cover the same twenty-one properties, so a new property has to be added to every
 * method to keep them in step.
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
import ru.valvonex.models.promo.PromoImage
import ru.valvonex.models.promo.PromoInfo
import ru.valvonex.models.promo.PromoMainAction
import ru.valvonex.models.promo.PromoType
import ru.valvonex.models.promo.objectinfo.ClientActionObjectInfo
import ru.valvonex.models.promo.objectinfo.CollectionObjectInfo
import ru.valvonex.models.promo.objectinfo.CompilationObjectInfo
import ru.valvonex.models.promo.objectinfo.SeasonObjectInfo
import ru.valvonex.models.promo.objectinfo.SportBroadcastObjectInfo
import ru.valvonex.models.promo.objectinfo.VideoObjectInfo

/**
 * Every method casts its Any? or BaseValue? argument to PromoInfo? and then dereferences it with
 * !!. A null argument therefore throws NullPointerException, and an object of another class throws
 * ClassCastException before any property is read.
 */
class PromoInfoObjectMap : ObjectMap<PromoInfo> {
    /**
     * A constant that is not computed from the property list, so editing write or read does not
     * change it by itself.
     */
    override fun getCurrentVersion(): Int = 1877800717

    /**
     * Comma-separated JSON key names covering nine of the twenty-one keys the JSON read accepts,
     * so adding a key to read does not add it here.
     */
    override fun getFieldsParameter(): String = "click_audit,client_action,is_hidden_title," +
            "main_action,object_id,promo_id,px_audit,sport_broadcast,text_color"

    /**
     * Returns an array of the requested length holding only nulls; a negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromoInfo>(size)

    /**
     * Both read methods assign into an existing object instead of building one, so an instance
     * from here can serve as their target.
     */
    override fun create(): PromoInfo = PromoInfo()

    /**
     * The parcel carries no field names, only values in sequence. The parcel read below must
     * therefore consume the same properties in this exact order with the matching helper for each
     * slot; swapping two lines on one side only would hand each later value to the wrong property.
     */
    override fun write(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoInfo?
        Serializer.writeStringArray(parcel, parcelable!!.clickAudit);
        // Each nested object is written with its class, and the read side passes the same class
        // for the same slot.
        Serializer.write(parcel, parcelable!!.clientAction, ClientActionObjectInfo::class.java);
        Serializer.write(parcel, parcelable!!.collection, CollectionObjectInfo::class.java);
        Serializer.write(parcel, parcelable!!.compilation, CompilationObjectInfo::class.java);
        Serializer.write(parcel, parcelable!!.content, VideoObjectInfo::class.java);
        parcel.writeString(parcelable!!.description);
        // Plain ints, booleans and strings go directly to the Parcel; the read side uses readInt,
        // readBoolean and readString at these same positions.
        parcel.writeInt(parcelable!!.id);
        // images is an array of PromoImage, written through Serializer.writeArray and read back
        // with readArray and the same element class.
        Serializer.writeArray(parcel, parcelable!!.images, PromoImage::class.java);
        parcel.writeBoolean(parcelable!!.isHiddenTitle);
        parcel.writeString(parcelable!!.link);
        Serializer.write(parcel, parcelable!!.mainAction, PromoMainAction::class.java);
        parcel.writeInt(parcelable!!.objectId);
        parcel.writeInt(parcelable!!.position);
        parcel.writeInt(parcelable!!.promoId);
        // pxAudit is the second string array and sits between promoId and season in the sequence,
        // matching its place in read.
        Serializer.writeStringArray(parcel, parcelable!!.pxAudit);
        Serializer.write(parcel, parcelable!!.season, SeasonObjectInfo::class.java);
        Serializer.write(parcel, parcelable!!.sportBroadcast, SportBroadcastObjectInfo::class.java);
        parcel.writeString(parcelable!!.synopsis);
        parcel.writeString(parcelable!!.textColor);
        parcel.writeString(parcelable!!.title);
        // The enum is written last; read supplies PromoType to readEnum because only the value is
        // passed here.
        Serializer.writeEnum(parcel, parcelable!!.type);
    }

    /**
     * Overwrites every property of the given object from the parcel, in the order write produced
     * them.
     */
    override fun read(parcelable: Any?, parcel: Parcel) {
        parcelable as PromoInfo?
        parcelable!!.clickAudit = Serializer.readStringArray(parcel);
        parcelable!!.clientAction = Serializer.read(parcel, ClientActionObjectInfo::class.java);
        parcelable!!.collection = Serializer.read(parcel, CollectionObjectInfo::class.java);
        parcelable!!.compilation = Serializer.read(parcel, CompilationObjectInfo::class.java);
        parcelable!!.content = Serializer.read(parcel, VideoObjectInfo::class.java);
        parcelable!!.description = parcel.readString();
        parcelable!!.id = parcel.readInt();
        parcelable!!.images = Serializer.readArray(parcel, PromoImage::class.java);
        parcelable!!.isHiddenTitle = parcel.readBoolean();
        parcelable!!.link = parcel.readString();
        parcelable!!.mainAction = Serializer.read(parcel, PromoMainAction::class.java);
        parcelable!!.objectId = parcel.readInt();
        parcelable!!.position = parcel.readInt();
        parcelable!!.promoId = parcel.readInt();
        parcelable!!.pxAudit = Serializer.readStringArray(parcel);
        parcelable!!.season = Serializer.read(parcel, SeasonObjectInfo::class.java);
        parcelable!!.sportBroadcast = Serializer.read(parcel, SportBroadcastObjectInfo::class.java);
        parcelable!!.synopsis = parcel.readString();
        parcelable!!.textColor = parcel.readString();
        parcelable!!.title = parcel.readString();
        // type is the final slot, so any property added to write after the enum must also be read
        // after this line.
        parcelable!!.type = Serializer.readEnum(parcel, PromoType::class.java);
    }

    /**
     * Handles one JSON field. fieldName selects the property. Strings come from the parser's
     * current value, ints and booleans go through tryParseInteger and tryParseBoolean, and nested
     * objects and arrays are read via parser and node with their class. The type enum is looked up
     * from the token's string.
     */
    override fun read(fieldName: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        obj as PromoInfo?
        when(fieldName){
            "click_audit" -> {obj!!.clickAudit = JacksonJsoner.readArray(parser, node, String::class.java); return true;}
            "client_action" -> {obj!!.clientAction = JacksonJsoner.readObject(parser, node, ClientActionObjectInfo::class.java); return true;}
            "collection" -> {obj!!.collection = JacksonJsoner.readObject(parser, node, CollectionObjectInfo::class.java); return true;}
            "compilation" -> {obj!!.compilation = JacksonJsoner.readObject(parser, node, CompilationObjectInfo::class.java); return true;}
            "content" -> {obj!!.content = JacksonJsoner.readObject(parser, node, VideoObjectInfo::class.java); return true;}
            "description" -> {obj!!.description = parser!!.getValueAsString(); return true;}
            "id" -> {obj!!.id = JacksonJsoner.tryParseInteger(parser); return true;}
            "images" -> {obj!!.images = JacksonJsoner.readArray(parser, node, PromoImage::class.java); return true;}
            "is_hidden_title" -> {obj!!.isHiddenTitle = JacksonJsoner.tryParseBoolean(parser); return true;}
            "link" -> {obj!!.link = parser!!.getValueAsString(); return true;}
            "main_action" -> {obj!!.mainAction = JacksonJsoner.readObject(parser, node, PromoMainAction::class.java); return true;}
            "object_id" -> {obj!!.objectId = JacksonJsoner.tryParseInteger(parser); return true;}
            "position" -> {obj!!.position = JacksonJsoner.tryParseInteger(parser); return true;}
            "promo_id" -> {obj!!.promoId = JacksonJsoner.tryParseInteger(parser); return true;}
            "px_audit" -> {obj!!.pxAudit = JacksonJsoner.readArray(parser, node, String::class.java); return true;}
            "season" -> {obj!!.season = JacksonJsoner.readObject(parser, node, SeasonObjectInfo::class.java); return true;}
            "sport_broadcast" -> {obj!!.sportBroadcast = JacksonJsoner.readObject(parser, node, SportBroadcastObjectInfo::class.java); return true;}
            "synopsis" -> {obj!!.synopsis = parser!!.getValueAsString(); return true;}
            "text_color" -> {obj!!.textColor = parser!!.getValueAsString(); return true;}
            "title" -> {obj!!.title = parser!!.getValueAsString(); return true;}
            "type" -> {obj!!.type = JacksonJsoner.readEnum(PromoType::class.java, parser!!.getValueAsString()); return true;}}
        // Reached only when no branch matched, including a null fieldName. The object is then left
        // unchanged and false tells the caller the key was not handled. Because !! runs only
        // inside a matched branch, a null obj with an unknown key also returns false instead of
        // throwing.
        return false;
    }

    /**
     * Builds a new PromoInfo rather than modifying the input. Arrays and nested objects are passed
     * through Copier with their class, while strings, ints, booleans and the enum are assigned
     * directly, so the result holds the same String and enum instances as the input.
     */
    override fun clone(input: Any?): PromoInfo {
        input as PromoInfo?
        val result = PromoInfo()
        // Both string arrays and the images array use Copier.cloneArray with their element class.
        result.clickAudit = Copier.cloneArray(input!!.clickAudit, String::class.java);
        result.clientAction = Copier.cloneObject(ClientActionObjectInfo::class.java, input!!.clientAction);
        result.collection = Copier.cloneObject(CollectionObjectInfo::class.java, input!!.collection);
        result.compilation = Copier.cloneObject(CompilationObjectInfo::class.java, input!!.compilation);
        result.content = Copier.cloneObject(VideoObjectInfo::class.java, input!!.content);
        result.description = input!!.description;
        result.id = input!!.id;
        result.images = Copier.cloneArray(input!!.images, PromoImage::class.java);
        result.isHiddenTitle = input!!.isHiddenTitle;
        result.link = input!!.link;
        result.mainAction = Copier.cloneObject(PromoMainAction::class.java, input!!.mainAction);
        result.objectId = input!!.objectId;
        result.position = input!!.position;
        result.promoId = input!!.promoId;
        result.pxAudit = Copier.cloneArray(input!!.pxAudit, String::class.java);
        result.season = Copier.cloneObject(SeasonObjectInfo::class.java, input!!.season);
        result.sportBroadcast = Copier.cloneObject(SportBroadcastObjectInfo::class.java, input!!.sportBroadcast);
        result.synopsis = input!!.synopsis;
        result.textColor = input!!.textColor;
        result.title = input!!.title;
        // Enum constants are single instances, so assigning type is all the copy needs.
        result.type = input!!.type;
        return result;
    }

    /**
     * Compares properties in order and stops at the first difference. The three arrays use
     * Arrays.equals, so two distinct arrays with equal elements in the same order count as equal.
     * All other properties use Objects.equals, which treats two nulls as equal and boxes the ints
     * and booleans before comparing.
     */
    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        v1 as PromoInfo?
        v2 as PromoInfo?
        return Arrays.equals(v1!!.clickAudit, v2!!.clickAudit) &&
                Objects.equals(v1!!.clientAction, v2!!.clientAction) &&
                Objects.equals(v1!!.collection, v2!!.collection) &&
                Objects.equals(v1!!.compilation, v2!!.compilation) &&
                Objects.equals(v1!!.content, v2!!.content) &&
                Objects.equals(v1!!.description, v2!!.description) &&
                Objects.equals(v1!!.id, v2!!.id) &&
                Arrays.equals(v1!!.images, v2!!.images) &&
                Objects.equals(v1!!.isHiddenTitle, v2!!.isHiddenTitle) &&
                Objects.equals(v1!!.link, v2!!.link) &&
                Objects.equals(v1!!.mainAction, v2!!.mainAction) &&
                Objects.equals(v1!!.objectId, v2!!.objectId) &&
                Objects.equals(v1!!.position, v2!!.position) &&
                Objects.equals(v1!!.promoId, v2!!.promoId) &&
                Arrays.equals(v1!!.pxAudit, v2!!.pxAudit) &&
                Objects.equals(v1!!.season, v2!!.season) &&
                Objects.equals(v1!!.sportBroadcast, v2!!.sportBroadcast) &&
                Objects.equals(v1!!.synopsis, v2!!.synopsis) &&
                Objects.equals(v1!!.textColor, v2!!.textColor) &&
                Objects.equals(v1!!.title, v2!!.title) &&
                Objects.equals(v1!!.type, v2!!.type);
    }

    /**
     * Combines the same properties as equals with the multiply-by-31 scheme. Each step overwrites
     * result with 31 times itself plus the next term, and Int overflow wraps silently.
     * Arrays.hashCode pairs with Arrays.equals so that objects equal under equals hash alike.
     * Worked example: starting from 1, a first term of 0 gives 31, and a second term of 7 then
     * gives 31*31+7 = 968.
     */
    override fun hashCode(value: BaseValue?): Int {
        value as PromoInfo?
        var result = 1
        // A null array contributes 0 here, as Arrays.hashCode returns 0 for null.
        result = 31 * result + Arrays.hashCode(value!!.clickAudit)
        result = 31 * result + Objects.hashCode(value!!.clientAction)
        result = 31 * result + Objects.hashCode(value!!.collection)
        result = 31 * result + Objects.hashCode(value!!.compilation)
        result = 31 * result + Objects.hashCode(value!!.content)
        result = 31 * result + Objects.hashCode(value!!.description)
        // Objects.hashCode boxes the Int, so this term equals the id value itself.
        result = 31 * result + Objects.hashCode(value!!.id)
        result = 31 * result + Arrays.hashCode(value!!.images)
        // A boxed Boolean contributes 1231 for true and 1237 for false.
        result = 31 * result + Objects.hashCode(value!!.isHiddenTitle)
        result = 31 * result + Objects.hashCode(value!!.link)
        result = 31 * result + Objects.hashCode(value!!.mainAction)
        result = 31 * result + Objects.hashCode(value!!.objectId)
        result = 31 * result + Objects.hashCode(value!!.position)
        result = 31 * result + Objects.hashCode(value!!.promoId)
        result = 31 * result + Arrays.hashCode(value!!.pxAudit)
        result = 31 * result + Objects.hashCode(value!!.season)
        result = 31 * result + Objects.hashCode(value!!.sportBroadcast)
        result = 31 * result + Objects.hashCode(value!!.synopsis)
        result = 31 * result + Objects.hashCode(value!!.textColor)
        result = 31 * result + Objects.hashCode(value!!.title)
        result = 31 * result + Objects.hashCode(value!!.type)
        // The order of the terms matters: reordering them changes the result even for the same
        // property values.
        return result;
    }
}
