/*
 * Maps Segment, a set of per-user counters, flags and a lifetime string, through the ObjectMap
 * contract. getFieldsParameter lists ten JSON key names, and those same ten properties are covered
 * by equals, hashCode, clone and the Parcel layout. The JSON read also accepts pin_setup_needed
 * and pin_test_group, which none of the other methods here touch. Three of the flags are hashed
 * with a separate case for null, and clone copies those three through Copier.cloneObject.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Segment

class SegmentObjectMap : ObjectMap<Segment> {
    override fun create(): Any {
        return Segment()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Segment?>(size)
    }

    override fun getCurrentVersion(): Int = -1023512701

    /**
     * Uses the JSON spelling first_title_id, although the property is firstTitleId. The two pin_*
     * keys that the JSON read handles are not in this list.
     */
    override fun getFieldsParameter(): String? = "count_titles_svod,first_title_id,last_watched_channel_id,motivation_profile,restart_tech_churn,show_duration_svod,show_duration_total,svod_without_tvod_est,user_lifetime_days,zero_traffic_for_player"

    /**
     * Compares the ten listed properties only; pin_setup_needed and pin_test_group do not affect
     * equality.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        value as Segment
        obj as Segment
        return value.count_titles_svod == obj.count_titles_svod &&
                value.firstTitleId == obj.firstTitleId &&
                value.last_watched_channel_id == obj.last_watched_channel_id &&
                value.motivation_profile == obj.motivation_profile &&
                value.restart_tech_churn == obj.restart_tech_churn &&
                value.show_duration_svod == obj.show_duration_svod &&
                value.show_duration_total == obj.show_duration_total &&
                value.svod_without_tvod_est == obj.svod_without_tvod_est &&
                value.user_lifetime_days == obj.user_lifetime_days &&
                value.zero_traffic_for_player == obj.zero_traffic_for_player
    }

    /**
     * Three flags are hashed as nullable: null gives 0, true 1231 and false 1237, so a null flag
     * and a false flag land in different buckets. user_lifetime_days likewise contributes 0 when
     * null.
     */
    override fun hashCode(value: BaseValue): Int {
        value as Segment
        var hash = 1
        hash = 31 * hash + value.count_titles_svod
        hash = 31 * hash + value.firstTitleId
        hash = 31 * hash + value.last_watched_channel_id
        hash = 31 * hash + (if (value.motivation_profile != null) { (if (value.motivation_profile != false) 1231 else 1237) } else { 0 })
        hash = 31 * hash + (if (value.restart_tech_churn != null) { (if (value.restart_tech_churn != false) 1231 else 1237) } else { 0 })
        hash = 31 * hash + value.show_duration_svod
        hash = 31 * hash + value.show_duration_total
        hash = 31 * hash + (if (value.svod_without_tvod_est != null) { (if (value.svod_without_tvod_est != false) 1231 else 1237) } else { 0 })
        hash = 31 * hash + (value.user_lifetime_days?.hashCode() ?: 0)
        hash = 31 * hash + (if (value.zero_traffic_for_player) 1231 else 1237)
        return hash
    }

    override fun clone(obj: Any): Any {
        obj as Segment
        val result = Segment()
        result.count_titles_svod = obj.count_titles_svod
        result.firstTitleId = obj.firstTitleId
        result.last_watched_channel_id = obj.last_watched_channel_id
        // Each nullable flag is copied through Copier.cloneObject with the boxed Boolean class,
        // and !! turns a null result into NullPointerException.
        result.motivation_profile = (ru.valvonex.mapping.Copier.cloneObject(Boolean::class.javaObjectType, obj.motivation_profile) as Boolean?)!!
        result.restart_tech_churn = (ru.valvonex.mapping.Copier.cloneObject(Boolean::class.javaObjectType, obj.restart_tech_churn) as Boolean?)!!
        result.show_duration_svod = obj.show_duration_svod
        result.show_duration_total = obj.show_duration_total
        result.svod_without_tvod_est = (ru.valvonex.mapping.Copier.cloneObject(Boolean::class.javaObjectType, obj.svod_without_tvod_est) as Boolean?)!!
        // user_lifetime_days is a String, so assigning the reference shares an immutable value.
        result.user_lifetime_days = obj.user_lifetime_days
        result.zero_traffic_for_player = obj.zero_traffic_for_player
        return result
    }

    override fun read(fieldName: String, result: Any, it: JsonParser, jp: JsonNode): Boolean {
        val obj = result as Segment
        return when (fieldName) {
            "count_titles_svod" -> {
                obj.count_titles_svod = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "first_title_id" -> {
                // The JSON key first_title_id fills firstTitleId; every other case uses a key
                // identical to the property name.
                obj.firstTitleId = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "last_watched_channel_id" -> {
                obj.last_watched_channel_id = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "motivation_profile" -> {
                obj.motivation_profile = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "pin_setup_needed" -> {
                // pin_setup_needed and pin_test_group are assigned only here. They are absent from
                // equals, hashCode, clone and the Parcel layout, so a clone or a Parcel round trip
                // does not carry them.
                obj.pin_setup_needed = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "pin_test_group" -> {
                obj.pin_test_group = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "restart_tech_churn" -> {
                obj.restart_tech_churn = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "show_duration_svod" -> {
                obj.show_duration_svod = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "show_duration_total" -> {
                obj.show_duration_total = ru.valvonex.mapping.JacksonJsoner.tryParseInteger(it)
                true
            }
            "svod_without_tvod_est" -> {
                obj.svod_without_tvod_est = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            "user_lifetime_days" -> {
                // Kept as text through getValueAsString even if the JSON holds a number; a JSON
                // null leaves it null.
                obj.user_lifetime_days = it.valueAsString
                true
            }
            "zero_traffic_for_player" -> {
                obj.zero_traffic_for_player = ru.valvonex.mapping.JacksonJsoner.tryParseBoolean(it)
                true
            }
            else -> false
        }
    }

    /**
     * Parcel layout: three Ints, two Booleans, two Ints, one Boolean, a String, then a Boolean. read below
     * repeats this order exactly.
     */
    override fun write(value: Any, parcel: Parcel) {
        val obj = value as Segment
        parcel.writeInt(obj.count_titles_svod)
        parcel.writeInt(obj.firstTitleId)
        parcel.writeInt(obj.last_watched_channel_id)
        parcel.writeBoolean(obj.motivation_profile)
        parcel.writeBoolean(obj.restart_tech_churn)
        parcel.writeInt(obj.show_duration_svod)
        parcel.writeInt(obj.show_duration_total)
        parcel.writeBoolean(obj.svod_without_tvod_est)
        parcel.writeString(obj.user_lifetime_days)
        parcel.writeBoolean(obj.zero_traffic_for_player)
    }

    override fun read(value: Any, parcel: Parcel) {
        val obj = value as Segment
        obj.count_titles_svod = parcel.readInt()
        obj.firstTitleId = parcel.readInt()
        obj.last_watched_channel_id = parcel.readInt()
        obj.motivation_profile = parcel.readBoolean()
        obj.restart_tech_churn = parcel.readBoolean()
        obj.show_duration_svod = parcel.readInt()
        obj.show_duration_total = parcel.readInt()
        obj.svod_without_tvod_est = parcel.readBoolean()
        obj.user_lifetime_days = parcel.readString()
        obj.zero_traffic_for_player = parcel.readBoolean()
    }
}
