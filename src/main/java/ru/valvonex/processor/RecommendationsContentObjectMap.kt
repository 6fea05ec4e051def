/*
 * Handles RecommendationsContent, a LightContent array plus a title, across Parcel, JSON, copying,
 * hashing and equality. The array work is handed to Serializer, JacksonJsoner and Copier, each
 * given LightContent's class alongside the array. Parcel write and read keep the array before the
 * title. Unlike the maps that return null, this one returns a non-null field list describing which
 * nested JSON keys it uses.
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
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.RecommendationsContent

class RecommendationsContentObjectMap : ObjectMap<RecommendationsContent?> {
    override fun getCurrentVersion(): Int {
        return 680701355
    }

    override fun create(): RecommendationsContent? {
        return RecommendationsContent()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<RecommendationsContent>(length)
    }

    /**
     * The array is read before the title, as write() stores them; changing the order on only one
     * side misaligns the stream.
     */
    override fun read(`object`: Any?, input: Parcel) {
        `object` as RecommendationsContent?
        `object`!!.result = Serializer.readArray<LightContent>(input, LightContent::class.java)
        `object`.title = input.readString()
    }

    override fun write(`object`: Any?, output: Parcel) {
        `object` as RecommendationsContent?
        Serializer.writeArray<LightContent>(output, `object`!!.result, LightContent::class.java)
        output.writeString(`object`.title)
    }

    /**
     * result is read as a JSON array of LightContent through JacksonJsoner with root passed along.
     * title comes from getValueAsString. Unknown keys return false.
     */
    override fun read(fieldName: String, `object`: Any?, jp: JsonParser, root: JsonNode): Boolean {
        `object` as RecommendationsContent?
        when (fieldName) {
            "result" -> {
                `object`!!.result = JacksonJsoner.readArray<LightContent>(jp, root, LightContent::class.java)
                return true
            }

            "title" -> {
                `object`!!.title = jp.getValueAsString()
                return true
            }

            else -> return false
        }
    }

    /**
     * The array is copied through Copier.cloneArray rather than assigned, and title keeps the same
     * immutable String reference.
     */
    override fun clone(`object`: Any?): RecommendationsContent? {
        `object` as RecommendationsContent?
        val copy = RecommendationsContent()
        copy.result = Copier.cloneArray<LightContent>(`object`!!.result, LightContent::class.java)
        copy.title = `object`.title
        return copy
    }

    /**
     * Each element's own hashCode feeds Arrays.hashCode, so the result depends on LightContent's
     * hashing. A null result or title adds 0.
     */
    override fun hashCode(`object`: BaseValue?): Int {
        `object` as RecommendationsContent?
        val prime = 31
        var result = 1
        result = prime * result + java.util.Arrays.hashCode(`object`!!.result)
        result = prime * result + java.util.Objects.hashCode(`object`.title)
        return result
    }

    /**
     * Arrays.equals compares the arrays element by element using LightContent's equals. rhs must
     * be a non-null instance of this type, or the cast throws.
     */
    override fun equals(lhs: BaseValue?, rhs: Any?): Boolean {
        lhs as RecommendationsContent?
        val other = rhs as RecommendationsContent
        var result = true
        result = result and java.util.Arrays.equals(lhs!!.result, other.result)
        result = result and java.util.Objects.equals(lhs.title, other.title)
        return result
    }

    /**
     * Entries are comma-separated, and title and result are the two keys read() handles. Each
     * result.… entry joins nested names with dots and sibling leaf names with hyphens. For
     * example, result.posters.content_format-id-path-type-url lists five keys under
     * result.posters.
     */
    override fun getFieldsParameter(): String {
        return "title,result.categories-content_paid_types-fake-genres-id-kind-preorderable-restrict-share_link-title-year-years,result.extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,result.ivi_release_info.date_interval_max-date_interval_min,result.posters.content_format-id-path-type-url,result.shields.color-ds_style-icon-id-name-place-short_name-type,result.subscription_names.brand-id-name-style"
    }
}
