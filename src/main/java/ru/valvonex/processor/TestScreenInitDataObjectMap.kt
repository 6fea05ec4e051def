/*
 * Converts TestScreenInitData to and from a Parcel and named JSON fields, and gives it value
 * equality, hashing and copying. The Parcel path writes hideNavigation, then isPopup, then
 * mContent, and read() must consume them in that exact order because the stream is positional. The
 * JSON path dispatches on the field name, so the order of fields there does not matter. hashCode
 * and equals use the same three fields, which keeps equal objects hashing alike.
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
import ru.valvonex.models.content.Content
import ru.valvonex.models.screen.initdata.TestScreenInitData

@StabilityInferred(parameters = 0)
public class TestScreenInitDataObjectMap : ObjectMap<TestScreenInitData> {
    override fun getCurrentVersion(): Int {
        return 1901548895
    }

    override fun create(): Any {
        return TestScreenInitData()
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as TestScreenInitData
        // The order here mirrors write(): two booleans, then the Content object.
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
        `object`.mContent = Serializer.read(
            parcel,
            Content::class.java
        ) as Content?
    }

    override fun read(
        name: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode
    ): Boolean {
        `object` as TestScreenInitData
        // The when is the return value. Each known name assigns its field and yields true, while
        // an unknown name returns false without changing the object.
        return when (name) {
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                true
            }

            "mContent" -> {
                `object`.mContent = JacksonJsoner.readObject(
                    parser,
                    node,
                    Content::class.java
                ) as Content?
                true
            }

            else -> return false
        }
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as TestScreenInitData
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
        Serializer.write(
            parcel,
            `object`.mContent,
            Content::class.java
        )
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TestScreenInitData>(size) as Array<Any>
    }

    override fun getFieldsParameter(): String? {
        // Returns null, where TemplatePostMessageObjectMap returns a field list.
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        value as TestScreenInitData
        var result = 1
        // Boolean hashCode gives 1231 for true and 1237 for false. With hideNavigation true,
        // isPopup false and mContent null, the result is 31 * (31 * (31 + 1231) + 1237) + 0 =
        // 1251129.
        result = 31 * result + value.hideNavigation.hashCode()
        result = 31 * result + value.isPopup.hashCode()
        result = 31 * result + (value.mContent?.hashCode() ?: 0)
        return result
    }

    override fun equals(value: BaseValue, other: Any?): Boolean {
        value as TestScreenInitData
        other as TestScreenInitData
        return value.hideNavigation == other.hideNavigation &&
            value.isPopup == other.isPopup &&
            value.mContent == other.mContent
    }

    override fun clone(source: Any): Any {
        @Suppress("NAME_SHADOWING") val source = source as TestScreenInitData
        val result = TestScreenInitData()
        result.hideNavigation = source.hideNavigation
        result.isPopup = source.isPopup
        // mContent is copied through Copier.cloneObject, while the two booleans are plain values.
        result.mContent = Copier.cloneObject(
            Content::class.java,
            source.mContent
        ) as Content?
        return result
    }
}
