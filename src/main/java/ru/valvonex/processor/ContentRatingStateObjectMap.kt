/*
 * Maps ContentRatingState, which holds five Float ratings, to and from a binary Parcel and JSON
 * fields read through a Jackson JsonParser. It also provides create, clone, equals, hashCode and
 * toString for the type. All methods handle the fields in the same alphabetical order: actors,
 * director, main, pretty, story. write and read(obj, parcel) depend on that shared order, since
 * the parcel stores bare floats. Each method casts its argument to ContentRatingState, so any
 * other type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.ContentRatingState

public class ContentRatingStateObjectMap : ObjectMap<ContentRatingState> {
    public override fun getCurrentVersion(): Int = 852571740

    public override fun getFieldsParameter(): String? = null

    public override fun create(): ContentRatingState = ContentRatingState()
    public override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContentRatingState>(size)
    /**
     * All five fields are primitive Floats, so plain assignment gives a fully independent copy.
     */
    public override fun clone(original: Any): ContentRatingState {
        original as ContentRatingState
        val copy = create()
        copy.actors = original.actors
        copy.director = original.director
        copy.main = original.main
        copy.pretty = original.pretty
        copy.story = original.story
        return copy
    }

    public override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        obj1 as ContentRatingState
        obj2 as ContentRatingState
        return obj1.actors == obj2.actors &&
            obj1.director == obj2.director &&
            obj1.main == obj2.main &&
            obj1.pretty == obj2.pretty &&
            obj1.story == obj2.story
    }

    // Ratings are truncated to their integer part for hashing
    public override fun hashCode(obj: BaseValue): Int {
        obj as ContentRatingState
        // Worked example: with every rating at 8.5, each toInt() gives 8 and result runs 39, 1217,
        // 37735, 1169793, 36263591. A value of 8.1 hashes the same as 8.9, and equals still tells
        // the two apart.
        var result = 1
        result = result * 31 + obj.actors.toInt()
        result = result * 31 + obj.director.toInt()
        result = result * 31 + obj.main.toInt()
        result = result * 31 + obj.pretty.toInt()
        result = result * 31 + obj.story.toInt()
        return result
    }

    public override fun toString(obj: ContentRatingState): String = StringBuilder().apply {
        append("{ _class_=ru.valvonex.models.screen.state.ContentRatingState, actors=")
        append(obj.actors)
        append(", director=")
        append(obj.director)
        append(", main=")
        append(obj.main)
        append(", pretty=")
        append(obj.pretty)
        append(", story=")
        append(obj.story)
        append(" }")
    }.toString()

    /**
     * Each float is written as a bare value with no tag, so this sequence and the reads in
     * read(obj, parcel) must stay in the same order.
     */
    public override fun write(obj: Any, parcel: Parcel) {
        obj as ContentRatingState
        parcel.writeFloat(obj.actors)
        parcel.writeFloat(obj.director)
        parcel.writeFloat(obj.main)
        parcel.writeFloat(obj.pretty)
        parcel.writeFloat(obj.story)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        obj as ContentRatingState
        obj.actors = parcel.readFloat()
        obj.director = parcel.readFloat()
        obj.main = parcel.readFloat()
        obj.pretty = parcel.readFloat()
        obj.story = parcel.readFloat()
    }

    /**
     * Each recognised rating name is parsed with JacksonJsoner.tryParseFloat and returns true. Any
     * other field name returns false and changes nothing.
     */
    public override fun read(
        fieldName: String,
        obj: Any,
        jp: JsonParser,
        root: JsonNode?
    ): Boolean {
        obj as ContentRatingState
        return when (fieldName) {
        "actors" -> {
            obj.actors = JacksonJsoner.tryParseFloat(jp)
            true
        }
        "director" -> {
            obj.director = JacksonJsoner.tryParseFloat(jp)
            true
        }
        "main" -> {
            obj.main = JacksonJsoner.tryParseFloat(jp)
            true
        }
        "pretty" -> {
            obj.pretty = JacksonJsoner.tryParseFloat(jp)
            true
        }
        "story" -> {
            obj.story = JacksonJsoner.tryParseFloat(jp)
            true
        }
        else -> false
    }
    }
}
