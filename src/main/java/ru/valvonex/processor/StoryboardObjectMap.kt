/*
 * Converts Storyboard objects between a Parcel stream and JSON fields, and supplies copying,
 * equality and hashing for them. All of these work over the same five fields: content_format,
 * height, id, url and width. The Parcel read and write must visit those fields in one fixed order,
 * because nothing in the stream labels a value. The JSON read instead dispatches on each key it is
 * handed and reports whether it knew it. equals and hashCode compare the same fields, so equal
 * objects always hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Storyboard

/**
 * ObjectMap for Storyboard: reads and writes it from Parcel and JSON, clones, compares and hashes it.
 */
class StoryboardObjectMap : ObjectMap<Storyboard> {
    override fun read(out: Any, parcel: Parcel) {
        // Fields come off the Parcel in the exact order write puts them on. Moving one line here
        // without the matching line in write shifts every later value into the wrong field.
        out as Storyboard
        out.content_format = parcel.readString()
        out.height = (parcel.readInt())
        out.id = (parcel.readInt())
        out.url = parcel.readString()
        out.width = (parcel.readInt())
    }

    override fun read(key: String, out: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        out as Storyboard
        // Returns true only for the five keys that getFieldsParameter lists, and returns false for
        // any other key, leaving out untouched. The two string keys dereference parser with !!, so
        // they need a non-null parser.
        when (key) {
            "content_format" -> {
                run { out.content_format = parser!!.getValueAsString() }
                return true
            }
            "height" -> {
                run { out.height = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            "id" -> {
                run { out.id = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            "url" -> {
                run { out.url = parser!!.getValueAsString() }
                return true
            }
            "width" -> {
                run { out.width = (JacksonJsoner.tryParseInteger(parser)) }
                return true
            }
            else -> return false
        }
    }

    public override fun clone(`in`: Any): Storyboard {
        `in` as Storyboard
        val out = Storyboard()
        out.content_format = `in`.content_format
        out.height = `in`.height
        out.id = `in`.id
        out.url = `in`.url
        out.width = `in`.width
        return out
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<Storyboard>(length)
    }

    override fun create(): Storyboard {
        return Storyboard()
    }

    override fun hashCode(`in`: BaseValue): Int {
        `in` as Storyboard
        var result = 1
        // A null string adds 0. With both strings null and all three ints zero, the running result
        // goes 31, 961, 29791, 923521, 28629151.
        result = 31 * result + (if ((`in`.content_format == null)) 0 else `in`.content_format.hashCode())
        result = 31 * result + `in`.height
        result = 31 * result + `in`.id
        result = 31 * result + (if ((`in`.url == null)) 0 else `in`.url.hashCode())
        result = 31 * result + `in`.width
        return result
    }

    override fun equals(first: BaseValue, `object`: Any?): Boolean {
        first as Storyboard
        val second = `object` as Storyboard
        if (first.content_format == null) {
            if (second.content_format != null) return false
        } else if (first.content_format != second.content_format) {
            return false
        }
        return (first.height == second.height
                ) && (first.id == second.id
                ) && (if ((first.url == null)) second.url == null else first.url == second.url
                ) && (first.width == second.width)
    }

    override fun getFieldsParameter(): String {
        return "content_format,height,id,url,width"
    }

    override fun getCurrentVersion(): Int {
        return 377901814
    }

    override fun write(`in`: Any, parcel: Parcel) {
        `in` as Storyboard
        parcel.writeString(`in`.content_format)
        parcel.writeInt(`in`.height)
        parcel.writeInt(`in`.id)
        parcel.writeString(`in`.url)
        parcel.writeInt(`in`.width)
    }
}
