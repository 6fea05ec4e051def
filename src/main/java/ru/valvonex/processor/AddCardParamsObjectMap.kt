/*
 * Maps ChatInitData.AddCardParams, which carries only a nullable title string, for the mapping
 * layer; every method here works on that single field, and it reports the same version value,
 * 366142910, as ActivateCertificateParamsObjectMap.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.initdata.ChatInitData

class AddCardParamsObjectMap : ObjectMap<ChatInitData.AddCardParams> {

    override fun create() = ChatInitData.AddCardParams()
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChatInitData.AddCardParams>(size)
    }
    override fun getCurrentVersion() = 366142910
    override fun getFieldsParameter() = null

    /**
     * Two objects are equal when their titles match by Kotlin ==, so two null titles count as
     * equal, and a target of another type throws ClassCastException at the cast.
     */
    override fun equals(source: BaseValue, target: Any): Boolean {
        source as ChatInitData.AddCardParams
        target as ChatInitData.AddCardParams
        return source.title == target.title
    }

    override fun hashCode(source: BaseValue): Int {
        source as ChatInitData.AddCardParams
        // Adds 31 to the title's hash, so a null title gives 31.
        return (source.title?.hashCode() ?: 0) + 31
    }

    override fun toString(source: ChatInitData.AddCardParams): String {
        val builder = StringBuilder("{ _class_=ru.valvonex.models.screen.initdata.ChatInitData.AddCardParams, ")
        builder.append("title=")
        return builder.append(source.title).append(" }").toString()
    }

    override fun clone(source: Any): ChatInitData.AddCardParams {
        source as ChatInitData.AddCardParams
        val target = create()
        target.title = source.title
        return target
    }

    /**
     * Stores only the title, which read(target, parcel) takes back and interns.
     */
    override fun write(source: Any, parcel: Parcel) {
        source as ChatInitData.AddCardParams
        parcel.writeString(source.title)
    }

    /**
     * Accepts only the JSON name title and returns true; other names return false and leave the
     * target unchanged.
     */
    @Throws(IOException::class)
    override fun read(name: String, target: Any, jp: JsonParser, root: JsonNode?): Boolean {
        target as ChatInitData.AddCardParams
        return when(name) {
            "title" -> {
                target.title = jp.valueAsString?.intern()
                true
            }
            else -> false
        }
    }

    override fun read(target: Any, parcel: Parcel) {
        target as ChatInitData.AddCardParams
        target.title = parcel.readString()?.intern()
    }
}
