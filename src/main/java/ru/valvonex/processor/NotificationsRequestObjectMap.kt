/*
 * Gives the mapping layer the operations it needs on NotificationsRequest: creating instances and
 * arrays, copying, comparing and hashing, reading JSON by key, and moving values through a Parcel.
 * The object has three fields: compilationId, contentId and type, where type is a SystemListType
 * enum. JSON keys use snake_case, and type is read from its string form. The Parcel read and write
 * methods must use the same order: compilationId, contentId, type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.SystemListType
import ru.valvonex.models.kotlinmodels.sheldon.notifications.request.NotificationsRequest

class NotificationsRequestObjectMap : ObjectMap<NotificationsRequest> {
    override fun getCurrentVersion(): Int {
        return -983032365
    }

    override fun create(): NotificationsRequest {
        return NotificationsRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsRequest?>(size)
    }

    /**
     * All three fields are assigned directly: two integers and an enum constant.
     */
    override fun clone(o: Any): NotificationsRequest {
        val source = o as NotificationsRequest
        val destination: NotificationsRequest = create()
        destination.compilationId = source.compilationId
        destination.contentId = source.contentId
        destination.type = source.type
        return destination
    }

    /**
     * Two requests are equal only when all three fields match; two nulls in a field count as a
     * match.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val `object` = value as NotificationsRequest
        val another = o as NotificationsRequest
        if (!Objects.equals(`object`.compilationId, another.compilationId)) return false
        if (!Objects.equals(`object`.contentId, another.contentId)) return false
        return Objects.equals(`object`.type, another.type)
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as NotificationsRequest
        // The 1 * factors change nothing. For example, compilationId 2, contentId 3 and type null
        // give 31 + 2 = 33, then 33 * 31 + 3 = 1026, then 1026 * 31 + 0 = 31806.
        var result: Int = 31 + 1 * if (`object`.compilationId != null) `object`.compilationId.hashCode() else 0
        result = 31 * result + 1 * if (`object`.contentId != null) `object`.contentId.hashCode() else 0
        result = 31 * result + 1 * Objects.hashCode(`object`.type)
        return result
    }

    override fun getFieldsParameter(): String? {
        // Lists the two integer keys in their JSON spelling; type is not included.
        return "compilation_id,content_id"
    }

    /**
     * Returns true only for compilation_id, content_id and type, leaving any other key to the
     * caller; node is not used here.
     */
    override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val obj = o as NotificationsRequest
        when (key) {
            "compilation_id" -> {
                obj.compilationId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "content_id" -> {
                obj.contentId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "type" -> {
                // The enum is looked up from the current value's text by JacksonJsoner.readEnum.
                obj.type = JacksonJsoner.readEnum(SystemListType::class.java, parser.getValueAsString())
                return true
            }
        }
        return false
    }

    override fun read(o: Any, parcel: Parcel) {
        val obj = o as NotificationsRequest
        // The read order must match write: compilationId, contentId, type. If the two disagree,
        // the ids and enum are read from the wrong positions.
        obj.compilationId = parcel.readInt()
        obj.contentId = parcel.readInt()
        obj.type = Serializer.readEnum(parcel, SystemListType::class.java)
    }

    override fun write(o: Any, p: Parcel) {
        val `object` = o as NotificationsRequest
        p.writeInt(`object`.compilationId)
        p.writeInt(`object`.contentId)
        Serializer.writeEnum(p, `object`.type)
    }
}
