/*
 * Describes InfinityPromoData to the mapping framework. It builds empty instances and arrays,
 * copies one object into a new one, compares and hashes two objects over all nineteen fields,
 * moves the fields through a Parcel, and fills them from JSON one key at a time. The Parcel write
 * and read methods visit the fields in the same fixed alphabetical order, clickAudit through type,
 * so a stream from write is read back correctly only while both lists stay aligned. equals and
 * hashCode cover the same fields and compare and hash arrays by content, so objects that equals
 * matches also get the same hash.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.Image
import ru.valvonex.models.papirus.infinity.InfinityCollectionObjectInfo
import ru.valvonex.models.papirus.infinity.InfinityMainAction
import ru.valvonex.models.papirus.infinity.InfinityPromoData
import ru.valvonex.models.promo.PromoObjectInfo

/**
 * Holds no fields, so every method works only on the objects passed in, and one instance can serve
 * any number of them.
 */
class InfinityPromoDataObjectMap : ObjectMap<InfinityPromoData> {
    /**
     * Returns the same fixed constant on every call; nothing in this class computes or checks it.
     */
    override fun getCurrentVersion(): Int {
        return -0x22b3c051
    }

    /**
     * Fills a fresh InfinityPromoData from o, which must be an InfinityPromoData or the cast
     * throws ClassCastException. Strings and the plain Int id are assigned directly. Arrays,
     * nested model objects and the boxed ids are passed to Copier together with their element or
     * object class.
     */
    override fun clone(o: Any): Any {
        val to = InfinityPromoData()
        val from = o as InfinityPromoData
        to.clickAudit = Copier.cloneArray(from.clickAudit, String::class.java) as Array<String>?
        to.collection = Copier.cloneObject(InfinityCollectionObjectInfo::class.java, from.collection) as InfinityCollectionObjectInfo?
        to.compilation = Copier.cloneObject(PromoObjectInfo::class.java, from.compilation) as PromoObjectInfo?
        to.content = Copier.cloneObject(PromoObjectInfo::class.java, from.content) as PromoObjectInfo?
        to.description = from.description
        to.id = from.id
        to.images = Copier.cloneArray(from.images, Image::class.java) as Array<Image>?
        to.mainAction = Copier.cloneObject(InfinityMainAction::class.java, from.mainAction) as InfinityMainAction?
        to.metaForContextMenu = from.metaForContextMenu
        to.metaText = Copier.cloneArray(from.metaText, String::class.java) as Array<String>?
        to.objectId = Copier.cloneObject(Integer::class.java, from.objectId) as Int?
        to.promoId = Copier.cloneObject(Integer::class.java, from.promoId) as Int?
        to.pxAudit = Copier.cloneArray(from.pxAudit, String::class.java) as Array<String>?
        to.shareLink = from.shareLink
        to.shield = Copier.cloneObject(ContentShield::class.java, from.shield) as ContentShield?
        to.synopsis = from.synopsis
        to.textColor = from.textColor
        to.title = from.title
        to.type = from.type
        return to
    }

    override fun create(): InfinityPromoData {
        return InfinityPromoData()
    }

