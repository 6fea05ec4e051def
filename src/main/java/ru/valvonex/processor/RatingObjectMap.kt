/*
 * Maps Rating, which wraps one nullable RatingInfo called ready, by handing that nested value to
 * the helpers along with the RatingInfo class. Parcel data goes through Serializer, JSON through
 * JacksonJsoner.readObject and copies through Copier.cloneObject. JSON reading consumes only the
 * "ready" key. equals and hashCode rest on RatingInfo's equality, and Kotlin's null-safe operators
 * handle a missing value.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.RatingInfo

class RatingObjectMap : ObjectMap<Rating> {
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as Rating
        Serializer.write(parcel, io.ready, RatingInfo::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as Rating
        io.ready = Serializer.read(parcel, RatingInfo::class.java) as RatingInfo?
    }

    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as Rating
        return when (key) {
            "ready" -> {
                io.ready = JacksonJsoner.readObject(parser, lastToken, RatingInfo::class.java)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Rating>(length) as Array<Any?>

    override fun create(): Any = Rating()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as Rating
        val r = two as Rating
        // A null-safe comparison, so two Ratings with null ready are equal.
        return if (l.ready != r.ready) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as Rating
        // A null ready contributes 0, so an empty Rating hashes to 31.
        var result = 31 + io.ready.hashCode()
        return result
    }

    override fun clone(obj: Any): Any {
        val io = obj as Rating
        val clone = Rating()
        clone.ready = Copier.cloneObject(RatingInfo::class.java, io.ready) as RatingInfo?
        return clone
    }

    override fun getCurrentVersion(): Int = 1988643239

    /**
     * The path is ready followed by its six RatingInfo field names joined by dashes;
     * RatingContainerObjectMap repeats the same string behind a rating prefix.
     */
    override fun getFieldsParameter(): String? = "ready.actors-director-main-pretty-story-votes"
}
