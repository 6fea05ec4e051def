/*
 * Handles AdvStatisticData, seven boolean flags followed by two int counters LastSec and SecCount,
 * for the mapping framework: instances, arrays, copies, equality, hashing, and transfer through a
 * Parcel or JSON. Each member lists the fields in one order, so every member covers the same nine
 * fields and equal objects hash alike. Parcel read and write rely on that order, booleans first,
 * because the stream holds only values and no field names. Adding or moving a flag therefore has
 * to be done identically in read and write.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.adv.AdvStatisticData

class AdvStatisticDataObjectMap : ObjectMap<AdvStatisticData> {
    override fun clone(`object`: Any): Any {
        val srcObject = `object` as AdvStatisticData
        val retObj = AdvStatisticData()
        // Every field is a boolean or an int, so plain assignment gives the copy values that later
        // changes to the source cannot reach.
        retObj.Is100PercentSent = srcObject.Is100PercentSent
        retObj.Is25PercentSent = srcObject.Is25PercentSent
        retObj.Is50PercentSent = srcObject.Is50PercentSent
        retObj.Is75PercentSent = srcObject.Is75PercentSent
        retObj.IsAdvWatchedSent = srcObject.IsAdvWatchedSent
        retObj.IsFinishSent = srcObject.IsFinishSent
        retObj.IsStartSent = srcObject.IsStartSent
        retObj.LastSec = srcObject.LastSec
        retObj.SecCount = srcObject.SecCount
        return retObj
    }

    override fun create(): Any {
        return AdvStatisticData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return kotlin.arrayOfNulls<AdvStatisticData>(size) as Array<Any>
    }

    override fun equals(`object`: BaseValue, other: Any): Boolean {
        val o = `object` as AdvStatisticData
        val to = other as AdvStatisticData
        // Compares all nine fields with ==, the same set that hashCode folds in.
        return (o.Is100PercentSent == to.Is100PercentSent
                && o.Is25PercentSent == to.Is25PercentSent
                && o.Is50PercentSent == to.Is50PercentSent
                && o.Is75PercentSent == to.Is75PercentSent
                && o.IsAdvWatchedSent == to.IsAdvWatchedSent
                && o.IsFinishSent == to.IsFinishSent
                && o.IsStartSent == to.IsStartSent
                && o.LastSec == to.LastSec
                && o.SecCount == to.SecCount)
    }

    override fun getCurrentVersion(): Int = 1578989857

    override fun getFieldsParameter(): String? = null

    override fun hashCode(`object`: BaseValue): Int {
        val o = `object` as AdvStatisticData
        // Booleans contribute 1231 for true and 1237 for false, as java.lang.Boolean.hashCode
        // does. With Is100PercentSent true and Is25PercentSent false, the first steps give 31 +
        // 1231 = 1262 and 1262 * 31 + 1237 = 40359. Later steps overflow and wrap as ordinary Int
        // arithmetic.
        var result = 31 + if (o.Is100PercentSent) 1231 else 1237
        result = result * 31 + if (o.Is25PercentSent) 1231 else 1237
        result = result * 31 + if (o.Is50PercentSent) 1231 else 1237
        result = result * 31 + if (o.Is75PercentSent) 1231 else 1237
        result = result * 31 + if (o.IsAdvWatchedSent) 1231 else 1237
        result = result * 31 + if (o.IsFinishSent) 1231 else 1237
        result = result * 31 + if (o.IsStartSent) 1231 else 1237
        result = result * 31 + o.LastSec
        result = result * 31 + o.SecCount
        return result
    }

    override fun read(`object`: Any, reader: Parcel) {
        val o = `object` as AdvStatisticData
        // The seven booleans come in the order write emits them, then the two ints. Inserting a
        // flag here without the same change in write shifts LastSec and SecCount onto wrong
        // values.
        o.Is100PercentSent = reader.readBoolean()
        o.Is25PercentSent = reader.readBoolean()
        o.Is50PercentSent = reader.readBoolean()
        o.Is75PercentSent = reader.readBoolean()
        o.IsAdvWatchedSent = reader.readBoolean()
        o.IsFinishSent = reader.readBoolean()
        o.IsStartSent = reader.readBoolean()
        // LastSec precedes SecCount on both sides of the Parcel.
        o.LastSec = reader.readInt()
        o.SecCount = reader.readInt()
    }

    override fun read(field: String, `object`: Any, parser: JsonParser, rootNode: JsonNode): Boolean {
        val o = `object` as AdvStatisticData
        // Each flag key goes through JacksonJsoner.tryParseBoolean and each counter through
        // tryParseInteger. Keys are case-sensitive, and any other key returns false with the
        // object untouched.
        when (field) {
            "Is100PercentSent" -> {
                o.Is100PercentSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "Is25PercentSent" -> {
                o.Is25PercentSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "Is50PercentSent" -> {
                o.Is50PercentSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "Is75PercentSent" -> {
                o.Is75PercentSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "IsAdvWatchedSent" -> {
                o.IsAdvWatchedSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "IsFinishSent" -> {
                o.IsFinishSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "IsStartSent" -> {
                o.IsStartSent = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "LastSec" -> {
                o.LastSec = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "SecCount" -> {
                o.SecCount = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            else -> return false
        }
    }

    override fun write(`object`: Any, writer: Parcel) {
        val o = `object` as AdvStatisticData
        // Must mirror read exactly: Is100PercentSent through IsStartSent, then LastSec, then
        // SecCount.
        writer.writeBoolean(o.Is100PercentSent)
        writer.writeBoolean(o.Is25PercentSent)
        writer.writeBoolean(o.Is50PercentSent)
        writer.writeBoolean(o.Is75PercentSent)
        writer.writeBoolean(o.IsAdvWatchedSent)
        writer.writeBoolean(o.IsFinishSent)
        writer.writeBoolean(o.IsStartSent)
        writer.writeInt(o.LastSec)
        writer.writeInt(o.SecCount)
    }
}
