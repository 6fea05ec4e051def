/*
 * Converts StartupLoggingConfig, which holds a string array startupTypes and an array userIds, to
 * and from a Parcel and Jackson JSON. It also copies, compares and hashes these objects.
 * read(parcel) and write both handle startupTypes first and userIds second, each array through its
 * own Serializer helper. The JSON keys match the property names, and getFieldsParameter returns
 * both of them.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.StartupLoggingConfig

public class StartupLoggingConfigObjectMap : ObjectMap<StartupLoggingConfig> {

    override fun getFieldsParameter(): String? = "startupTypes,userIds"

    override fun getCurrentVersion(): Int = 106855543

    override fun createArray(count: Int): Array<out Any?> = arrayOfNulls<StartupLoggingConfig>(count)

    override fun create(): StartupLoggingConfig = StartupLoggingConfig()

    override fun read(startupLoggingConfig: Any, parcel: Parcel) {
        startupLoggingConfig as StartupLoggingConfig
        startupLoggingConfig.startupTypes = Serializer.readStringArray(parcel)
        // Pairs with writeLongWArray in write; the read and write helpers for userIds must change
        // together.
        startupLoggingConfig.userIds = Serializer.readLongArrayW(parcel)
    }

    override fun read(field: String, startupLoggingConfig: Any, parser: JsonParser, node: JsonNode): Boolean {
        startupLoggingConfig as StartupLoggingConfig
        // userIds is read straight from the parser by readLongArrayW, without the node argument
        // that the string array needs.
        when (field) {
            "startupTypes" -> startupLoggingConfig.startupTypes = JacksonJsoner.readArray(parser, node, String::class.java)
            "userIds" -> startupLoggingConfig.userIds = JacksonJsoner.readLongArrayW(parser)
            else -> return false
        }
        return true
    }

    override fun write(startupLoggingConfig: Any, parcel: Parcel) {
        startupLoggingConfig as StartupLoggingConfig
        Serializer.writeStringArray(parcel, startupLoggingConfig.startupTypes)
        Serializer.writeLongWArray(parcel, startupLoggingConfig.userIds)
    }

    override fun clone(startupLoggingConfig: Any): StartupLoggingConfig {
        startupLoggingConfig as StartupLoggingConfig
        return StartupLoggingConfig().apply {
        startupTypes = Copier.cloneArray(startupLoggingConfig.startupTypes, String::class.java)
        // userIds is nullable, so the ?. call keeps null as null; otherwise clone() yields a new
        // array with the same elements.
        userIds = startupLoggingConfig.userIds?.clone()
    }
    }

    override fun equals(lhs: BaseValue, rhs: Any?): Boolean {
        lhs as StartupLoggingConfig
        rhs as StartupLoggingConfig?
        return lhs.startupTypes.contentEquals(rhs!!.startupTypes) &&
            lhs.userIds.contentEquals(rhs.userIds)
    }

    override fun hashCode(startupLoggingConfig: BaseValue): Int {
        startupLoggingConfig as StartupLoggingConfig
        // Empty arrays each hash to 1, giving (31 + 1) * 31 + 1 = 993.
        return (31 + startupLoggingConfig.startupTypes.contentHashCode()).times(31) +
            startupLoggingConfig.userIds.contentHashCode()
    }
}
