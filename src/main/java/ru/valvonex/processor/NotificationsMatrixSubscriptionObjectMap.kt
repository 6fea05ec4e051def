/*
 * Gives the mapping layer the operations it needs on NotificationsMatrixSubscription: creating
 * instances and arrays, copying, comparing and hashing, reading JSON by key, and moving values
 * through a Parcel. Every method takes Any or BaseValue and casts it, so passing any other type
 * throws ClassCastException. The five fields are handled the same way everywhere: children as an
 * array of NotificationsCategorySubscription through helper classes, and description, id, title
 * and weight directly. The Parcel read and write methods must visit the fields in the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import java.util.Objects
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsCategorySubscription
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

class NotificationsMatrixSubscriptionObjectMap: ObjectMap<NotificationsMatrixSubscription> {
    override fun getCurrentVersion(): Int {
        return -912820020
    }

    override fun create(): NotificationsMatrixSubscription {
        return NotificationsMatrixSubscription()
    }

    /**
     * The array holds only nulls; callers fill the slots.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotificationsMatrixSubscription>(size)
    }

    override fun clone(o: Any): NotificationsMatrixSubscription {
        val source = o as NotificationsMatrixSubscription
        val destination: NotificationsMatrixSubscription = create()
        // Only children goes through Copier.cloneArray; the strings and Longs are assigned
        // directly.
        destination.children = Copier.cloneArray<NotificationsCategorySubscription?>(source.children, NotificationsCategorySubscription::class.java)
        destination.description = source.description
        destination.id = source.id
        destination.title = source.title
        destination.weight = source.weight
        return destination
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val a = value as NotificationsMatrixSubscription
        val b = o as NotificationsMatrixSubscription
        // Arrays.equals compares element by element using each element's equals; two null arrays
        // are equal, but a null array and an empty array are not.
        if (!Arrays.equals(a.children, b.children)) return false
        if (!Objects.equals(a.description, b.description)) return false
        if (!Objects.equals(a.id, b.id)) return false
        if (!Objects.equals(a.title, b.title)) return false
        return Objects.equals(a.weight, b.weight)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as NotificationsMatrixSubscription
        // With every field null the hash is 31, then 961, 29791, 923521 and finally 28629151,
        // because Arrays.hashCode and Objects.hashCode give 0 for null.
        var result: Int = 31 + Arrays.hashCode(obj.children)
        result = 31 * result + Objects.hashCode(obj.description)
        // Long fields contribute their truncated int value
        result = 31 * result + (obj.id?.toInt() ?: 0)
        result = 31 * result + Objects.hashCode(obj.title)
        result = 31 * result + (obj.weight?.toInt() ?: 0)
        return result
    }

    /**
     * No field list is supplied for this type.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Returns true only for the five keys it handles. False tells the caller the key was not
     * consumed here; node is used only when reading children.
     */
    override fun read(key: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val obj = o as NotificationsMatrixSubscription
        when (key) {
            "children" -> {
                obj.children = JacksonJsoner.readArray(parser, node, NotificationsCategorySubscription::class.java)
                return true
            }
            "description" -> {
                obj.description = parser.valueAsString
                return true
            }
            "id" -> {
                // id and weight go through tryParseLong, while description and title take the
                // parser's current value as text.
                obj.id = JacksonJsoner.tryParseLong(parser)
                return true
            }
            "title" -> {
                obj.title = parser.valueAsString
                return true
            }
            "weight" -> {
                obj.weight = JacksonJsoner.tryParseLong(parser)
                return true
            }
        }
        return false
    }

    override fun read(o: Any, p: Parcel) {
        val obj = o as NotificationsMatrixSubscription
        // These reads must follow the same sequence as write: children, description, id, title,
        // weight. Changing one side alone shifts every later field.
        obj.children = Serializer.readArray(p, NotificationsCategorySubscription::class.java)
        obj.description = p.readString()
        obj.id = p.readLong()
        obj.title = p.readString()
        obj.weight = p.readLong()
    }

    override fun write(o: Any, p: Parcel) {
        val obj = o as NotificationsMatrixSubscription
        Serializer.writeArray(p, obj.children, NotificationsCategorySubscription::class.java)
        p.writeString(obj.description)
        p.writeLong(obj.id)
        p.writeString(obj.title)
        p.writeLong(obj.weight)
    }
}
