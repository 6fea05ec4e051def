/*
 * Carries out the ObjectMap operations for FlowSingleData, which holds two nullable nested
 * objects, catalogueData and flowData. Nested work is passed on: clone goes through
 * Copier.cloneObject, JSON reading through JacksonJsoner.readObject and parcel I/O through
 * Serializer, each call given the nested class. Hashing and equality go through java.util.Objects,
 * so either field may be null. getFieldsParameter returns a fixed string of paths under the same
 * snake_case keys that the JSON read matches.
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
import ru.valvonex.models.papirus.infinity.FlowSingleData
import ru.valvonex.models.papirus.infinity.InfinityCatalogueData
import ru.valvonex.models.papirus.infinity.InfinityFlowData

class FlowSingleDataObjectMap : ObjectMap<FlowSingleData> {
    override fun create(): FlowSingleData {
        return FlowSingleData()
    }

    override fun clone(o: Any): FlowSingleData {
        o as FlowSingleData
        return FlowSingleData()
            .apply {
                // Each nested value is passed to Copier.cloneObject together with its class
                // instead of being assigned directly.
                catalogueData = Copier.cloneObject(InfinityCatalogueData::class.java, o.catalogueData)
                flowData = Copier.cloneObject(InfinityFlowData::class.java, o.flowData)
            }
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowSingleData>(size)

    override fun hashCode(value: BaseValue): Int {
        value as FlowSingleData
        var result = 1
        // Objects.hashCode gives 0 for a null field, so an instance with both fields null hashes
        // to (1*31+0)*31+0 = 961.
        result = 31 * result + Objects.hashCode(value.catalogueData)
        result = 31 * result + Objects.hashCode(value.flowData)
        return result
    }

    override fun equals(value: BaseValue, left: Any?): Boolean {
        value as FlowSingleData
        left as FlowSingleData
        var result: Boolean
        // Objects.equals counts two nulls as equal and null against non-null as unequal.
        result = Objects.equals(value.catalogueData, left.catalogueData)
        if (!result) return false
        result = Objects.equals(value.flowData, left.flowData)
        if (!result) return false
        return true
    }

    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode): Boolean {
        o as FlowSingleData
        // JSON keys are snake_case while the properties are camelCase; these keys are the same
        // ones that open the paths in getFieldsParameter.
        return when (s) {
            "catalogue_data" -> {
                o.catalogueData = JacksonJsoner.readObject(parser, node, InfinityCatalogueData::class.java) as InfinityCatalogueData?
                true
            }
            "flow_data" -> {
                o.flowData = JacksonJsoner.readObject(parser, node, InfinityFlowData::class.java) as InfinityFlowData?
                true
            }
            else -> false
        }
    }
    override fun read(o: Any, parcel: Parcel) {
        o as FlowSingleData
        // catalogueData is read before flowData, the order write puts them out, because Serializer
        // reads by position.
        o.catalogueData = Serializer.read(parcel, InfinityCatalogueData::class.java) as InfinityCatalogueData?
        o.flowData = Serializer.read(parcel, InfinityFlowData::class.java) as InfinityFlowData?
    }

    override fun write(o: Any, parcel: Parcel) {
        o as FlowSingleData
        Serializer.write(parcel, o.catalogueData, InfinityCatalogueData::class.java)
        Serializer.write(parcel, o.flowData, InfinityFlowData::class.java)
    }

    override fun getCurrentVersion(): Int = 899326447

    /**
     * By its separators, commas split entries, a dotted prefix such as catalogue_data.title_image.
     * leads into a nested object, and hyphens join sibling fields, so
     * flow_data.compilation_id-content_id-mark_id names three fields of flow_data.
     */
    override fun getFieldsParameter(): String? = "catalogue_data.date_interval_max-date_interval_min-seasons_count-share_link-short_description,catalogue_data.title_image.content_format-dominant_color,flow_data.compilation_id-content_id-mark_id"
}
