/*
 * Converts VhsAction values to and from a tag-free Parcel stream and JSON, and gives them copy,
 * equality and hashing. Every method first casts its untyped argument to VhsAction, so any other
 * type ends in a ClassCastException. All of them visit the same seven fields. Strings use the
 * Parcel string calls directly, while cancel and the three parameter objects go through
 * Serializer, JacksonJsoner or Copier with their class.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vhs.VhsAction
import ru.valvonex.models.vhs.VhsCompilationOpenParams
import ru.valvonex.models.vhs.VhsMovieOpenParams
import ru.valvonex.models.vhs.VhsUserSubscriptionParams

class VhsActionObjectMap : ObjectMap<VhsAction> {
    /**
     * Fills an existing instance. The Parcel carries no field tags, so these reads must follow
     * write's order exactly. Moving one line shifts every later field onto the wrong bytes.
     */
    override fun read(`object`: Any, p: Parcel) {
        val obj = `object` as VhsAction
        obj.action = p.readString()
        obj.cancel = Serializer.read(p, Any::class.java)
        obj.caption = p.readString()
        // The nullable cast lets a null result pass unchanged, but it throws ClassCastException if
        // Serializer returns some other type.
        obj.compilation_open = Serializer.read(p, VhsCompilationOpenParams::class.java) as VhsCompilationOpenParams?
        obj.groot_identifier = p.readString()
        obj.movie_open = Serializer.read(p, VhsMovieOpenParams::class.java) as VhsMovieOpenParams?
        obj.user_subscription = Serializer.read(p, VhsUserSubscriptionParams::class.java) as VhsUserSubscriptionParams?
        return
    }

    /**
     * Handles one JSON property per call, with the parser on its value. It returns true when the
     * key is one of the seven fields and was consumed. It returns false, leaving the object
     * untouched, for any other key.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as VhsAction
        when (key) {
            "action" -> {
                // Jackson's valueAsString gives null for a JSON null and the text form for numbers
                // or booleans.
                obj.action = jp.valueAsString
                return true
            }
            "cancel" -> {
                obj.cancel = JacksonJsoner.readObject(jp, root, Any::class.java)
                return true
            }
            "caption" -> {
                obj.caption = jp.valueAsString
                return true
            }
            "compilation_open" -> {
                obj.compilation_open = JacksonJsoner.readObject(jp, root, VhsCompilationOpenParams::class.java) as VhsCompilationOpenParams?
                return true
            }
            "groot_identifier" -> {
                obj.groot_identifier = jp.valueAsString
                return true
            }
            "movie_open" -> {
                obj.movie_open = JacksonJsoner.readObject(jp, root, VhsMovieOpenParams::class.java) as VhsMovieOpenParams?
                return true
            }
            "user_subscription" -> {
                obj.user_subscription = JacksonJsoner.readObject(jp, root, VhsUserSubscriptionParams::class.java) as VhsUserSubscriptionParams?
                return true
            }
            else -> return false
        }
    }

    /**
     * This order defines the Parcel layout. A new field must go in at the same position here and
     * in the Parcel read.
     */
    override fun write(`object`: Any, p: Parcel) {
        val obj = `object` as VhsAction
        p.writeString(obj.action)
        Serializer.write(p, obj.cancel, Any::class.java)
        p.writeString(obj.caption)
        Serializer.write(p, obj.compilation_open, VhsCompilationOpenParams::class.java)
        p.writeString(obj.groot_identifier)
        Serializer.write(p, obj.movie_open, VhsMovieOpenParams::class.java)
        Serializer.write(p, obj.user_subscription, VhsUserSubscriptionParams::class.java)
    }

    /**
     * Strings are shared as they are, since they are immutable. The nested fields go through
     * Copier.cloneObject with their class instead of plain assignment.
     */
    override fun clone(`object`: Any): Any {
        val obj = `object` as VhsAction
        val cloned = VhsAction()
        cloned.action = obj.action
        cloned.cancel = Copier.cloneObject(Any::class.java, obj.cancel)
        cloned.caption = obj.caption
        cloned.compilation_open = Copier.cloneObject(VhsCompilationOpenParams::class.java, obj.compilation_open) as VhsCompilationOpenParams?
        cloned.groot_identifier = obj.groot_identifier
        cloned.movie_open = Copier.cloneObject(VhsMovieOpenParams::class.java, obj.movie_open) as VhsMovieOpenParams?
        cloned.user_subscription = Copier.cloneObject(VhsUserSubscriptionParams::class.java, obj.user_subscription) as VhsUserSubscriptionParams?
        return cloned
    }

    override fun create(): Any {
        return VhsAction()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsAction>(size)
    }

    /**
     * Objects.equals makes two nulls equal and a null unequal to any value.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        val obj = object1 as VhsAction
        val other = object2 as VhsAction
        return Objects.equals(obj.action, other.action) && Objects.equals(obj.cancel, other.cancel)
                && Objects.equals(obj.caption, other.caption)
                && Objects.equals(obj.compilation_open, other.compilation_open)
                && Objects.equals(obj.groot_identifier, other.groot_identifier)
                && Objects.equals(obj.movie_open, other.movie_open)
                && Objects.equals(obj.user_subscription, other.user_subscription)
    }

    /**
     * Folds with multiplier 31 in the same field order as equals. With all seven fields null, each
     * step adds 0, giving 31^7 = 27512614111, which wraps in Int to 1742810335.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as VhsAction
        var result = 1
        result = result * 31 + Objects.hashCode(obj.action)
        result = result * 31 + Objects.hashCode(obj.cancel)
        result = result * 31 + Objects.hashCode(obj.caption)
        result = result * 31 + Objects.hashCode(obj.compilation_open)
        result = result * 31 + Objects.hashCode(obj.groot_identifier)
        result = result * 31 + Objects.hashCode(obj.movie_open)
        result = result * 31 + Objects.hashCode(obj.user_subscription)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 313379369
    }
}
