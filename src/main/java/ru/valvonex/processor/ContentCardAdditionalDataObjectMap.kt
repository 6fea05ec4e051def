/*
 * Provides copy, equality, hashing, parcel and JSON mapping for ContentCardAdditionalData, whose
 * fields mix scalars, a data_type read as an enum, an array of ContentCardLocalization and a
 * nested SimpleImageUrl preview. Nested values are not handled here; they are passed by class to
 * Copier for clones, to Serializer for the parcel and to JacksonJsoner for JSON, so those classes
 * need mappings of their own. read and write share one positional parcel layout.
 * getFieldsParameter returns a fixed list naming the fields and nested subfields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.AdditionalDataType
import ru.valvonex.models.content.ContentCardAdditionalData
import ru.valvonex.models.content.ContentCardLocalization

class ContentCardAdditionalDataObjectMap : ObjectMap<ContentCardAdditionalData> {
    /**
     * localizations and preview are deep-copied through Copier, so the clone shares neither with
     * the source. The id, the flags, the title string and data_type are assigned directly.
     */
    override fun clone(`object`: Any?): Any? {
        val value = `object` as ContentCardAdditionalData
        val result = ContentCardAdditionalData()
        result.additional_data_id = value.additional_data_id
        result.data_type = value.data_type
        result.is_paid = value.is_paid
        result.localizations = Copier.cloneArray(value.localizations, ContentCardLocalization::class.java)
        result.preview = Copier.cloneObject(SimpleImageUrl::class.java, value.preview)
        result.title = value.title
        result.use_for_background = value.use_for_background
        return result
    }

    override fun create(): Any {
        return ContentCardAdditionalData()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardAdditionalData>(length)
    }

    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val entity1 = v1 as ContentCardAdditionalData
        val entity2 = v2 as ContentCardAdditionalData
        // data_type is compared by reference (===), which for enum constants is the same as
        // equality. localizations uses Arrays.equals, which compares element by element with each
        // element's equals and treats two null arrays as equal.
        return (entity1.additional_data_id == entity2.additional_data_id
                && (entity1.data_type === entity2.data_type)
                && entity1.is_paid == entity2.is_paid
                && Arrays.equals(
            entity1.localizations,
            entity2.localizations
        )
                && entity1.preview == entity2.preview
                && entity1.title == entity2.title
                && entity1.use_for_background == entity2.use_for_background)
    }

    override fun getCurrentVersion(): Int {
        return 128736050
    }

    override fun getFieldsParameter(): String? {
        // Entries are separated by commas. A dotted entry is a path into a nested field, and
        // hyphens join sibling leaves at the end of that path, so preview lists five subfields and
        // localizations appears as two paths.
        return "additional_data_id,data_type,is_paid,localizations.duration,title,use_for_background,localizations.localization_type.lang.id-name-title,preview.background_img_type-height-type-url-width"
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val entity = `object` as ContentCardAdditionalData
        var hashCode = 1
        // Each step multiplies by 31 and adds the next field's hash, in the same field order as
        // equals. Arrays.hashCode gives 0 for a null array.
        hashCode = 31 * hashCode + entity.additional_data_id
        hashCode = 31 * hashCode + entity.data_type.hashCode()
        hashCode = 31 * hashCode + if (entity.is_paid) 1231 else 1237
        hashCode = 31 * hashCode + Arrays.hashCode(entity.localizations)
        hashCode = 31 * hashCode + entity.preview.hashCode()
        hashCode = 31 * hashCode + entity.title.hashCode()
        hashCode = 31 * hashCode + if (entity.use_for_background) 1231 else 1237
        return hashCode
    }

    /**
     * Values are consumed in the order write emits them. readEnum and readArray must be given the
     * same classes that writeEnum and writeArray used.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardAdditionalData
        entity.additional_data_id = parcel.readInt()
        entity.data_type = Serializer.readEnum(
            parcel,
            AdditionalDataType::class.java
        )
        entity.is_paid = parcel.readBoolean()
        entity.localizations = Serializer.readArray(
            parcel,
            ContentCardLocalization::class.java
        )
        entity.preview = Serializer.read(parcel, SimpleImageUrl::class.java)
        entity.title = parcel.readString()
        entity.use_for_background = parcel.readBoolean()
    }

    override fun read(
        name: String,
        `object`: Any?,
        parser: JsonParser,
        ctx: JsonNode?
    ): Boolean {
        val entity = `object` as ContentCardAdditionalData
        // Each call sets only the named field from the parser's current value. Unknown names
        // return false and change nothing. How malformed numbers or flags are treated depends on
        // JacksonJsoner's tryParse helpers.
        when (name) {
            "additional_data_id" -> entity.additional_data_id = JacksonJsoner.tryParseInteger(parser)
            "data_type" -> entity.data_type = JacksonJsoner.readEnum(
                AdditionalDataType::class.java, parser.getValueAsString()
            )

            "is_paid" -> entity.is_paid = JacksonJsoner.tryParseBoolean(parser)
            "localizations" -> entity.localizations = JacksonJsoner.readArray(
                parser,
                ctx,
                ContentCardLocalization::class.java
            )

            "preview" -> entity.preview =
                JacksonJsoner.readObject(parser, ctx, SimpleImageUrl::class.java)

            "title" -> entity.title = parser.getValueAsString()
            "use_for_background" -> entity.use_for_background = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * The order must match read(Parcel): id, data_type, is_paid, localizations, preview, title,
     * use_for_background.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardAdditionalData
        parcel.writeInt(entity.additional_data_id)
        Serializer.writeEnum(parcel, entity.data_type)
        parcel.writeBoolean(entity.is_paid)
        Serializer.writeArray(
            parcel,
            entity.localizations,
            ContentCardLocalization::class.java
        )
        Serializer.write(parcel, entity.preview, SimpleImageUrl::class.java)
        parcel.writeString(entity.title)
        parcel.writeBoolean(entity.use_for_background)
    }
}
