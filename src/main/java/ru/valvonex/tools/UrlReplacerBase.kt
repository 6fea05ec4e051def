/*
 * Rewrites URLs with regex-replacement pairs that subclasses build when configure enables
 * replacement.
 */
package ru.valvonex.tools

abstract class UrlReplacerBase<TParam : Any> {
    @Volatile
    private var replacementPatterns: List<Pair<Regex, String>> = emptyList()

    protected abstract fun buildReplacementPatterns(params: TParam): List<Pair<Regex, String>>

    protected abstract fun shouldEnableReplacements(params: TParam): Boolean

    fun configure(params: TParam) {
        // A disabled configuration clears any earlier patterns, so applyUrlReplacement then
        // returns URLs unchanged.
        replacementPatterns = if (shouldEnableReplacements(params)) {
            buildReplacementPatterns(params)
        } else {
            emptyList()
        }
    }

    fun applyUrlReplacement(url: String): String {
        var result = url
        // Pairs apply in list order, each to the previous result, so a later pattern can match
        // text that an earlier one produced.
        for ((pattern, replacement) in replacementPatterns) {
            result = result.replace(pattern, replacement)
        }
        return result
    }
}
