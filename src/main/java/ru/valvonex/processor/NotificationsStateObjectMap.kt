/*
 * Maps NotificationsState for the ObjectMap framework; the state holds two flags, isLoading and
 * canScroll, and three NotificationState arrays for regular, story and system notifications. Clone
 * copies the flags directly and passes each array to Copier.cloneArray, while equals and hashCode
 * combine all five fields, comparing the arrays by content. JSON reading matches each key to the
 * field of the same name and returns false for any other key. The Parcel layout is canScroll,
 * isLoading, notifications, storyNotifications, then systemNotifications. Read must follow exactly
 * that order because the stored values carry no names.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NotificationState
import ru.valvonex.models.screen.state.NotificationsState

/**
 * Object map for [NotificationsState]
 */
@StabilityInferred(parameters = 0)
class NotificationsStateObjectMap : ObjectMap<NotificationsState> {
    override fun clone(`object`: Any): Any {
        val value = `object` as NotificationsState
        val cloned = NotificationsState()
        cloned.isLoading = value.isLoading
        cloned.canScroll = value.canScroll
        // Each of the three arrays gets its own Copier.cloneArray call, with NotificationState as
        // the element class.
        cloned.notifications = Copier.cloneArray(
            value.notifications, NotificationState::class.java
        )
        cloned.storyNotifications = Copier.cloneArray(
            value.storyNotifications, NotificationState::class.java
        )
        cloned.systemNotifications = Copier.cloneArray(
            value.systemNotifications, NotificationState::class.java
        )
        return cloned
    }

    override fun create(): Any {
        return NotificationsState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String? {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as NotificationsState
        val anotherValue = another as NotificationsState
        // All five fields must match; the arrays use contentEquals, so element order matters and
        // each element is compared with its own equals.
        return (value.isLoading == anotherValue.isLoading
                && value.canScroll == anotherValue.canScroll
                && value.notifications.contentEquals(anotherValue.notifications)
                && value.storyNotifications.contentEquals(
            anotherValue.storyNotifications
        )
                && value.systemNotifications
            .contentEquals(anotherValue.systemNotifications))

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as NotificationsState
        var result = 1
        // Booleans contribute 1231 for true and 1237 for false, the values
        // java.lang.Boolean.hashCode returns. For example, canScroll = true and isLoading = false
        // give 31 * 1 + 1231 = 1262, then 31 * 1262 + 1237 = 40359, before the arrays are folded
        // in.
        result = 31 * result + (if (value.canScroll) 1231 else 1237)
        result = 31 * result + (if (value.isLoading) 1231 else 1237)
        result = 31 * result + value.notifications.contentHashCode()
        result = 31 * result + value.storyNotifications.contentHashCode()
        result = 31 * result + value.systemNotifications.contentHashCode()
        return result
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as NotificationsState
        // Each recognised key stores its value and returns true; the three array keys all read
        // NotificationState elements through JacksonJsoner.readArray with the current node.
        return when (jsonFieldName) {
            "isLoading" -> {
                typedData.isLoading = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "canScroll" -> {
                typedData.canScroll = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "notifications" -> {
                typedData.notifications = JacksonJsoner.readArray(
                    parser, node, NotificationState::class.java
                )

                true
            }

            "storyNotifications" -> {
                typedData.storyNotifications = JacksonJsoner.readArray(
                    parser, node, NotificationState::class.java
                )

                true
            }

            "systemNotifications" -> {
                typedData.systemNotifications = JacksonJsoner.readArray(
                    parser, node, NotificationState::class.java
                )

                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsState
        // The flags are read before the arrays, and canScroll before isLoading, mirroring write;
        // swapping any two reads would put values into the wrong fields.
        data.canScroll = parcel.readBoolean()
        data.isLoading = parcel.readBoolean()
        data.notifications = Serializer.readArray(parcel, NotificationState::class.java)
        data.storyNotifications = Serializer.readArray(parcel, NotificationState::class.java)
        data.systemNotifications = Serializer.readArray(parcel, NotificationState::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsState
        // This write order defines the Parcel layout that read depends on.
        parcel.writeBoolean(data.canScroll)
        parcel.writeBoolean(data.isLoading)
        Serializer.writeArray(
            parcel,
            data.notifications,
            NotificationState::class.java
        )
        Serializer.writeArray(
            parcel,
            data.storyNotifications,
            NotificationState::class.java
        )
        Serializer.writeArray(
            parcel,
            data.systemNotifications,
            NotificationState::class.java
        )
    }

    companion object {
        /**
         * Current version of object map
         */
        private const val CURRENT_VERSION: Int = -1807662192

        /**
         * Fields parameter for [NotificationsState]
         */
        private val FIELDS_PARAMETER: String? = null
    }
}
