/*
 * Holds ad settings that Gson fills from the JSON keys page_id, category_id and params, with
 * toString, equals and hashCode based on the values of those three fields.
 */
package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

class YandexAdSettings {

    @SerializedName("page_id")
    private lateinit var pageId: String

    @SerializedName("category_id")
    private var categoryId: String? = null

    @SerializedName("params")
    private lateinit var params: HashMap<String, HashMap<String, String>>

    /**
     * pageId and params are lateinit, so if page_id or params was absent from the JSON, this
     * method, equals and hashCode throw UninitializedPropertyAccessException instead of returning.
     */
    override fun toString(): String {
        return "YandexAdSettings(pageId=$pageId, categoryId=$categoryId, params=$params)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is YandexAdSettings) return false

        if (pageId != other.pageId) return false
        if (categoryId != other.categoryId) return false
        if (params != other.params) return false

        return true
    }


    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + params.hashCode()
        return result
    }

}
