/*
 * Maps ActionParamsState objects to and from two formats: a sequential Parcel stream and JSON
 * key/value pairs. It also supplies copy, equality and hashing. read(Parcel) must consume values
 * in exactly the order write(Parcel) produces them. The equality and hashing methods compare the
 * same twenty fields, so objects that are equal also get equal hash codes. The JSON read handles
 * one key per call and returns false for keys it does not know.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.sendpushdialog.ActionParamsState
import java.util.Objects

class ActionParamsStateObjectMap : ObjectMap<ActionParamsState> {

    /**
     * Factory that returns a fresh instance with its default field values. The read methods then
     * fill that instance in place.
     */
    override fun create(): Any = ActionParamsState()

    /**
     * Every slot of the new array is null, so callers must fill each element before using it.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ActionParamsState>(size)

    /**
     * Returns null here, while the other maps in this package return a comma-separated list of
     * JSON keys.
     */
    override fun getFieldsParameter(): String? = null

    /**
     * Copies field by field onto a new instance. Plain assignment shares the same String and enum
     * references between the source and the copy rather than duplicating them.
     */
    override fun clone(obj: Any): Any {
        val fromModel = obj as ActionParamsState
        val toModel = ActionParamsState()
        toModel.buy = fromModel.buy
        toModel.certificateKey = fromModel.certificateKey
        toModel.id = fromModel.id
        toModel.isTrial = fromModel.isTrial
        toModel.ownershipType = fromModel.ownershipType
        toModel.play = fromModel.play
        toModel.psKey = fromModel.psKey
        toModel.purchaseOptions = fromModel.purchaseOptions
        toModel.quality = fromModel.quality
        toModel.rate = fromModel.rate
        toModel.renewPeriod = fromModel.renewPeriod
        toModel.resumeTime = fromModel.resumeTime
        toModel.scenarioKey = fromModel.scenarioKey
        toModel.season = fromModel.season
        toModel.state = fromModel.state
        toModel.subscriptionId = fromModel.subscriptionId
        toModel.trailer = fromModel.trailer
        toModel.trailerId = fromModel.trailerId
        toModel.url = fromModel.url
        toModel.urlOpenMethod = fromModel.urlOpenMethod
        return toModel
    }

    override fun getCurrentVersion(): Int {
        return -1905680653
    }

    /**
     * Folds each field into a running value as field hash plus 31 times the previous result,
     * starting from 1. Int arithmetic wraps on overflow. Changing the field order changes every
     * hash.
     */
    override fun hashCode(value1: BaseValue): Int {
        val value = value1 as ActionParamsState
        var _result = 1
        // Booleans hash to 1231 for true and 1237 for false, as java.lang.Boolean does. With buy
        // true, the first step gives 1231 + 31 * 1 = 1262.
        _result = (value.buy) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.certificateKey?.hashCode() ?: 0) + 31 * _result
        // Int fields add their raw value, and nullable references add 0 when they are null.
        _result = (value.id) + 31 * _result
        _result = (value.isTrial) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.ownershipType?.hashCode() ?: 0) + 31 * _result
        _result = (value.play) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.psKey?.hashCode() ?: 0) + 31 * _result
        _result = (value.purchaseOptions) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.quality?.hashCode() ?: 0) + 31 * _result
        _result = (value.rate) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.renewPeriod) + 31 * _result
        _result = (value.resumeTime) + 31 * _result
        _result = (value.scenarioKey?.hashCode() ?: 0) + 31 * _result
        _result = (value.season) + 31 * _result
        _result = (value.state?.hashCode() ?: 0) + 31 * _result
        _result = (value.subscriptionId) + 31 * _result
        _result = (value.trailer) .let {  if(it) 1231 else 1237}  + 31 * _result
        _result = (value.trailerId) + 31 * _result
        _result = (value.url?.hashCode() ?: 0) + 31 * _result
        _result = (value.urlOpenMethod?.hashCode() ?: 0) + 31 * _result
        return _result;
    }

    /**
     * Two nulls count as equal through Objects.equals. Keep this list in step with hashCode
     * whenever a field is added.
     */
    override fun equals(first: BaseValue, second: Any): Boolean {
        val lmodel = first as ActionParamsState
        val rmodel = second as ActionParamsState
        return lmodel.buy == rmodel.buy &&
                Objects.equals(lmodel.certificateKey, rmodel.certificateKey) && lmodel.id == rmodel.id &&
                lmodel.isTrial == rmodel.isTrial && Objects.equals(lmodel.ownershipType, rmodel.ownershipType) &&
                lmodel.play == rmodel.play && Objects.equals(lmodel.psKey, rmodel.psKey) &&
                lmodel.purchaseOptions == rmodel.purchaseOptions && Objects.equals(lmodel.quality, rmodel.quality) &&
                lmodel.rate == rmodel.rate && lmodel.renewPeriod == rmodel.renewPeriod &&
                lmodel.resumeTime == rmodel.resumeTime && Objects.equals(lmodel.scenarioKey, rmodel.scenarioKey) &&
                lmodel.season == rmodel.season && Objects.equals(lmodel.state, rmodel.state) &&
                lmodel.subscriptionId == rmodel.subscriptionId && lmodel.trailer == rmodel.trailer &&
                lmodel.trailerId == rmodel.trailerId && Objects.equals(lmodel.url, rmodel.url) &&
                Objects.equals(lmodel.urlOpenMethod, rmodel.urlOpenMethod)
    }

    /**
     * Parcel values carry no names, so each read takes the next value in the stream. Reordering or
     * adding a field here without the identical change in write shifts every later field.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val t = obj as ActionParamsState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        t.buy = parcel.readBoolean()
        t.certificateKey = parcel.readString()
        t.id = parcel.readInt()
        t.isTrial = parcel.readBoolean()
        // Enum fields go through Serializer.readEnum and Serializer.writeEnum rather than the raw
        // parcel calls, and the two sides must match.
        t.ownershipType = ru.valvonex.mapping.Serializer.readEnum(parcel,ru.valvonex.models.profit.OwnershipType::class.java)
        t.play = parcel.readBoolean()
        t.psKey = ru.valvonex.mapping.Serializer.readEnum(parcel,ru.valvonex.models.billing.PsKey::class.java)
        t.purchaseOptions = parcel.readBoolean()
        t.quality = ru.valvonex.mapping.Serializer.readEnum(parcel,ru.valvonex.models.billing.Quality::class.java)
        t.rate = parcel.readBoolean()
        t.renewPeriod = parcel.readInt()
        t.resumeTime = parcel.readInt()
        t.scenarioKey = parcel.readString()
        t.season = parcel.readInt()
        t.state = parcel.readString()
        t.subscriptionId = parcel.readInt()
        t.trailer = parcel.readBoolean()
        t.trailerId = parcel.readInt()
        t.url = parcel.readString()
        t.urlOpenMethod = ru.valvonex.mapping.Serializer.readEnum(parcel,ru.valvonex.models.billing.UrlOpenMethod::class.java)
    }

    /**
     * The write order is the binary layout that read(Parcel) expects: a boolean, a string, an int
     * and so on, down to urlOpenMethod.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as ActionParamsState
        val migrationMap = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(value.buy)
        parcel.writeString(value.certificateKey)
        parcel.writeInt(value.id)
        parcel.writeBoolean(value.isTrial)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, value.ownershipType)
        parcel.writeBoolean(value.play)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, value.psKey)
        parcel.writeBoolean(value.purchaseOptions)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, value.quality)
        parcel.writeBoolean(value.rate)
        parcel.writeInt(value.renewPeriod)
        parcel.writeInt(value.resumeTime)
        parcel.writeString(value.scenarioKey)
        parcel.writeInt(value.season)
        parcel.writeString(value.state)
        parcel.writeInt(value.subscriptionId)
        parcel.writeBoolean(value.trailer)
        parcel.writeInt(value.trailerId)
        parcel.writeString(value.url)
        ru.valvonex.mapping.Serializer.writeEnum(parcel, value.urlOpenMethod)
    }

    /**
     * Called once per JSON key with the parser positioned on that key's value. Returning true
     * marks the key as consumed. The node parameter is not used for any field of this type.
     */
    override fun read(varName: String, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val t = obj as ActionParamsState
        when (varName) {
            "buy" -> {
                // Boolean and int fields are parsed through JacksonJsoner helpers rather than read
                // directly from the parser.
                t.buy = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "certificateKey" -> {
                // In Jackson, getValueAsString returns null for a JSON null or for a non-scalar
                // value, so the field becomes null in those cases.
                t.certificateKey = jp.valueAsString
                return true
            }
            "id" -> {
                t.id = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "isTrial" -> {
                t.isTrial = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "ownershipType" -> {
                // Enum fields take the token's text and hand it, together with the enum class, to
                // JacksonJsoner.readEnum.
                t.ownershipType = JacksonJsoner.readEnum(ru.valvonex.models.profit.OwnershipType::class.java, jp.valueAsString)
                return true
            }
            "play" -> {
                t.play = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "psKey" -> {
                t.psKey = JacksonJsoner.readEnum(ru.valvonex.models.billing.PsKey::class.java, jp.valueAsString)
                return true
            }
            "purchaseOptions" -> {
                t.purchaseOptions = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "quality" -> {
                t.quality = JacksonJsoner.readEnum(ru.valvonex.models.billing.Quality::class.java, jp.valueAsString)
                return true
            }
            "rate" -> {
                t.rate = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "renewPeriod" -> {
                t.renewPeriod = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "resumeTime" -> {
                t.resumeTime = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "scenarioKey" -> {
                t.scenarioKey = jp.valueAsString
                return true
            }
            "season" -> {
                t.season = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "state" -> {
                t.state = jp.valueAsString
                return true
            }
            "subscriptionId" -> {
                t.subscriptionId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "trailer" -> {
                t.trailer = JacksonJsoner.tryParseBoolean(jp)
                return true
            }
            "trailerId" -> {
                t.trailerId = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "url" -> {
                t.url = jp.valueAsString
                return true
            }
            "urlOpenMethod" -> {
                t.urlOpenMethod = JacksonJsoner.readEnum(ru.valvonex.models.billing.UrlOpenMethod::class.java, jp.valueAsString)
                return true
            }
            else -> return false
        }
    }
}
