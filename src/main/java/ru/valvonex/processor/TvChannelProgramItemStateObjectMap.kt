/*
 * Maps TvChannelProgramItemState to and from a binary Parcel and JSON, and supplies creation,
 * copying, equality and hashing for it. The Parcel read and write handle the six fields in one
 * fixed order: id, isOnAir, programCategory, programProgress, programStartTime, programTitle. A
 * written value reads back correctly only while both methods keep that same sequence. The JSON
 * read handles one field name per call and reports whether it recognized it. equals and hashCode
 * compare and mix the same six fields, so equal states hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.TvChannelProgramItemState

class TvChannelProgramItemStateObjectMap : ObjectMap<TvChannelProgramItemState> {
    override fun getFieldsParameter(): String? = null
    override fun getCurrentVersion(): Int = -940056689

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<TvChannelProgramItemState>(size)
    }

    override fun create(): TvChannelProgramItemState {
        return TvChannelProgramItemState()
    }

    /**
     * Fills an existing instance rather than creating one, and throws ClassCastException for any
     * other type. Each read call must match the type and position of the corresponding write call
     * below.
     */
    override fun read(t: Any, parcel: Parcel) {
        t as TvChannelProgramItemState
        t.id = parcel.readInt().toInt()
        t.isOnAir = parcel.readBoolean()
        t.programCategory = parcel.readString()
        t.programProgress = parcel.readInt().toInt()
        t.programStartTime = parcel.readString()
        t.programTitle = parcel.readString()
    }

    /**
     * Any change to the order or types here must be mirrored in the Parcel read above, or every
     * later field would be read from the wrong position.
     */
    override fun write(t: Any, parcel: Parcel) {
        t as TvChannelProgramItemState
        parcel.writeInt(t.id.toInt())
        parcel.writeBoolean(t.isOnAir)
        parcel.writeString(t.programCategory)
        parcel.writeInt(t.programProgress.toInt())
        parcel.writeString(t.programStartTime)
        parcel.writeString(t.programTitle)
    }

    /**
     * Sets at most one property per call, chosen by fieldName. Integers and booleans go through
     * the JacksonJsoner helpers, while strings take parser.valueAsString directly. Any other name
     * returns false and leaves the object unchanged.
     */
    override fun read(
        fieldName: String, t: Any,
        parser: JsonParser, parentNode: JsonNode
    ): Boolean {
        t as TvChannelProgramItemState
        when (fieldName) {
            "id" -> {
                t.id = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            "programProgress" -> {
                t.programProgress = JacksonJsoner.tryParseInteger(parser).toInt()
                return true
            }

            "programTitle" -> {
                t.programTitle = parser.valueAsString
                return true
            }

            "programStartTime" -> {
                t.programStartTime = parser.valueAsString
                return true
            }

            "programCategory" -> {
                t.programCategory = parser.valueAsString
                return true
            }

            "isOnAir" -> {
                t.isOnAir = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> return false
        }
    }

    /**
     * Builds a new instance and copies every field. All six are numbers, booleans or strings, so
     * the copy holds no mutable object shared with the source.
     */
    override fun clone(o: Any): TvChannelProgramItemState {
        o as TvChannelProgramItemState
        val cloneObject = TvChannelProgramItemState()
        cloneObject.id = o.id
        cloneObject.programProgress = o.programProgress
        cloneObject.programTitle = o.programTitle
        cloneObject.programStartTime = o.programStartTime
        cloneObject.programCategory = o.programCategory
        cloneObject.isOnAir = o.isOnAir
        return cloneObject
    }

    /**
     * Strings are compared with Objects.equals, so two nulls count as equal. o2 is cast as well,
     * so passing a value of another type throws instead of returning false.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        o1 as TvChannelProgramItemState
        o2 as TvChannelProgramItemState
        return o1.id == o2.id &&
                o1.programProgress == o2.programProgress && Objects.equals(
            o1.programTitle,
            o2.programTitle
        ) && Objects.equals(o1.programStartTime, o2.programStartTime) && Objects.equals(
            o1.programCategory,
            o2.programCategory
        ) && o1.isOnAir == o2.isOnAir
    }

    /**
     * Uses the 31-based accumulation starting from 1. A boolean adds 1231 for true and 1237 for
     * false, a null string adds 0 through Objects.hashCode, and Int arithmetic wraps on overflow.
     */
    override fun hashCode(o: BaseValue): Int {
        o as TvChannelProgramItemState
        val prime = 31
        var result = 1
        result = prime * result + o.id.toInt()
        result = prime * result + if (o.isOnAir) 1231 else 1237
        result = prime * result + Objects.hashCode(o.programCategory)
        result = prime * result + o.programProgress.toInt()
        result = prime * result + Objects.hashCode(o.programStartTime)
        result = prime * result + Objects.hashCode(o.programTitle)
        return result
    }
}
