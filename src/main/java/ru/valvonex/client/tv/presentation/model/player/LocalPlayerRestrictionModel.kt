/*
 * Holds the texts and feature entries for a local player restriction screen, with value-style
 * equality and a readable toString that prints the array's elements.
 */
package ru.valvonex.client.tv.presentation.model.player

class LocalPlayerRestrictionModel(
    @JvmField val title: String?,
    @JvmField val ctaCaption: String?,
    @JvmField val featureItems: Array<out Any?>?,
) {
    /**
     * It is a val initialised to null with no constructor parameter, so it stays null and
     * contributes 0 to hashCode.
     */
    @JvmField
    val ctaExtra: String? = null

    override fun toString(): String {
        return "LocalPlayerRestrictionModel(title=" + title +
            ", ctaCaption=" + ctaCaption +
            ", ctaExtra=" + ctaExtra +
            ", featureItems=" + featureItems.contentToString() + ")"
    }

    // Arrays are compared by reference here, but hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalPlayerRestrictionModel) return false
        if (title != other.title) return false
        if (ctaCaption != other.ctaCaption) return false
        if (ctaExtra != other.ctaExtra) return false
        if (featureItems != other.featureItems) return false
        return true
    }

    /**
     * Each field is folded in with a factor of 31, giving title·29791 + ctaCaption·961 +
     * ctaExtra·31 + content hash of featureItems; with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = (title?.hashCode() ?: 0) * 31
        result = (result + (ctaCaption?.hashCode() ?: 0)) * 31
        result = (result + (ctaExtra?.hashCode() ?: 0)) * 31
        return result + (featureItems?.contentHashCode() ?: 0)
    }
}
