/*
 * Maps NotificationsSettingsState, whose only data is an array of NotificationTopicState, for the
 * ObjectMap framework. Every operation works on that one array: copying, equality, hashing, JSON
 * reading under the key topics, and Parcel writing and reading. Element handling is delegated to
 * Copier, JacksonJsoner and Serializer, each given the NotificationTopicState class. Because the
 * Parcel holds just this array, read and write stay symmetric as long as both call the Serializer
 * array helpers with the same element class.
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
import ru.valvonex.models.screen.state.NotificationTopicState
import ru.valvonex.models.screen.state.NotificationsSettingsState

/**
 * Object map for [NotificationsSettingsState]
 */
@StabilityInferred(parameters = 0)
class NotificationsSettingsStateObjectMap : ObjectMap<NotificationsSettingsState> {
    override fun clone(`object`: Any): Any {
        val value = `object` as NotificationsSettingsState
        val cloned = NotificationsSettingsState()
        // The topics array is handed to Copier.cloneArray with its element class instead of being
        // assigned by reference.
        cloned.topics = Copier.cloneArray(
            value.topics, NotificationTopicState::class.java
        )
        return cloned
    }

    override fun create(): Any {
        return NotificationsSettingsState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsSettingsState>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
            return CURRENT_VERSION
        }
    override fun getFieldsParameter(): String? {
            return FIELDS_PARAMETER
        }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        val value = `object` as NotificationsSettingsState
        val anotherValue = another as NotificationsSettingsState
        // Compares topics element by element with contentEquals, so two states holding different
        // array instances are equal when their topics match in the same order.
        return value.topics.contentEquals(anotherValue.topics)

    }

    override fun hashCode(`object`: BaseValue): Int {
        val value = `object` as NotificationsSettingsState
        var result = 1
        // Folds the array's content hash into the usual 31 * result starting from 1, which keeps
        // hashCode consistent with the content-based equals.
        result = 31 * result + value.topics.contentHashCode()
        return result
    }

    override fun read(
        jsonFieldName: String, data: Any, parser: JsonParser, node: JsonNode
    ): Boolean {
        val typedData = data as NotificationsSettingsState
        return when (jsonFieldName) {
            "topics" -> {
                typedData.topics = JacksonJsoner.readArray(
                    parser, node, NotificationTopicState::class.java
                )

                true
            }

            else -> false
        }
    }

    override fun read(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsSettingsState
        data.topics = Serializer.readArray(parcel, NotificationTopicState::class.java)
    }

    override fun write(`object`: Any, parcel: Parcel) {
        val data = `object` as NotificationsSettingsState
        Serializer.writeArray(
            parcel,
            data.topics,
            NotificationTopicState::class.java
        )
    }

    companion object {
        /**
         * Current version of object map
         */
        private const val CURRENT_VERSION: Int = 1342924325

        /**
         * Fields parameter for [NotificationsSettingsState]
         */
        val FIELDS_PARAMETER: String? = null
    }
}