    /**
     * Returns an array of the requested length with every slot null. A negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<InfinityPromoData>(size)
    }

    /**
     * Both arguments are cast to InfinityPromoData, so a value of another type throws instead of
     * returning false. Arrays compare element by element through Arrays.equals, with two null
     * arrays counting as equal. Nested objects compare through Objects.equals, which calls their
     * own equals. The chain stops at the first field that differs.
     */
    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val o1 = value1 as InfinityPromoData
        val o2 = value2 as InfinityPromoData
        return Arrays.equals(o1.clickAudit, o2.clickAudit) && Objects.equals(o1.collection, o2.collection) && Objects.equals(o1.compilation, o2.compilation) && Objects.equals(
            o1.content,
            o2.content
        ) && Objects.equals(o1.description, o2.description) && o1.id == o2.id && Arrays.equals(
            o1.images,
            o2.images
        ) && Objects.equals(o1.mainAction, o2.mainAction) && Objects.equals(
            o1.metaForContextMenu,
            o2.metaForContextMenu
        ) && Arrays.equals(o1.metaText, o2.metaText) && Objects.equals(
            o1.objectId,
            o2.objectId
        ) && Objects.equals(o1.promoId, o2.promoId) && Arrays.equals(
            o1.pxAudit,
            o2.pxAudit
        ) && Objects.equals(o1.shareLink, o2.shareLink) && Objects.equals(
            o1.shield,
            o2.shield
        ) && Objects.equals(o1.synopsis, o2.synopsis) && Objects.equals(
            o1.textColor,
            o2.textColor
        ) && Objects.equals(o1.title, o2.title) && Objects.equals(o1.type, o2.type)
    }

    /**
     * Fills an existing object from the parcel in exactly the order write emits. Swapping two
     * reads, or adding a field on only one side, shifts every later value onto the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val to = o as InfinityPromoData
        to.clickAudit = Serializer.readStringArray(parcel)
        to.collection = Serializer.read(
            parcel,
            InfinityCollectionObjectInfo::class.java
        ) as InfinityCollectionObjectInfo?
        to.compilation = Serializer.read(parcel, PromoObjectInfo::class.java) as PromoObjectInfo?
        to.content = Serializer.read(parcel, PromoObjectInfo::class.java) as PromoObjectInfo?
        to.description = parcel.readString()
        // id is read as a raw int with no null marker, matching the writeInt call in write.
        to.id = parcel.readInt()
        to.images = Serializer.readArray(parcel, Image::class.java) as Array<Image>?
        to.mainAction = Serializer.read(
            parcel,
            InfinityMainAction::class.java
        ) as InfinityMainAction?
        to.metaForContextMenu = parcel.readString()
        to.metaText = Serializer.readStringArray(parcel)
        to.objectId = parcel.readInt()
        to.promoId = parcel.readInt()
        to.pxAudit = Serializer.readStringArray(parcel)
        to.shareLink = parcel.readString()
        to.shield = Serializer.read(parcel, ContentShield::class.java) as ContentShield?
        to.synopsis = parcel.readString()
        to.textColor = parcel.readString()
        to.title = parcel.readString()
        to.type = parcel.readString()
    }

    /**
     * Emits the fields in the order read consumes them. Arrays and nested objects go through
     * Serializer with their class, while strings and ints go straight to the parcel.
     */
    override fun write(o: Any, parcel: Parcel) {
        val from = o as InfinityPromoData
        Serializer.writeStringArray(parcel, from.clickAudit)
        Serializer.write(parcel, from.collection, InfinityCollectionObjectInfo::class.java)
        Serializer.write(parcel, from.compilation, PromoObjectInfo::class.java)
        Serializer.write(parcel, from.content, PromoObjectInfo::class.java)
        parcel.writeString(from.description)
        parcel.writeInt(from.id)
        Serializer.writeArray(parcel, from.images, Image::class.java)
        Serializer.write(parcel, from.mainAction, InfinityMainAction::class.java)
        parcel.writeString(from.metaForContextMenu)
        Serializer.writeStringArray(parcel, from.metaText)
        parcel.writeInt(from.objectId)
        parcel.writeInt(from.promoId)
        Serializer.writeStringArray(parcel, from.pxAudit)
        parcel.writeString(from.shareLink)
        Serializer.write(parcel, from.shield, ContentShield::class.java)
        parcel.writeString(from.synopsis)
        parcel.writeString(from.textColor)
        parcel.writeString(from.title)
        parcel.writeString(from.type)
    }

    /**
     * Starts from 1 and folds in each field as 31 * result + fieldHash, over the same fields and
     * in the same order as equals. For example, two fields hashing to 2 and 3 would give 31 * (31
     * * 1 + 2) + 3 = 1026. Int overflow wraps silently. Arrays use Arrays.hashCode, so the hash
     * follows their contents rather than their identity.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as InfinityPromoData
        var result = 1
        result = 31 * result + Arrays.hashCode(o.clickAudit)
        result = 31 * result + Objects.hashCode(o.collection)
        result = 31 * result + Objects.hashCode(o.compilation)
        result = 31 * result + Objects.hashCode(o.content)
        result = 31 * result + Objects.hashCode(o.description)
        // A primitive Int is added as its own value, which is what Integer.hashCode would return.
        result = 31 * result + o.id
        result = 31 * result + Arrays.hashCode(o.images)
        result = 31 * result + Objects.hashCode(o.mainAction)
        result = 31 * result + Objects.hashCode(o.metaForContextMenu)
        result = 31 * result + Arrays.hashCode(o.metaText)
        result = 31 * result + Objects.hashCode(o.objectId)
        result = 31 * result + Objects.hashCode(o.promoId)
        result = 31 * result + Arrays.hashCode(o.pxAudit)
        result = 31 * result + Objects.hashCode(o.shareLink)
        result = 31 * result + Objects.hashCode(o.shield)
        result = 31 * result + Objects.hashCode(o.synopsis)
        result = 31 * result + Objects.hashCode(o.textColor)
        result = 31 * result + Objects.hashCode(o.title)
        result = 31 * result + Objects.hashCode(o.type)
        return result
    }

    /**
     * Lists, comma-separated, exactly the JSON keys in the key handler below that contain an
     * underscore. camelCase keys such as metaText and one-word keys such as title do not appear.
     */
    override fun getFieldsParameter(): String {
        return "click_audit,main_action,object_id,promo_id,px_audit,share_link,text_color"
    }

    /**
     * Handles one JSON key. Scalars come from the parser's current value, and the array and object
     * helpers also receive node. Returns true after storing a matched key and false for any other
     * key, leaving the object untouched.
     */
    @Suppress("LocalVariableName")
    override fun read(
        _name: String,
        o: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        // Keys match as exact, case-sensitive strings. So click_audit is accepted but clickAudit
        // is not, while metaForContextMenu and metaText are accepted only in camelCase. Jackson's
        // valueAsString yields null for a JSON null, so the string fields can become null here.
        val value = o as InfinityPromoData
        when (_name) {
            "click_audit" -> value.clickAudit =
                JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            "collection" -> value.collection =
                JacksonJsoner.readObject(
                    parser,
                    node,
                    InfinityCollectionObjectInfo::class.java
                ) as InfinityCollectionObjectInfo?
            "compilation" -> value.compilation =
                JacksonJsoner.readObject(
                    parser,
                    node,
                    PromoObjectInfo::class.java
                ) as PromoObjectInfo?
            "content" -> value.content =
                JacksonJsoner.readObject(parser, node, PromoObjectInfo::class.java) as PromoObjectInfo?
            "description" -> value.description = parser.valueAsString
            "id" -> value.id = JacksonJsoner.tryParseInteger(parser)
            "images" -> value.images =
                JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>?
            "main_action" -> value.mainAction =
                JacksonJsoner.readObject(
                    parser,
                    node,
                    InfinityMainAction::class.java
                ) as InfinityMainAction?
            "metaForContextMenu" -> value.metaForContextMenu = parser.valueAsString
            "metaText" -> value.metaText =
                JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            "object_id" -> value.objectId = JacksonJsoner.tryParseInteger(parser)
            "promo_id" -> value.promoId = JacksonJsoner.tryParseInteger(parser)
            "px_audit" -> value.pxAudit =
                JacksonJsoner.readArray(parser, node, String::class.java) as Array<String>?
            "share_link" -> value.shareLink = parser.valueAsString
            "shield" -> value.shield =
                JacksonJsoner.readObject(parser, node, ContentShield::class.java) as ContentShield?
            "synopsis" -> value.synopsis = parser.valueAsString
            "text_color" -> value.textColor = parser.valueAsString
            "title" -> value.title = parser.valueAsString
            "type" -> value.type = parser.valueAsString
            else -> return false
        }
        // Reached only after a branch has matched and assigned its field.
        return true
    }
}
