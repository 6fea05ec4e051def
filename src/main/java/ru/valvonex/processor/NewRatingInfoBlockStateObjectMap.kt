/*
 * Maps NewRatingInfoBlockState for the ru.valvonex.mapping framework, covering creation, copying,
 * equality, hashing, JSON field reading, and Parcel writing and reading for its ten fields. The
 * two arrays, attributeItems and ratingChartItems, go through Copier, JacksonJsoner.readArray and
 * Serializer with their element class, and they are compared and hashed by content. The strings,
 * flags and index are handled directly, with the strings compared through Objects.equals. write
 * and read(obj, parcel) share one positional order.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.newcontentcard.attribute.AttributeItemState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.RatingChartItemState

class NewRatingInfoBlockStateObjectMap : ObjectMap<NewRatingInfoBlockState> {
    override fun create(): NewRatingInfoBlockState = NewRatingInfoBlockState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<NewRatingInfoBlockState>(length)

    override fun getCurrentVersion() = -439480465

    override fun getFieldsParameter(): String? = null

    /**
     * Only the two arrays pass through Copier. The other eight fields are assigned directly, so
     * the target refers to the same strings as the source.
     */
    override fun clone(source: Any): NewRatingInfoBlockState {
        source as NewRatingInfoBlockState
        val target = NewRatingInfoBlockState()
        target.attributeItems = Copier.cloneArray(source.attributeItems, AttributeItemState::class.java) as Array<AttributeItemState>
        target.index = source.index
        target.isLoading = source.isLoading
        target.isVisible = source.isVisible
        target.ratingButtonTitle = source.ratingButtonTitle
        target.ratingChartItems = Copier.cloneArray(source.ratingChartItems, RatingChartItemState::class.java) as Array<RatingChartItemState>
        target.ratingExtra = source.ratingExtra
        target.ratingIsAccent = source.ratingIsAccent
        target.ratingTextBlockTitle = source.ratingTextBlockTitle
        target.ratingValue = source.ratingValue
        return target
    }

    /**
     * Arrays.equals compares the arrays element by element with each element's equals, so the
     * result depends on how AttributeItemState and RatingChartItemState define equality.
     * Objects.equals on the strings returns true when both sides are null.
     */
    override fun equals(obj: BaseValue, obj2: Any): Boolean {
        obj as NewRatingInfoBlockState
        val left = obj
        val right = obj2 as NewRatingInfoBlockState
        return (java.util.Arrays.equals(left.attributeItems, right.attributeItems)
                && left.index == right.index
                && left.isLoading == right.isLoading
                && left.isVisible == right.isVisible
                && java.util.Objects.equals(left.ratingButtonTitle, right.ratingButtonTitle)
                && java.util.Arrays.equals(left.ratingChartItems, right.ratingChartItems)
                && java.util.Objects.equals(left.ratingExtra, right.ratingExtra)
                && left.ratingIsAccent == right.ratingIsAccent
                && java.util.Objects.equals(left.ratingTextBlockTitle, right.ratingTextBlockTitle)
                && java.util.Objects.equals(left.ratingValue, right.ratingValue))
    }

    /**
     * Mirrors equals field for field. Arrays.hashCode gives 1 for an empty array and 0 for a null
     * one. After the first step, an empty attributeItems therefore gives 31 * 1 + 1 = 32, and a
     * null one gives 31.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as NewRatingInfoBlockState
        var result = 1
        result = 31 * result + java.util.Arrays.hashCode(obj.attributeItems)
        result = 31 * result + obj.index.hashCode()
        result = 31 * result + obj.isLoading.hashCode()
        result = 31 * result + obj.isVisible.hashCode()
        result = 31 * result + java.util.Objects.hashCode(obj.ratingButtonTitle)
        result = 31 * result + java.util.Arrays.hashCode(obj.ratingChartItems)
        result = 31 * result + java.util.Objects.hashCode(obj.ratingExtra)
        result = 31 * result + obj.ratingIsAccent.hashCode()
        result = 31 * result + java.util.Objects.hashCode(obj.ratingTextBlockTitle)
        return (31 * result + java.util.Objects.hashCode(obj.ratingValue))
    }

    /**
     * Checks names in a different order from the field list: arrays first, then flags and index,
     * then strings. This order only affects how many comparisons a name takes. Any unlisted name
     * reaches return false, and flag holds only the result of the first test.
     */
    override fun read(fieldName: String, obj: Any, jp: JsonParser, jsonObject: JsonNode): Boolean {
        obj as NewRatingInfoBlockState
        val flag = "attributeItems" != fieldName
        if (flag) {
            if ("ratingChartItems" != fieldName) {
                if ("isLoading" != fieldName) {
                    if ("ratingIsAccent" != fieldName) {
                        if ("isVisible" != fieldName) {
                            if ("index" != fieldName) {
                                if ("ratingExtra" != fieldName) {
                                    if ("ratingValue" != fieldName) {
                                        if ("ratingButtonTitle" != fieldName) {
                                            if ("ratingTextBlockTitle" != fieldName) {
                                                return false
                                            }
                                            obj.ratingTextBlockTitle = jp.valueAsString
                                            return true
                                        }
                                        obj.ratingButtonTitle = jp.valueAsString
                                        return true
                                    }
                                    obj.ratingValue = jp.valueAsString
                                    return true
                                }
                                obj.ratingExtra = jp.valueAsString
                                return true
                            }
                            obj.index = JacksonJsoner.tryParseInteger(jp)
                            return true
                        }
                        obj.isVisible = JacksonJsoner.tryParseBoolean(jp)
                        return true
                    }
                    obj.ratingIsAccent = JacksonJsoner.tryParseBoolean(jp)
                    return true
                }
                obj.isLoading = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            // Casts the array from readArray to the element array type under the file's
            // unchecked-cast suppression. attributeItems below is read the same way.
            obj.ratingChartItems = JacksonJsoner.readArray(jp, jsonObject, RatingChartItemState::class.java) as Array<RatingChartItemState>
            return true
        }
        obj.attributeItems = JacksonJsoner.readArray(jp, jsonObject, AttributeItemState::class.java) as Array<AttributeItemState>
        return true
    }

    /**
     * Must stay in step with write: attributeItems, index, isLoading, isVisible,
     * ratingButtonTitle, ratingChartItems, ratingExtra, ratingIsAccent, ratingTextBlockTitle, then
     * ratingValue.
     */
    override fun read(obj: Any, parcel: Parcel) {
        obj as NewRatingInfoBlockState
        obj.attributeItems = Serializer.readArray(parcel, AttributeItemState::class.java) as Array<AttributeItemState>
        obj.index = parcel.readInt()
        obj.isLoading = parcel.readBoolean()
        obj.isVisible = parcel.readBoolean()
        obj.ratingButtonTitle = parcel.readString()
        obj.ratingChartItems = Serializer.readArray(parcel, RatingChartItemState::class.java) as Array<RatingChartItemState>
        obj.ratingExtra = parcel.readString()
        obj.ratingIsAccent = parcel.readBoolean()
        obj.ratingTextBlockTitle = parcel.readString()
        obj.ratingValue = parcel.readString()
    }

    /**
     * Writes the arrays with their element class and the other fields with the typed Parcel calls.
     * A new field must be added here and in read(obj, parcel) at the same position.
     */
    override fun write(obj: Any, parcel: Parcel) {
        obj as NewRatingInfoBlockState
        Serializer.writeArray(parcel, obj.attributeItems, AttributeItemState::class.java)
        parcel.writeInt(obj.index)
        parcel.writeBoolean(obj.isLoading)
        parcel.writeBoolean(obj.isVisible)
        parcel.writeString(obj.ratingButtonTitle)
        Serializer.writeArray(parcel, obj.ratingChartItems, RatingChartItemState::class.java)
        parcel.writeString(obj.ratingExtra)
        parcel.writeBoolean(obj.ratingIsAccent)
        parcel.writeString(obj.ratingTextBlockTitle)
        parcel.writeString(obj.ratingValue)
    }
}
