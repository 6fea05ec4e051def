/*
 * Maps LongClickContentScreenState, which holds a CollectionItemState content object, five
 * booleans, a poster type, an int rating and view properties. It reuses the PosterType enum
 * declared in LongClickContentScreenInitData. Every method handles the nine fields in the same
 * alphabetical order. Clone passes content and viewProperties through Copier with their class and
 * assigns the rest directly. The parcel format shared by write and read(value, parcel) is
 * positional. The JSON reader matches field names and returns false for unknown ones.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.models.screen.state.LongClickContentScreenState

@StabilityInferred(parameters = 0)
class LongClickContentScreenStateObjectMap : ObjectMap<LongClickContentScreenState> {
    override fun getCurrentVersion() = -445910613

    override fun getFieldsParameter() = null

    override fun create() = LongClickContentScreenState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LongClickContentScreenState>(length)

    override fun clone(value: Any): LongClickContentScreenState {
        value as LongClickContentScreenState
        val cloneValue = LongClickContentScreenState()
        // content is a CollectionItemState, not the LightContent used by the init-data map, so
        // both the Copier call and the Serializer calls name CollectionItemState.
        cloneValue.content = Copier.cloneObject(CollectionItemState::class.java, value.content)
        cloneValue.isFromQueue = value.isFromQueue
        cloneValue.isFromUnfinished = value.isFromUnfinished
        cloneValue.isInBadAdvice = value.isInBadAdvice
        cloneValue.isInFavourite = value.isInFavourite
        cloneValue.isLoading = value.isLoading
        // The enum value is assigned directly, like the booleans and rateValue.
        cloneValue.posterType = value.posterType
        cloneValue.rateValue = value.rateValue
        cloneValue.viewProperties = Copier.cloneObject(ViewProperties::class.java, value.viewProperties)
        return cloneValue
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as LongClickContentScreenState
        other as LongClickContentScreenState
        // Booleans and rateValue compare with ==, while the object and enum fields use
        // Objects.equals, so null matches null.
        return Objects.equals(value.content, other.content) && value.isFromQueue == other.isFromQueue && value.isFromUnfinished == other.isFromUnfinished && value.isInBadAdvice == other.isInBadAdvice && value.isInFavourite == other.isInFavourite && value.isLoading == other.isLoading && Objects.equals(value.posterType, other.posterType) && value.rateValue == other.rateValue && Objects.equals(value.viewProperties, other.viewProperties)
    }

    override fun hashCode(value: BaseValue): Int {
        value as LongClickContentScreenState
        var h = 1
        h = h * 31 + Objects.hashCode(value.content)
        // true adds 1231 and false adds 1237 after multiplying by 31. With isFromQueue true and
        // content null: 1*31+0 = 31, then 31*31+1231 = 2192.
        h = h * 31 + if (value.isFromQueue) 1231 else 1237
        h = h * 31 + if (value.isFromUnfinished) 1231 else 1237
        h = h * 31 + if (value.isInBadAdvice) 1231 else 1237
        h = h * 31 + if (value.isInFavourite) 1231 else 1237
        h = h * 31 + if (value.isLoading) 1231 else 1237
        h = h * 31 + Objects.hashCode(value.posterType)
        // rateValue is added as a plain int, and Int overflow wraps around.
        h = h * 31 + value.rateValue
        h = h * 31 + Objects.hashCode(value.viewProperties)
        return h
    }

    override fun write(value: Any, parcel: Parcel) {
        value as LongClickContentScreenState
        // Layout order: content, the five flags, posterType, rateValue, viewProperties. read below
        // must take them in exactly this sequence.
        Serializer.write(parcel, value.content, CollectionItemState::class.java)
        parcel.writeBoolean(value.isFromQueue)
        parcel.writeBoolean(value.isFromUnfinished)
        parcel.writeBoolean(value.isInBadAdvice)
        parcel.writeBoolean(value.isInFavourite)
        parcel.writeBoolean(value.isLoading)
        // writeEnum pairs with readEnum in read, which needs the PosterType class from
        // LongClickContentScreenInitData.
        Serializer.writeEnum(parcel, value.posterType)
        parcel.writeInt(value.rateValue)
        Serializer.write(parcel, value.viewProperties, ViewProperties::class.java)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as LongClickContentScreenState
        value.content = Serializer.read(parcel, CollectionItemState::class.java)
        value.isFromQueue = parcel.readBoolean()
        value.isFromUnfinished = parcel.readBoolean()
        value.isInBadAdvice = parcel.readBoolean()
        value.isInFavourite = parcel.readBoolean()
        value.isLoading = parcel.readBoolean()
        // This is the same enum class the init-data map reads, so both objects carry PosterType
        // values of one type.
        value.posterType = Serializer.readEnum(parcel, LongClickContentScreenInitData.PosterType::class.java)
        value.rateValue = parcel.readInt()
        value.viewProperties = Serializer.read(parcel, ViewProperties::class.java)
    }

    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as LongClickContentScreenState
        when (fieldName) {
            "content" -> `object`.content = JacksonJsoner.readObject<CollectionItemState?>(parser, node, CollectionItemState::class.java)
            "isFromQueue" -> `object`.isFromQueue = JacksonJsoner.tryParseBoolean(parser)
            "isFromUnfinished" -> `object`.isFromUnfinished = JacksonJsoner.tryParseBoolean(parser)
            "isInBadAdvice" -> `object`.isInBadAdvice = JacksonJsoner.tryParseBoolean(parser)
            "isInFavourite" -> `object`.isInFavourite = JacksonJsoner.tryParseBoolean(parser)
            "isLoading" -> `object`.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "posterType" -> `object`.posterType = JacksonJsoner.readEnum<LongClickContentScreenInitData.PosterType?>(LongClickContentScreenInitData.PosterType::class.java as Class<LongClickContentScreenInitData.PosterType?>, parser.valueAsString)
            "rateValue" -> `object`.rateValue = JacksonJsoner.tryParseInteger(parser)
            "viewProperties" -> `object`.viewProperties = JacksonJsoner.readObject<ViewProperties?>(parser, node, ViewProperties::class.java)
            else -> return false
        }
        return true
    }
}
