/*
 * Maps RatingInfo, which holds five Float scores and an Int vote count, to and from Parcel and
 * JSON, and gives it value equality, hashing and copying. Parcel order is actors, director, main,
 * pretty, story, votes, the same in write and read. JSON keys may arrive in any order: each score
 * goes through tryParseFloat and votes through tryParseInteger. Every field is a primitive, so
 * clone is plain assignment.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.RatingInfo

class RatingInfoObjectMap : ObjectMap<RatingInfo> {
    override fun write(obj: Any, parcel: Parcel) {
        val io = obj as RatingInfo
        parcel.writeFloat(io.actors)
        parcel.writeFloat(io.director)
        parcel.writeFloat(io.main)
        parcel.writeFloat(io.pretty)
        parcel.writeFloat(io.story)
        parcel.writeInt(io.votes)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val io = obj as RatingInfo
        io.actors = parcel.readFloat()
        io.director = parcel.readFloat()
        io.main = parcel.readFloat()
        io.pretty = parcel.readFloat()
        io.story = parcel.readFloat()
        io.votes = parcel.readInt()
    }

    /**
     * Any key not among the six field names returns false without touching the object.
     */
    override fun read(key: String, obj: Any, parser: JsonParser, lastToken: JsonNode): Boolean {
        val io = obj as RatingInfo
        when (key) {
            "actors" -> {
                io.actors = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "pretty" -> {
                io.pretty = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "main" -> {
                io.main = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "story" -> {
                io.story = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "votes" -> {
                io.votes = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "director" -> {
                io.director = JacksonJsoner.tryParseFloat(parser)
                return true
            }
        }
        return false
    }

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<RatingInfo>(length) as Array<Any?>

    override fun create(): Any = RatingInfo()

    override fun equals(one: BaseValue, two: Any): Boolean {
        val l = one as RatingInfo
        val r = two as RatingInfo
        // The Floats are statically typed, so != compares them numerically: 0.0 and -0.0 count as
        // equal.
        return if (l.actors != r.actors) {
            false
        } else if (l.director != r.director) {
            false
        } else if (l.main != r.main) {
            false
        } else if (l.pretty != r.pretty) {
            false
        } else if (l.story != r.story) {
            false
        } else if (l.votes != r.votes) {
            false
        } else {
            true
        }
    }

    override fun hashCode(obj: BaseValue): Int {
        val io = obj as RatingInfo
        // toInt truncates toward zero, so actors of 7.9 and 7.1 both add 7. They share a hash
        // while equals still separates them, and equal objects always hash alike.
        var result = 31 + io.actors.toInt()
        result = 31 * result + io.director.toInt()
        result = 31 * result + io.main.toInt()
        result = 31 * result + io.pretty.toInt()
        result = 31 * result + io.story.toInt()
        result = 31 * result + io.votes
        return result
    }

    override fun clone(obj: Any): Any {
        val io = obj as RatingInfo
        val clone = RatingInfo()
        clone.actors = io.actors
        clone.director = io.director
        clone.main = io.main
        clone.pretty = io.pretty
        clone.story = io.story
        clone.votes = io.votes
        return clone
    }

    override fun getCurrentVersion(): Int = -359970319

    /**
     * A comma-separated list of all six field names, in the same order as the Parcel layout.
     */
    override fun getFieldsParameter(): String? = "actors,director,main,pretty,story,votes"
}
