/*
 * Maps UnsubscribePopupSubscriptionFeatureState, four strings plus a long id, between JSON fields,
 * a Parcel and new instances, with equality and hashing over all five. Every string is interned on
 * both read paths, and null strings pass through as null. The Parcel sequence iconColor, iconName,
 * iconSize, id, title is shared by write and the Parcel read, with the long id placed between the
 * strings, so the two methods have to change together.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState

class UnsubscribePopupSubscriptionFeatureStateObjectMap :
    ObjectMap<UnsubscribePopupSubscriptionFeatureState> {
    override fun create(): UnsubscribePopupSubscriptionFeatureState {
        return UnsubscribePopupSubscriptionFeatureState()
    }

    override fun createArray(count: Int): Array<out Any?> {
        return arrayOfNulls<UnsubscribePopupSubscriptionFeatureState>(count)
    }

    override fun read(
        fieldName: String,
        obj: Any,
        json: JsonParser,
        source: JsonNode?
    ): Boolean {
        obj as UnsubscribePopupSubscriptionFeatureState
        when (fieldName) {
            "iconColor" -> obj.iconColor = json.valueAsString?.intern()
            "iconName" -> obj.iconName = json.valueAsString?.intern()
            "iconSize" -> obj.iconSize = json.valueAsString?.intern()
            "id" -> obj.id = JacksonJsoner.tryParseLong(json)
            "title" -> obj.title = json.valueAsString?.intern()
            else -> return false
        }
        return true
    }

    override fun read(obj: Any, parcel: Parcel) {
        obj as UnsubscribePopupSubscriptionFeatureState
        // Order must mirror write exactly; because four of the five values are strings, swapping
        // two string reads would not fail but would silently exchange their contents.
        obj.iconColor = parcel.readString()?.intern()
        obj.iconName = parcel.readString()?.intern()
        obj.iconSize = parcel.readString()?.intern()
        obj.id = parcel.readLong()
        obj.title = parcel.readString()?.intern()
    }

    override fun write(obj: Any, parcel: Parcel) {
        obj as UnsubscribePopupSubscriptionFeatureState
        parcel.writeString(obj.iconColor)
        parcel.writeString(obj.iconName)
        parcel.writeString(obj.iconSize)
        parcel.writeLong(obj.id)
        parcel.writeString(obj.title)
    }

    override fun clone(source: Any): UnsubscribePopupSubscriptionFeatureState {
        source as UnsubscribePopupSubscriptionFeatureState
        // Strings and the long are assigned directly; strings are immutable, so source and clone
        // sharing them cannot affect each other.
        val obj = create()
        obj.iconColor = source.iconColor
        obj.iconName = source.iconName
        obj.iconSize = source.iconSize
        obj.id = source.id
        obj.title = source.title
        return obj
    }


    override fun equals(value: BaseValue, obj: Any): Boolean {
        val a = value as UnsubscribePopupSubscriptionFeatureState
        val b = obj as UnsubscribePopupSubscriptionFeatureState
        return Objects.deepEquals(a.iconColor, b.iconColor) &&
            Objects.deepEquals(a.iconName, b.iconName) &&
            Objects.deepEquals(a.iconSize, b.iconSize) &&
            Objects.deepEquals(a.id, b.id) &&
            Objects.deepEquals(a.title, b.title)
    }
    override fun hashCode(obj: BaseValue): Int {
        obj as UnsubscribePopupSubscriptionFeatureState
        // Hashes the same five fields equals compares, in the same order, so objects equal under
        // equals hash alike; a null string contributes 0.
        return Objects.hash(
            obj.iconColor,
            obj.iconName,
            obj.iconSize,
            obj.id,
            obj.title
        )
    }

    override fun getCurrentVersion(): Int {
        return -1935376484
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}
