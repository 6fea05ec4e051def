/*
 * Maps NotificationsControlData for the ObjectMap framework. It creates and copies instances,
 * compares and hashes them field by field, fills them from JSON one field name at a time, and
 * writes them to and reads them from a Parcel. The JSON key "children" fills the channel array,
 * whose elements are read, copied and serialized through the NotificationsControlChannelData
 * class. Parcel reads must run in the same order as write: channel, description, id, then title.
 * Any other order makes every later value come from the wrong position.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.notificationscontrol.NotificationsControlChannelData
import ru.valvonex.models.notificationscontrol.NotificationsControlData

class NotificationsControlDataObjectMap : ObjectMap<NotificationsControlData> {
    /**
     * Title, id and description are assigned directly, while the channel array is passed to
     * Copier.cloneArray along with its element class instead of being assigned by reference.
     */
    override fun clone(`object`: Any): Any {
        val value = `object` as NotificationsControlData
        val cloned = NotificationsControlData()
        cloned.title = value.title
        cloned.id = value.id
        cloned.description = value.description
        cloned.channel = Copier.cloneArray(
            value.channel, NotificationsControlChannelData::class.java
        )
        return cloned
    }

    override fun create(): Any {
        return NotificationsControlData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        // The array's runtime element type is NotificationsControlData, so the cast only widens
        // the static type; storing an object of another type in it would throw
        // ArrayStoreException.
        return arrayOfNulls<NotificationsControlData>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as NotificationsControlData
        val anotherValue = another as NotificationsControlData
        // Title and description go through Objects.equals, so a null on either side compares
        // without throwing; channel is compared element by element with contentEquals rather than
        // by reference.
        return (Objects.equals(value.title, anotherValue.title)
                && value.id == anotherValue.id && Objects.equals(
            value.description,
            anotherValue.description
        )
                && value.channel.contentEquals(
                    anotherValue.channel
                ))

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as NotificationsControlData
        // Starting from 1, each field is folded in as 31 * result + fieldHash, with the array
        // hashed by content, so objects equal under equals produce the same hash.
        var result = 1
        result = 31 * result + value.channel.contentHashCode()
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + value.id
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as NotificationsControlData
        var result = true
        // The JSON key children fills the channel field, and any unrecognised name sets result to
        // false so the caller knows the field was not consumed.
        when (jsonFieldName) {
            "title" -> typedData.title = parser.getValueAsString()
            "id" -> typedData.id = JacksonJsoner.tryParseInteger(parser)
            "description" -> typedData.description = parser.getValueAsString()
            "children" -> typedData.channel = JacksonJsoner.readArray(
                parser, node, NotificationsControlChannelData::class.java
            )

            else -> result = false
        }
        return result
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsControlData
        data.channel = Serializer.readArray(parcel, NotificationsControlChannelData::class.java)
        data.description = parcel.readString()
        data.id = parcel.readInt()
        data.title = parcel.readString()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsControlData
        Serializer.writeArray(
            parcel,
            data.channel,
            NotificationsControlChannelData::class.java
        )
        parcel.writeString(data.description)
        parcel.writeInt(data.id)
        parcel.writeString(data.title)
    }

    companion object {
        protected const val CURRENT_VERSION: Int = 1297485584
        const val FIELDS_PARAMETER: String = "description,id,title,children.id-state-title-type"
    }
}
