package androidx.compose.foundation.text

/** Represents the sizing strategy to apply across a paragraph of text layout. */
internal interface AutoSize {
    /**
     * Perform a search for the optimal font size for a particular scope, and returns that size.
     * This function may perform the layout block in the provided `scope` multiple times
     */
    fun getFontSize_kPz2Gy4(scope: FontSizeSearchScope): Long
    /**
     * An empty companion still allows extension functions on AutoSize.Companion.
     */
    companion object
}
