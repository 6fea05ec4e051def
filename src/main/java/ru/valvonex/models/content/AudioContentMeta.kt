/*
 * Carries the fixed metadata of one audio content item, with explicit getters and hand-written
 * equality. equals, hashCode and toString treat the paid-types array by its elements, so two
 * instances built from separate but equal arrays compare equal and hash alike.
 */
package ru.valvonex.models.content

class AudioContentMeta(
    @JvmField val contentTitle: String?,
    @JvmField val compilationId: Int,
    @JvmField val contentId: Int,
    @JvmField val watchId: String?,
    @JvmField val contentPaidTypes: Array<ContentPaidType>?,
) {
    fun getCompilationId(): Int = compilationId

    fun getContentId(): Int = contentId

    fun getContentPaidTypes(): Array<ContentPaidType>? = contentPaidTypes

    fun getContentTitle(): String? = contentTitle

    fun getWatchId(): String? = watchId

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false
        other as AudioContentMeta
        if (compilationId != other.compilationId) return false
        if (contentId != other.contentId) return false
        if (contentTitle != other.contentTitle) return false
        if (watchId != other.watchId) return false
        if (!contentPaidTypes.contentEquals(other.contentPaidTypes)) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual multiply-by-31 pattern; a null field contributes 0,
        // which keeps hashCode consistent with equals.
        var result = compilationId
        result = 31 * result + contentId
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + (watchId?.hashCode() ?: 0)
        result = 31 * result + (contentPaidTypes?.contentHashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the array's elements, or "null" when the array is null.
     */
    override fun toString(): String =
        "AudioContentMeta(contentTitle=$contentTitle, compilationId=$compilationId, contentId=$contentId, " +
            "watchId=$watchId, contentPaidTypes=${contentPaidTypes.contentToString()})"
}
