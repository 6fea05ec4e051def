/*
 * Maps one speed test measurement, fourteen fields made of six integers, two booleans and six
 * strings, between new instances, copies, a positional parcel stream and JSON fields. clone passes
 * each integer and boolean through Copier.cloneObject with its boxed Java class and assigns
 * strings directly. write and read move all fourteen fields in alphabetical order, integers via
 * writeInt and readInt and flags via writeBoolean and readBoolean. The JSON read converts numbers
 * and flags with JacksonJsoner's tryParse helpers and strings with getValueAsString, and equals
 * and hashCode compare and hash every field with null-tolerant helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SpeedtestResult

class SpeedtestResultObjectMap : ObjectMap<SpeedtestResult> {
    public override fun create(): Any? {
        return SpeedtestResult()
    }

    public override fun clone(obj: Any): Any? {
        val result: SpeedtestResult = obj as SpeedtestResult
        val clone: SpeedtestResult = SpeedtestResult()
        // Int::class.javaObjectType names java.lang.Integer, not the primitive int class; the two
        // flags below use java.lang.Boolean the same way.
        clone.avgBandwidth = Copier.cloneObject(Int::class.javaObjectType, result.avgBandwidth)
        clone.configId = Copier.cloneObject(Int::class.javaObjectType, result.configId)
        // Strings are assigned without Copier, so the clone shares the same immutable objects with
        // the source.
        clone.dfsHostId = result.dfsHostId
        clone.downloadSize = Copier.cloneObject(Int::class.javaObjectType, result.downloadSize)
        clone.downloadStatus = result.downloadStatus
        clone.downloadTime = Copier.cloneObject(Int::class.javaObjectType, result.downloadTime)
        clone.forCalculate = Copier.cloneObject(Boolean::class.javaObjectType, result.forCalculate)
        clone.httpStatus = Copier.cloneObject(Int::class.javaObjectType, result.httpStatus)
        clone.ipVersion = result.ipVersion
        clone.nodeTitle = result.nodeTitle
        clone.size = Copier.cloneObject(Int::class.javaObjectType, result.size)
        clone.uMId = result.uMId
        clone.url = result.url
        clone.usedForCalculate = Copier.cloneObject(Boolean::class.javaObjectType, result.usedForCalculate)
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SpeedtestResult>(size)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        val result: SpeedtestResult = obj as SpeedtestResult
        // Read order mirrors write field for field, and all fourteen are alphabetical by name; a
        // new field must go in at the same spot in both lists, or every later value lands one slot
        // off.
        result.avgBandwidth = parcel.readInt()
        result.configId = parcel.readInt()
        result.dfsHostId = parcel.readString()
        result.downloadSize = parcel.readInt()
        result.downloadStatus = parcel.readString()
        result.downloadTime = parcel.readInt()
        result.forCalculate = parcel.readBoolean()
        result.httpStatus = parcel.readInt()
        result.ipVersion = parcel.readString()
        result.nodeTitle = parcel.readString()
        result.size = parcel.readInt()
        result.uMId = parcel.readString()
        result.url = parcel.readString()
        result.usedForCalculate = parcel.readBoolean()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val result: SpeedtestResult = obj as SpeedtestResult
        // Each write call here has a matching read call at the same position above, with the same
        // type: writeInt to readInt, writeString to readString, writeBoolean to readBoolean.
        parcel.writeInt(result.avgBandwidth)
        parcel.writeInt(result.configId)
        parcel.writeString(result.dfsHostId)
        parcel.writeInt(result.downloadSize)
        parcel.writeString(result.downloadStatus)
        parcel.writeInt(result.downloadTime)
        parcel.writeBoolean(result.forCalculate)
        parcel.writeInt(result.httpStatus)
        parcel.writeString(result.ipVersion)
        parcel.writeString(result.nodeTitle)
        parcel.writeInt(result.size)
        parcel.writeString(result.uMId)
        parcel.writeString(result.url)
        parcel.writeBoolean(result.usedForCalculate)
    }

    /**
     * A fixed number returned on every call; each of the five maps in this package returns a
     * different one.
     */
    public override fun getCurrentVersion(): Int {
        return -560104318
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val result: SpeedtestResult = obj as SpeedtestResult
        // Integer fields go through tryParseInteger and flags through tryParseBoolean, while text
        // fields take getValueAsString directly; an unknown name falls through to return false
        // with nothing stored.
        when (fieldName) {
            "avgBandwidth" -> {
                result.avgBandwidth = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "configId" -> {
                result.configId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "dfsHostId" -> {
                result.dfsHostId = parser.getValueAsString()
                return true
            }
            "downloadSize" -> {
                result.downloadSize = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "downloadStatus" -> {
                result.downloadStatus = parser.getValueAsString()
                return true
            }
            "downloadTime" -> {
                result.downloadTime = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "forCalculate" -> {
                result.forCalculate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "httpStatus" -> {
                result.httpStatus = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "ipVersion" -> {
                result.ipVersion = parser.getValueAsString()
                return true
            }
            "nodeTitle" -> {
                result.nodeTitle = parser.getValueAsString()
                return true
            }
            "size" -> {
                result.size = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "uMId" -> {
                result.uMId = parser.getValueAsString()
                return true
            }
            "url" -> {
                result.url = parser.getValueAsString()
                return true
            }
            "usedForCalculate" -> {
                result.usedForCalculate = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
        }
        return false
    }

    public override fun equals(value: BaseValue, other: Any): Boolean {
        val result: SpeedtestResult = value as SpeedtestResult
        val result1: SpeedtestResult = other as SpeedtestResult
        // Objects.equals compares the boxed numbers by value and treats two nulls as equal, so
        // none of these field checks throws on null.
        return (Objects.equals(result.avgBandwidth, result1.avgBandwidth) && Objects.equals(
            result.configId,
            result1.configId
        ) && Objects.equals(result.dfsHostId, result1.dfsHostId) && Objects.equals(
            result.downloadSize,
            result1.downloadSize
        ) && Objects.equals(
            result.downloadStatus,
            result1.downloadStatus
        ) && Objects.equals(result.downloadTime, result1.downloadTime) && Objects.equals(
            result.forCalculate,
            result1.forCalculate
        ) && Objects.equals(result.httpStatus, result1.httpStatus) && Objects.equals(
            result.ipVersion,
            result1.ipVersion
        ) && Objects.equals(result.nodeTitle, result1.nodeTitle) && Objects.equals(
            result.size,
            result1.size
        ) && Objects.equals(result.uMId, result1.uMId) && Objects.equals(
            result.url,
            result1.url
        ) && Objects.equals(
            result.usedForCalculate,
            result1.usedForCalculate
        ))
    }

    public override fun hashCode(value: BaseValue): Int {
        val result: SpeedtestResult = value as SpeedtestResult
        var hash: Int = 1
        // Objects.hashCode of a boxed Integer is the number itself; for example, avgBandwidth 100
        // makes hash 31 + 100 = 131 after this first step, while null would give 31.
        hash = 31 * hash + Objects.hashCode(result.avgBandwidth)
        hash = 31 * hash + Objects.hashCode(result.configId)
        hash = 31 * hash + Objects.hashCode(result.dfsHostId)
        hash = 31 * hash + Objects.hashCode(result.downloadSize)
        hash = 31 * hash + Objects.hashCode(result.downloadStatus)
        hash = 31 * hash + Objects.hashCode(result.downloadTime)
        // For the flags, ?.hashCode() ?: 0 gives the same result as Objects.hashCode: 0 for null,
        // 1231 for true and 1237 for false.
        hash = 31 * hash + (result.forCalculate?.hashCode() ?: 0)
        hash = 31 * hash + Objects.hashCode(result.httpStatus)
        hash = 31 * hash + Objects.hashCode(result.ipVersion)
        hash = 31 * hash + Objects.hashCode(result.nodeTitle)
        hash = 31 * hash + Objects.hashCode(result.size)
        hash = 31 * hash + Objects.hashCode(result.uMId)
        hash = 31 * hash + Objects.hashCode(result.url)
        hash = 31 * hash + (result.usedForCalculate?.hashCode() ?: 0)
        // Each of the fourteen steps multiplies by 31 and adds one field's hash; Int arithmetic
        // wraps silently on overflow, so a large negative total is normal.
        return hash
    }
}
