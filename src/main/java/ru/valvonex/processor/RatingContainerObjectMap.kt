/*
 * Handles RatingContainer, whose only field is a nullable Rating, by handing that nested object to
 * helpers along with the Rating class. Parcel write and read pass through Serializer. JSON reading
 * sends the "rating" key to JacksonJsoner.readObject. clone hands the nested value to
 * Copier.cloneObject, and equality and hashing rest on Rating's own equals and hashCode.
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
import ru.valvonex.models.content.RatingContainer

class RatingContainerObjectMap : ObjectMap<RatingContainer> {
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as RatingContainer
        Serializer.write(parcel, io.rating, Rating::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as RatingContainer
        io.rating = Serializer.read(parcel, Rating::class.java) as Rating?
    }

    /**
     * Only "rating" is consumed; the when expression returns false for every other key.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as RatingContainer
        return when (key) {
            "rating" -> {
                io.rating = JacksonJsoner.readObject(parser, lastToken, Rating::class.java)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RatingContainer>(length) as Array<Any?>

    override fun create(): Any = RatingContainer()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as RatingContainer
        val r = two as RatingContainer
        // != is null-safe, so two containers that both hold null ratings are equal.
        return if (l.rating != r.rating) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as RatingContainer
        // Kotlin's hashCode on a null reference gives 0, so a container with no rating hashes to
        // 31.
        var result = 31 + io.rating.hashCode()
        return result
    }

    override fun clone(obj: Any): Any {
        val io = obj as RatingContainer
        val clone = RatingContainer()
        clone.rating = Copier.cloneObject(Rating::class.java, io.rating) as Rating?
        return clone
    }

    override fun getCurrentVersion(): Int = -1242970791

    /**
     * The path names rating, then ready, then the six RatingInfo fields joined by dashes, which
     * are the same names RatingInfoObjectMap lists with commas.
     */
    override fun getFieldsParameter(): String? = "rating.ready.actors-director-main-pretty-story-votes"
}
