/*
 * Maps an error flag to a caption transition duration from common: the error duration when true,
 * the normal duration otherwise.
 */
package ru.valvonex.uikit.compose.ds.subtleInput

import ru.valvonex.dskt.generated.organism.DsSubtleInput

private class CaptionColorDurationLambda(
    private val common: DsSubtleInput.Narrow,
) : (Boolean) -> Any {

    override fun invoke(isError: Boolean): Any {
        return if (isError) common.errorTransitionDurationIn else common.normalTransitionDurationIn
    }
}
