/*
 * Maps LongClickContentScreenInitData, a record of fourteen fields that mixes ints, booleans,
 * strings, a PosterType enum, three nested objects and a RocketParent array. Every method visits
 * the fields in the same alphabetical order, from compilationId to viewProperties. In clone, the
 * nested objects and the array go through Copier with their class. Ints, booleans, strings and the
 * enum are assigned directly. For the parcel, write and read(value, parcel) form a positional
 * format. Each nested value goes through the Serializer call for its kind (write/read,
 * writeEnum/readEnum, writeArray/readArray) with the same class on both sides. The JSON reader
 * picks a JacksonJsoner helper by field type and returns false for unknown names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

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
import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData

@StabilityInferred(parameters = 0)
class LongClickContentScreenInitDataObjectMap : ObjectMap<LongClickContentScreenInitData> {
    override fun getCurrentVersion() = -61554168

    override fun getFieldsParameter() = null

    override fun create() = LongClickContentScreenInitData()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LongClickContentScreenInitData>(length)

    override fun clone(value: Any): LongClickContentScreenInitData {
        value as LongClickContentScreenInitData
        val cloneValue = LongClickContentScreenInitData()
        cloneValue.compilationId = value.compilationId
        // Nested objects are handed to Copier.cloneObject with their class instead of being
        // assigned, unlike the plain, string and enum fields.
        cloneValue.content = Copier.cloneObject(LightContent::class.java, value.content)
        cloneValue.dateBadge = value.dateBadge
        cloneValue.hideNavigation = value.hideNavigation
        cloneValue.isFromUnfinished = value.isFromUnfinished
        cloneValue.isInBadAdvice = value.isInBadAdvice
        cloneValue.isInFavourite = value.isInFavourite
        cloneValue.isPopup = value.isPopup
        cloneValue.posterType = value.posterType
        cloneValue.progress = value.progress
        // The argument order is the reverse of cloneObject: here the array comes first and the
        // element class second.
        cloneValue.rocketParents = Copier.cloneArray(value.rocketParents, RocketParent::class.java)
        cloneValue.subtitle = value.subtitle
        cloneValue.textBadge = Copier.cloneObject(TextBadge::class.java, value.textBadge)
        cloneValue.viewProperties = Copier.cloneObject(ViewProperties::class.java, value.viewProperties)
        return cloneValue
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as LongClickContentScreenInitData
        other as LongClickContentScreenInitData
        // rocketParents uses Arrays.equals, which compares length and each element with equals.
        // Objects.equals on two arrays would only be true for the same array instance.
        return value.compilationId == other.compilationId && Objects.equals(value.content, other.content) && Objects.equals(value.dateBadge, other.dateBadge) && value.hideNavigation == other.hideNavigation && value.isFromUnfinished == other.isFromUnfinished && value.isInBadAdvice == other.isInBadAdvice && value.isInFavourite == other.isInFavourite && value.isPopup == other.isPopup && Objects.equals(value.posterType, other.posterType) && value.progress == other.progress && Arrays.equals(value.rocketParents, other.rocketParents) && Objects.equals(value.subtitle, other.subtitle) && Objects.equals(value.textBadge, other.textBadge) && Objects.equals(value.viewProperties, other.viewProperties)
    }

    override fun hashCode(value: BaseValue): Int {
        value as LongClickContentScreenInitData
        var h = 1
        // Int fields are added as-is. With compilationId 5 this step gives 1*31+5 = 36, and Int
        // overflow simply wraps.
        h = h * 31 + value.compilationId
        h = h * 31 + Objects.hashCode(value.content)
        h = h * 31 + Objects.hashCode(value.dateBadge)
        // Booleans contribute 1231 for true or 1237 for false, matching
        // java.lang.Boolean.hashCode.
        h = h * 31 + if (value.hideNavigation) 1231 else 1237
        h = h * 31 + if (value.isFromUnfinished) 1231 else 1237
        h = h * 31 + if (value.isInBadAdvice) 1231 else 1237
        h = h * 31 + if (value.isInFavourite) 1231 else 1237
        h = h * 31 + if (value.isPopup) 1231 else 1237
        h = h * 31 + Objects.hashCode(value.posterType)
        h = h * 31 + value.progress
        // Arrays.hashCode goes with Arrays.equals in equals, so equal-content arrays hash the
        // same. A null array contributes 0.
        h = h * 31 + Arrays.hashCode(value.rocketParents)
        h = h * 31 + Objects.hashCode(value.subtitle)
        h = h * 31 + Objects.hashCode(value.textBadge)
        h = h * 31 + Objects.hashCode(value.viewProperties)
        return h
    }

    override fun write(value: Any, parcel: Parcel) {
        value as LongClickContentScreenInitData
        // This sequence is the parcel layout, and read must consume it in the same order. A new
        // field has to go into the same position in both methods.
        parcel.writeInt(value.compilationId)
        // Nested objects pass their class to Serializer.write, and read passes the same class to
        // Serializer.read.
        Serializer.write(parcel, value.content, LightContent::class.java)
        parcel.writeString(value.dateBadge)
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isFromUnfinished)
        parcel.writeBoolean(value.isInBadAdvice)
        parcel.writeBoolean(value.isInFavourite)
        parcel.writeBoolean(value.isPopup)
        // The enum is written through Serializer.writeEnum and read back with readEnum using
        // LongClickContentScreenInitData.PosterType.
        Serializer.writeEnum(parcel, value.posterType)
        parcel.writeInt(value.progress)
        // The array goes through Serializer.writeArray with the element class, and read mirrors it
        // with Serializer.readArray and RocketParent.
        Serializer.writeArray(parcel, value.rocketParents, RocketParent::class.java)
        parcel.writeString(value.subtitle)
        Serializer.write(parcel, value.textBadge, TextBadge::class.java)
        Serializer.write(parcel, value.viewProperties, ViewProperties::class.java)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as LongClickContentScreenInitData
        // Mirrors write step for step. Reading a field out of order would shift every later value.
        value.compilationId = parcel.readInt()
        value.content = Serializer.read(parcel, LightContent::class.java)
        value.dateBadge = parcel.readString()
        value.hideNavigation = parcel.readBoolean()
        value.isFromUnfinished = parcel.readBoolean()
        value.isInBadAdvice = parcel.readBoolean()
        value.isInFavourite = parcel.readBoolean()
        value.isPopup = parcel.readBoolean()
        value.posterType = Serializer.readEnum(parcel, LongClickContentScreenInitData.PosterType::class.java)
        value.progress = parcel.readInt()
        value.rocketParents = Serializer.readArray(parcel, RocketParent::class.java)
        value.subtitle = parcel.readString()
        value.textBadge = Serializer.read(parcel, TextBadge::class.java)
        value.viewProperties = Serializer.read(parcel, ViewProperties::class.java)
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as LongClickContentScreenInitData
        when (fieldName) {
            "compilationId" -> `object`.compilationId = JacksonJsoner.tryParseInteger(parser)
            "content" -> `object`.content = JacksonJsoner.readObject<LightContent?>(parser, node, LightContent::class.java)
            "dateBadge" -> `object`.dateBadge = parser.valueAsString
            "hideNavigation" -> `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isFromUnfinished" -> `object`.isFromUnfinished = JacksonJsoner.tryParseBoolean(parser)
            "isInBadAdvice" -> `object`.isInBadAdvice = JacksonJsoner.tryParseBoolean(parser)
            "isInFavourite" -> `object`.isInFavourite = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "posterType" -> `object`.posterType = JacksonJsoner.readEnum<LongClickContentScreenInitData.PosterType?>(LongClickContentScreenInitData.PosterType::class.java as Class<LongClickContentScreenInitData.PosterType?>, parser.valueAsString)
            "progress" -> `object`.progress = JacksonJsoner.tryParseInteger(parser)
            "rocketParents" -> `object`.rocketParents = JacksonJsoner.readArray<RocketParent?>(parser, node, RocketParent::class.java as Class<RocketParent?>)
            "subtitle" -> `object`.subtitle = parser.valueAsString
            "textBadge" -> `object`.textBadge = JacksonJsoner.readObject<TextBadge?>(parser, node, TextBadge::class.java)
            "viewProperties" -> `object`.viewProperties = JacksonJsoner.readObject<ViewProperties?>(parser, node, ViewProperties::class.java)
            else -> return false
        }
        return true
    }
}
