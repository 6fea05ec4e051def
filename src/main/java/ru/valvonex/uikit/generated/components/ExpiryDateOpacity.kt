/*
 * Turns the nightMode flag into the expiry date's opacity, a Float where 1f is fully opaque.
 */
package ru.valvonex.uikit.generated.components

internal object ExpiryDateOpacity : (Boolean) -> Float {
    override fun invoke(nightMode: Boolean): Float {
        return when {
            !nightMode && nightMode ->
                0.32f
            else ->
                1f
        }
    }


}
