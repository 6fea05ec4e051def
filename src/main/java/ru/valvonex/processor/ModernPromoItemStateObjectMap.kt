/*
 * Converts ModernPromoItemState objects between three forms: an in-memory copy, a positional
 * Parcel stream, and JSON fields read one key at a time. create and createArray supply blank
 * instances and arrays. clone, hashCode and equals all work over the same twenty-two fields. write
 * and read visit those fields in one shared alphabetical order, so a parcel produced by one can be
 * consumed by the other. The JSON read handles a single key per call and reports whether it knew
 * that key. Every method that receives an object casts it to ModernPromoItemState first, so any
 * other type fails with a ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.Image
import ru.valvonex.models.screen.state.ModernPromoItemState

public class ModernPromoItemStateObjectMap : ObjectMap<ModernPromoItemState> {
    override fun getCurrentVersion(): Int = -856407143

    /**
     * Returns an array of the requested length that holds only nulls, typed for
     * ModernPromoItemState; the caller fills the slots.
     */
    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<ModernPromoItemState>(length)

    /**
     * Builds a blank instance with the no-argument constructor, ready to be filled in place by
     * either read method below.
     */
    override fun create(): Any = ModernPromoItemState()

    /**
     * Creates a new instance and copies every field into it. Strings and ints are assigned
     * directly, so the clone shares the same String objects; this is harmless because Strings are
     * immutable. The nullable Integer fields and the Image and SimpleImageUrl objects go through
     * Copier.cloneObject along with their class, so how deep those copies are depends on Copier.
     */
    override fun clone(`object`: Any): Any {
        val object_ = `object` as ModernPromoItemState
        val clone = ModernPromoItemState()
        clone.ageRatingString = object_.ageRatingString // String
        clone.buttonText = object_.buttonText // String
        clone.dateShieldText = object_.dateShieldText // String
        clone.id = object_.id // int
        clone.imageUrl = object_.imageUrl // String
        clone.landImageUrl = object_.landImageUrl // String
        clone.match = Copier.cloneObject(Int::class.javaObjectType, object_.match) // Integer
        clone.matchShieldText = object_.matchShieldText // String
        clone.mobilePoster = Copier.cloneObject(Image::class.java, object_.mobilePoster) // ru.valvonex.models.content.Image
        clone.promoId = Copier.cloneObject(Int::class.javaObjectType, object_.promoId) // Integer
        clone.recomposeKey = object_.recomposeKey // String
        clone.secondShieldText = object_.secondShieldText // String
        clone.shieldStyle = object_.shieldStyle // String
        clone.shieldText = object_.shieldText // String
        clone.simpleTitleImageUrl = Copier.cloneObject(SimpleImageUrl::class.java, object_.simpleTitleImageUrl) // ru.valvonex.models.SimpleImageUrl
        clone.subtitle = object_.subtitle // String
        clone.tabletPoster = Copier.cloneObject(Image::class.java, object_.tabletPoster) // ru.valvonex.models.content.Image
        clone.textColor = object_.textColor // String
        clone.title = object_.title // String
        clone.titleImageUrl = object_.titleImageUrl // String
        clone.type = object_.type // String
        clone.viewType = object_.viewType // int
        return clone
    }

    /**
     * Folds every field into one number with the usual multiply-by-31 scheme, using exactly the
     * fields that equals compares. Objects that equals reports as equal therefore get the same
     * hash, as long as Image and SimpleImageUrl keep their own equals and hashCode consistent.
     * Null strings and null objects add 0, while id and viewType are added as they are. Int
     * overflow simply wraps around, as Kotlin Int arithmetic does.
     */
    override fun hashCode(value: BaseValue): Int {
        val object_ = value as ModernPromoItemState
        var result = 1
        result = 31 * result + if (object_.ageRatingString != null) object_.ageRatingString!!.hashCode() else 0
        result = 31 * result + if (object_.buttonText != null) object_.buttonText!!.hashCode() else 0
        result = 31 * result + if (object_.dateShieldText != null) object_.dateShieldText!!.hashCode() else 0
        result = 31 * result + object_.id
        result = 31 * result + if (object_.imageUrl != null) object_.imageUrl!!.hashCode() else 0
        result = 31 * result + if (object_.landImageUrl != null) object_.landImageUrl!!.hashCode() else 0
        // Objects.hashCode returns 0 for a null Integer, Image or SimpleImageUrl and otherwise
        // that object's own hashCode, which matches the null checks used for the strings.
        result = 31 * result + java.util.Objects.hashCode(object_.match)
        result = 31 * result + if (object_.matchShieldText != null) object_.matchShieldText!!.hashCode() else 0
        result = 31 * result + java.util.Objects.hashCode(object_.mobilePoster)
        result = 31 * result + java.util.Objects.hashCode(object_.promoId)
        result = 31 * result + if (object_.recomposeKey != null) object_.recomposeKey!!.hashCode() else 0
        result = 31 * result + if (object_.secondShieldText != null) object_.secondShieldText!!.hashCode() else 0
        result = 31 * result + if (object_.shieldStyle != null) object_.shieldStyle!!.hashCode() else 0
        result = 31 * result + if (object_.shieldText != null) object_.shieldText!!.hashCode() else 0
        result = 31 * result + java.util.Objects.hashCode(object_.simpleTitleImageUrl)
        result = 31 * result + if (object_.subtitle != null) object_.subtitle!!.hashCode() else 0
        result = 31 * result + java.util.Objects.hashCode(object_.tabletPoster)
        result = 31 * result + if (object_.textColor != null) object_.textColor!!.hashCode() else 0
        result = 31 * result + if (object_.title != null) object_.title!!.hashCode() else 0
        result = 31 * result + if (object_.titleImageUrl != null) object_.titleImageUrl!!.hashCode() else 0
        result = 31 * result + if (object_.type != null) object_.type!!.hashCode() else 0
        result = 31 * result + object_.viewType
        return result
    }

    /**
     * Compares all twenty-two fields. Kotlin's == on the nullable fields treats two nulls as equal
     * and otherwise calls equals, so the Image and SimpleImageUrl fields compare by their own
     * equals rather than by identity. The && chain stops at the first field that differs.
     */
    override fun equals(value: BaseValue, other: Any): Boolean {
        val object_ = value as ModernPromoItemState
        val object2 = other as ModernPromoItemState
        return object_.ageRatingString == object2.ageRatingString &&
                object_.buttonText == object2.buttonText &&
                object_.dateShieldText == object2.dateShieldText &&
                object_.id == object2.id &&
                object_.imageUrl == object2.imageUrl &&
                object_.landImageUrl == object2.landImageUrl &&
                object_.match == object2.match &&
                object_.matchShieldText == object2.matchShieldText &&
        object_.mobilePoster == object2.mobilePoster &&
                object_.promoId == object2.promoId &&
                object_.recomposeKey == object2.recomposeKey &&
                object_.secondShieldText == object2.secondShieldText &&
                object_.shieldStyle == object2.shieldStyle &&
                object_.shieldText == object2.shieldText &&
        object_.simpleTitleImageUrl == object2.simpleTitleImageUrl &&
                object_.subtitle == object2.subtitle &&
        object_.tabletPoster == object2.tabletPoster &&
                object_.textColor == object2.textColor &&
                object_.title == object2.title &&
                object_.titleImageUrl == object2.titleImageUrl &&
                object_.type == object2.type &&
                object_.viewType == object2.viewType
    }

    /**
     * Writes only values, with no keys or counts, in alphabetical order by field name, so the
     * parcel is purely positional. read must consume the values in exactly this order and with the
     * matching call for each field. Adding, removing or reordering a field here without the same
     * change in read shifts every value after it.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val object_ = `object` as ModernPromoItemState
        parcel.writeString(object_.ageRatingString) // String
        parcel.writeString(object_.buttonText) // String
        parcel.writeString(object_.dateShieldText) // String
        parcel.writeInt(object_.id) // int
        parcel.writeString(object_.imageUrl) // String
        parcel.writeString(object_.landImageUrl) // String
        // match and promoId are written as plain ints through writeInt, and read takes them back
        // with readInt at the same position.
        parcel.writeInt(object_.match) // Integer
        parcel.writeString(object_.matchShieldText) // String
        // The nested Image, and the SimpleImageUrl and second Image below, are passed to
        // Serializer.write with their class. read takes each one back with Serializer.read and the
        // same class at the same position.
        Serializer.write<Image>(parcel, object_.mobilePoster, Image::class.java) // ru.valvonex.models.content.Image
        parcel.writeInt(object_.promoId) // Integer
        parcel.writeString(object_.recomposeKey) // String
        parcel.writeString(object_.secondShieldText) // String
        parcel.writeString(object_.shieldStyle) // String
        parcel.writeString(object_.shieldText) // String
        Serializer.write<SimpleImageUrl>(parcel, object_.simpleTitleImageUrl, SimpleImageUrl::class.java) // ru.valvonex.models.SimpleImageUrl
        parcel.writeString(object_.subtitle) // String
        Serializer.write<Image>(parcel, object_.tabletPoster, Image::class.java) // ru.valvonex.models.content.Image
        parcel.writeString(object_.textColor) // String
        parcel.writeString(object_.title) // String
        parcel.writeString(object_.titleImageUrl) // String
        parcel.writeString(object_.type) // String
        parcel.writeInt(object_.viewType) // int
    }

    /**
     * Fills an existing instance, normally one from create, taking the values in exactly the order
     * write produced them.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val object_ = `object` as ModernPromoItemState
        object_.ageRatingString = parcel.readString() // String
        object_.buttonText = parcel.readString() // String
        object_.dateShieldText = parcel.readString() // String
        object_.id = parcel.readInt() // int
        object_.imageUrl = parcel.readString() // String
        object_.landImageUrl = parcel.readString() // String
        object_.match = parcel.readInt() // Integer
        object_.matchShieldText = parcel.readString() // String
        object_.mobilePoster = Serializer.read(parcel, Image::class.java) // ru.valvonex.models.content.Image
        object_.promoId = parcel.readInt() // Integer
        object_.recomposeKey = parcel.readString() // String
        object_.secondShieldText = parcel.readString() // String
        object_.shieldStyle = parcel.readString() // String
        object_.shieldText = parcel.readString() // String
        object_.simpleTitleImageUrl = Serializer.read(parcel, SimpleImageUrl::class.java) // ru.valvonex.models.SimpleImageUrl
        object_.subtitle = parcel.readString() // String
        object_.tabletPoster = Serializer.read(parcel, Image::class.java) // ru.valvonex.models.content.Image
        object_.textColor = parcel.readString() // String
        object_.title = parcel.readString() // String
        object_.titleImageUrl = parcel.readString() // String
        object_.type = parcel.readString() // String
        object_.viewType = parcel.readInt() // int
    }

    override fun getFieldsParameter(): String? = null

    /**
     * Sets at most one field from the current JSON value, chosen by key, and returns true when the
     * key names a field of this type. Plain strings come from valueAsString, so a JSON null leaves
     * the field null. Numbers go through JacksonJsoner.tryParseInteger, and nested objects go
     * through JacksonJsoner.readObject with the parser, the tree and their class. Because each
     * call handles one key, the order of keys in the JSON does not matter.
     */
    @Throws(IOException::class)
    override fun read(key: String, `object`: Any, jp: JsonParser, tree: JsonNode): Boolean {
        val object_ = `object` as ModernPromoItemState
        when (key) {
            "subtitle" -> {
                object_.subtitle = jp.valueAsString // String
                return true
            }
            "secondShieldText" -> {
                object_.secondShieldText = jp.valueAsString // String
                return true
            }
            "textColor" -> {
                object_.textColor = jp.valueAsString // String
                return true
            }
            "imageUrl" -> {
                object_.imageUrl = jp.valueAsString // String
                return true
            }
            "ageRatingString" -> {
                object_.ageRatingString = jp.valueAsString // String
                return true
            }
            "shieldStyle" -> {
                object_.shieldStyle = jp.valueAsString // String
                return true
            }
            "promoId" -> {
                // promoId, id, match and viewType all use the same tryParseInteger call, whether
                // the field is a nullable Integer or a plain int.
                object_.promoId = JacksonJsoner.tryParseInteger(jp) // Integer
                return true
            }
            "id" -> {
                object_.id = JacksonJsoner.tryParseInteger(jp) // int
                return true
            }
            "type" -> {
                object_.type = jp.valueAsString // String
                return true
            }
            "match" -> {
                object_.match = JacksonJsoner.tryParseInteger(jp) // Integer
                return true
            }
            "title" -> {
                object_.title = jp.valueAsString // String
                return true
            }
            "matchShieldText" -> {
                object_.matchShieldText = jp.valueAsString // String
                return true
            }
            "recomposeKey" -> {
                object_.recomposeKey = jp.valueAsString // String
                return true
            }
            "titleImageUrl" -> {
                object_.titleImageUrl = jp.valueAsString // String
                return true
            }
            "buttonText" -> {
                object_.buttonText = jp.valueAsString // String
                return true
            }
            "shieldText" -> {
                object_.shieldText = jp.valueAsString // String
                return true
            }
            "viewType" -> {
                object_.viewType = JacksonJsoner.tryParseInteger(jp) // int
                return true
            }
            "simpleTitleImageUrl" -> {
                // simpleTitleImageUrl, mobilePoster and tabletPoster are the only keys that pass
                // the tree as well as the parser.
                object_.simpleTitleImageUrl = JacksonJsoner.readObject(jp, tree, SimpleImageUrl::class.java) // ru.valvonex.models.SimpleImageUrl
                return true
            }
            "landImageUrl" -> {
                object_.landImageUrl = jp.valueAsString // String
                return true
            }
            "mobilePoster" -> {
                object_.mobilePoster = JacksonJsoner.readObject(jp, tree, Image::class.java) // ru.valvonex.models.content.Image
                return true
            }
            "tabletPoster" -> {
                object_.tabletPoster = JacksonJsoner.readObject(jp, tree, Image::class.java) // ru.valvonex.models.content.Image
                return true
            }
            "dateShieldText" -> {
                object_.dateShieldText = jp.valueAsString // String
                return true
            }
        }
        // Reached for any key not listed above, including one that differs only in letter case,
        // since when matches strings exactly; the object is left unchanged.
        return false
    }
}
