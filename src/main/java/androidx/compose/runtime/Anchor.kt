package androidx.compose.runtime

/**
 * Holds a location; the anchor is no longer [valid] once the location is set to [Int.MIN_VALUE].
 */
class Anchor(loc: Int) {
    @JvmField
    var location: Int = loc

    /**
     * Only Int.MIN_VALUE invalidates; zero and other negative locations still count.
     */
    val valid: Boolean get() = location != Int.MIN_VALUE

    override fun toString(): String {
        return "${super.toString()}{ location = $location }"
    }
}
