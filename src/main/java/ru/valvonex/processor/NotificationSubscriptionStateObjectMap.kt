/*
 * Maps NotificationSubscriptionState, an entry with an id, a title, a description and an array of
 * NotificationChannelState children, through Parcel streams, per-field JSON parsing, equality,
 * hashing and cloning. The children array is passed to Serializer, Copier and JacksonJsoner with
 * NotificationChannelState as the element class. id, description and title are handled directly.
 * write and the Parcel read keep the order children, description, id, title, so the array comes
 * first in the stream.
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
import ru.valvonex.models.screen.state.notificationsettings.NotificationChannelState
import ru.valvonex.models.screen.state.notificationsettings.NotificationSubscriptionState

class NotificationSubscriptionStateObjectMap : ObjectMap<NotificationSubscriptionState> {
    override fun create(): Any {
        return NotificationSubscriptionState()
    }

    override fun read(instance: Any, parcel: Parcel) {
        val obj = instance as NotificationSubscriptionState
        // The cast to Array<NotificationChannelState> is checked against the runtime array class,
        // so readArray must return an array of that element type or this line throws
        // ClassCastException.
        obj.children = Serializer.readArray(parcel, NotificationChannelState::class.java) as Array<NotificationChannelState>
        obj.description = parcel.readString()
        obj.id = parcel.readLong()
        obj.title = parcel.readString()
    }

    override fun write(instance: Any, parcel: Parcel) {
        val obj = instance as NotificationSubscriptionState
        Serializer.writeArray(parcel, obj.children, NotificationChannelState::class.java)
        parcel.writeString(obj.description)
        parcel.writeLong(obj.id)
        parcel.writeString(obj.title)
    }

    override fun getCurrentVersion(): Int {
        return CURRENT_VERSION
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        val obj = value as NotificationSubscriptionState
        val parcelable = other as NotificationSubscriptionState
        // Arrays.equals matches children element by element, and two null arrays count as equal.
        return (Arrays.equals(obj.children, parcelable.children)
                && obj.description == parcelable.description
                && obj.id == parcelable.id
                && obj.title == parcelable.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NotificationSubscriptionState
        // The seed is 31 + Arrays.hashCode(children), where a null array gives 0; id later adds
        // only its low 32 bits, so ids 1 and 4294967297 contribute the same amount.
        var result = 31 + Arrays.hashCode(obj.children)
        result = 31 * result + obj.description.hashCode()
        result = 31 * result + (obj.id?.toInt() ?: 0)
        result = 31 * result + obj.title.hashCode()
        return result
    }

    override fun clone(instance: Any): Any {
        val original = instance as NotificationSubscriptionState
        val copy = NotificationSubscriptionState()
        // children goes through Copier.cloneArray instead of reusing the original array reference;
        // the scalar fields are assigned directly.
        copy.children = Copier.cloneArray(original.children, NotificationChannelState::class.java) as Array<NotificationChannelState>
        copy.description = original.description
        copy.id = original.id
        copy.title = original.title
        return copy
    }
    
    /**
     * Only children uses context; id is parsed with tryParseLong and the strings take the parser's
     * current text. Any other name returns false and leaves the instance unchanged.
     */
    override fun read(fieldName: String, instance: Any, parser: JsonParser, context: JsonNode): Boolean {
        val obj = instance as NotificationSubscriptionState
        when (fieldName) {
            "children" -> obj.children = JacksonJsoner.readArray(parser, context, NotificationChannelState::class.java)
            "description" -> obj.description = parser.valueAsString
            "id" -> obj.id = JacksonJsoner.tryParseLong(parser)
            "title" -> obj.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        // Every slot starts null; a negative size throws NegativeArraySizeException.
        return arrayOfNulls<NotificationSubscriptionState>(size)
    }

    companion object {

        
        val CURRENT_VERSION = 613866782
    }
}
