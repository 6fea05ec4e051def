/*
 * Maps ButtonsV1Query for the mapping framework: it creates instances, writes and reads them
 * through a Parcel, fills them from JSON keys, deep-copies them, and defines equality and hashing.
 * The Parcel pair depends on order: read must take the three fields in the order that write puts
 * them down. Nested compilation and content values go through Serializer, JacksonJsoner and Copier
 * with their class, while positions is a plain int array handled with array helpers. equals and
 * hashCode use the same three fields, so equal objects hash alike.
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
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1Query
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryCompilation
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent

class ButtonsV1QueryObjectMap : ObjectMap<ButtonsV1Query> {

    override fun getCurrentVersion(): Int = 1914850944

    override fun getFieldsParameter(): String? = null

    override fun create(): Any = ButtonsV1Query()

    /**
     * Builds an array typed to ButtonsV1Query and casts it to Array<Any?>; the elements start as
     * null.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ButtonsV1Query>(size) as Array<Any?>

    /**
     * Order is compilation, content, positions, and the Parcel read below must use the same
     * sequence. If a field is added or reordered in one method only, every later field is read
     * from the wrong bytes.
     */
    override fun write(`object`: Any, dest: Parcel) {
        val data = `object` as ButtonsV1Query
        Serializer.write(dest, data.compilation, ButtonsV1QueryCompilation::class.java)
        Serializer.write(dest, data.content, ButtonsV1QueryContent::class.java)
        Serializer.writeIntArray(dest, data.positions)
    }

    override fun read(`object`: Any, src: Parcel) {
        val data = `object` as ButtonsV1Query
        data.compilation = Serializer.read(src, ButtonsV1QueryCompilation::class.java) as ButtonsV1QueryCompilation?
        data.content = Serializer.read(src, ButtonsV1QueryContent::class.java) as ButtonsV1QueryContent?
        data.positions = Serializer.readIntArray(src)
    }

    /**
     * Returns false for any key it does not map, so the caller can deal with that key itself;
     * returns true once a field is assigned.
     */
    override fun read(key: String, `object`: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val data = `object` as ButtonsV1Query
        when (key) {
            "compilation" -> data.compilation = JacksonJsoner.readObject(parser, node, ButtonsV1QueryCompilation::class.java) as ButtonsV1QueryCompilation?
            "content" -> data.content = JacksonJsoner.readObject(parser, node, ButtonsV1QueryContent::class.java) as ButtonsV1QueryContent?
            "positions" -> data.positions = JacksonJsoner.readIntArray(parser)
            else -> return false
        }
        return true
    }

    /**
     * Nested objects are copied through Copier, and positions gets its own array copy. Changing
     * the clone's positions therefore leaves the source untouched. A null positions stays null.
     */
    override fun clone(o: Any): Any {
        val data = o as ButtonsV1Query
        val result = ButtonsV1Query()
        result.compilation = Copier.cloneObject(ButtonsV1QueryCompilation::class.java, data.compilation) as ButtonsV1QueryCompilation?
        result.content = Copier.cloneObject(ButtonsV1QueryContent::class.java, data.content) as ButtonsV1QueryContent?
        result.positions = data.positions?.clone()
        return result
    }

    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val first = a as ButtonsV1Query
        val second = b as ButtonsV1Query
        if (!java.util.Objects.equals(first.compilation, second.compilation)) return false
        if (!java.util.Objects.equals(first.content, second.content)) return false
        // Arrays.equals compares element by element; two null arrays count as equal.
        if (!java.util.Arrays.equals(first.positions, second.positions)) return false
        return true
    }

    /**
     * With every field null, each hash is 0 and the result is 31*31*31*1 = 29791.
     */
    override fun hashCode(value: BaseValue?): Int {
        val data = value as ButtonsV1Query
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(data.compilation)
        result = 31 * result + java.util.Objects.hashCode(data.content)
        result = 31 * result + java.util.Arrays.hashCode(data.positions)
        return result
    }
}
