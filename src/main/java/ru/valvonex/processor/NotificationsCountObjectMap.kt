/*
 * Maps NotificationsCount, a pair of integer counters total and unread, for the ObjectMap
 * framework. Instances are created, copied, compared, hashed, filled from JSON by field name, and
 * written to or read from a Parcel. The Parcel layout is total then unread, and read must keep
 * that order to match write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.notifications.NotificationsCount

class NotificationsCountObjectMap : ObjectMap<NotificationsCount> {
    override fun clone(`object`: Any): Any {
        val value = `object` as NotificationsCount
        val cloned = NotificationsCount()
        cloned.total = value.total
        cloned.unread = value.unread
        return cloned
    }

    override fun create(): Any {
        return NotificationsCount()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsCount>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as NotificationsCount
        val anotherValue = another as NotificationsCount
        return (value.total == anotherValue.total
                && value.unread == anotherValue.unread)

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as NotificationsCount
        var result = 1
        // Starting from 1, each counter is folded in as 31 * result + value; with total = 2 and
        // unread = 5 this gives 31 * 1 + 2 = 33, then 31 * 33 + 5 = 1028.
        result = 31 * result + value.total
        result = 31 * result + value.unread
        return result
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as NotificationsCount
        // Returns true only for the keys total and unread, after storing the parsed integer; any
        // other name returns false and leaves the object unchanged.
        return when (jsonFieldName) {
            "total" -> {
                typedData.total = JacksonJsoner.tryParseInteger(parser)
                true
            }

            "unread" -> {
                typedData.unread = JacksonJsoner.tryParseInteger(parser)
                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsCount
        // The order matches write, total first and then unread, because the Parcel stores the two
        // ints without names.
        data.total = parcel.readInt()
        data.unread = parcel.readInt()
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsCount
        parcel.writeInt(data.total)
        parcel.writeInt(data.unread)
    }

    companion object {
        protected const val CURRENT_VERSION: Int = 1789604920
        const val FIELDS_PARAMETER: String = "total,unread"
    }
}
