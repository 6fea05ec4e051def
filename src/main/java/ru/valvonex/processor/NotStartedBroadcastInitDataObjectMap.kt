/*
 * Maps NotStartedBroadcastInitData objects to and from a positional Parcel stream and JSON, and
 * gives them field-by-field equality, hashing and copying. create and createArray supply blank
 * instances, and the read methods then fill them in place. write and the Parcel read walk the same
 * five fields in the same order, and the stream layout depends on that shared order. The JSON read
 * handles one field name per call and reports whether it used the value.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.NotStartedBroadcastInitData
import ru.valvonex.models.tv.TvChannel

@StabilityInferred(parameters = 0)
class NotStartedBroadcastInitDataObjectMap : ObjectMap<NotStartedBroadcastInitData> {

    /**
     * Returns a blank instance with default field values; both read overloads expect an object
     * made this way and overwrite its fields in place.
     */
    override fun create(): Any {
        return NotStartedBroadcastInitData()
    }

    /**
     * Every slot starts as null, and a negative size throws as arrayOfNulls does.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotStartedBroadcastInitData?>(size)
    }

    /**
     * Fields carry no names or tags in the stream, only positions, so this sequence must match
     * write exactly: hideNavigation, isPopup, startTime, tvChannel, type. A field added on one
     * side only would shift every later value.
     */
    override fun read(obj: Any, source: Parcel) {
        obj as NotStartedBroadcastInitData
        obj.hideNavigation = source.readBoolean()

        obj.isPopup = source.readBoolean()

        obj.startTime = source.readString()

        // The nested channel and the enum go through Serializer rather than direct Parcel calls,
        // so their encoding is decided there.
        obj.tvChannel = Serializer.read(source, TvChannel::class.java)

        obj.type = Serializer.readEnum(
            source,
            NotStartedBroadcastInitData.Type::class.java
        )
    }

    /**
     * Writes the same five fields in the order read consumes them; an obj of any other type fails
     * at the cast with ClassCastException.
     */
    override fun write(obj: Any, dest: Parcel) {
        obj as NotStartedBroadcastInitData
        dest.writeBoolean(obj.hideNavigation)

        dest.writeBoolean(obj.isPopup)

        dest.writeString(obj.startTime)

        Serializer.write(dest, obj.tvChannel, TvChannel::class.java)

        Serializer.writeEnum(dest, obj.type)
    }

    /**
     * Kotlin == is null-safe, so two null startTime values count as equal, and tvChannel equality
     * falls to TvChannel.equals.
     */
    override fun equals(one: BaseValue, another: Any): Boolean {
        one as NotStartedBroadcastInitData
        another as NotStartedBroadcastInitData
        return one.hideNavigation == another.hideNavigation && one.isPopup == another.isPopup && one.startTime == another.startTime && one.tvChannel == another.tvChannel && one.type == another.type
    }

    /**
     * Folds each field into a running total with the 31-multiplier scheme, over the same fields
     * equals compares, so equal objects hash alike; true adds 1231, false adds 1237 and null adds
     * 0. Example: both flags false and the rest null gives 1268, 40545, 1256895, 38963745, then
     * 1207876095.
     */
    override fun hashCode(value: BaseValue): Int {
        var hash = 1
        value as NotStartedBroadcastInitData

        hash = hash * 31 + (if(value.hideNavigation) 1231 else 1237)

        hash = hash * 31 + (if(value.isPopup) 1231 else 1237)

        hash = hash * 31 + (if(value.startTime != null) value.startTime.hashCode() else 0)

        hash = hash * 31 + (if(value.tvChannel != null) value.tvChannel.hashCode() else 0)

        hash = hash * 31 + (if(value.type != null) value.type.hashCode() else 0)
        return hash
    }

    /**
     * startTime and type are assigned as they are, while tvChannel passes through
     * Copier.cloneObject, so the result holds whatever that call returns for the channel.
     */
    override fun clone(value: Any): Any {
        value as NotStartedBroadcastInitData
        val obj = NotStartedBroadcastInitData()
        obj.hideNavigation = value.hideNavigation
        obj.isPopup = value.isPopup
        obj.startTime = value.startTime
        obj.tvChannel = Copier.cloneObject(TvChannel::class.java, value.tvChannel)
        obj.type = value.type
        return obj
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1022823752
    }

    /**
     * Returns true when fieldName is one of the five known fields; any other name returns false
     * and leaves obj untouched. The order of the branches does not matter, because each name
     * matches only one case.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, jn: JsonNode): Boolean {
        obj as NotStartedBroadcastInitData
        when (fieldName) {
            "startTime" -> {
                // Jackson's valueAsString yields null for a JSON null.
                obj.startTime = parser.valueAsString
                return true
            }

            "tvChannel" -> {
                obj.tvChannel = JacksonJsoner.readObject(parser, jn, TvChannel::class.java)
                return true
            }

            "type" -> {
                obj.type = JacksonJsoner.readEnum(
                    NotStartedBroadcastInitData.Type::class.java,
                    parser.valueAsString
                )
                return true
            }

            "hideNavigation" -> {
                obj.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            "isPopup" -> {
                obj.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }

            else -> {
                return false
            }
        }
    }
}
