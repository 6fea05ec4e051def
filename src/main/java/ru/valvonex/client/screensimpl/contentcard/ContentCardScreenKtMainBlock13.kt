/*
 * Draws the meta area of the main block. When the boolean argument is true, it shows
 * ContentCardMeta for the captured meta item, tagged "ContentCardMeta". Otherwise it shows
 * ContentCardBlankMeta, tagged "ContentCardBlankMeta". Each branch runs in its own replace group,
 * so switching the flag swaps one content for the other rather than mixing their slots. When the
 * change bits say nothing changed and the composer is skipping, the whole body is skipped.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.ui.ContentCardBlankMeta
import ru.valvonex.client.ui.ContentCardMeta
import ru.valvonex.models.screen.state.contentcard.MetaItemState

/**
 * Captures the meta item, which may be null, and the modifier that both branches build on.
 */
@Suppress("ParameterNaming", "FunctionNaming", "VariableNaming", "UNUSED_EXPRESSION", "RedundantSuppression")
internal class ContentCardScreenKtMainBlock13(
    private val meta: MetaItemState?,
    private val metaModifier: Modifier
) : Lambda<Unit>(3), Function3<Boolean, Composer, Int, Unit> {

    /**
     * p0 picks real or blank meta. p1 is the composer. p2 carries the caller's change bits.
     */
    override fun invoke(
        p0: Boolean,
        p1: Composer,
        p2: Int
    ) {
        // Mark the flag as changed or unchanged unless the caller already knows it
        val changed: Int =
            when {
                ((p2 and 14) == 0) ->
                    (p2 or
                            when (p1
                                .changed(
                                    p0
                                )) {
                                // For example, p2 = 0 with p0 unchanged gives 2; if p0 changed, it
                                // gives 4.
                                true ->
                                    4
                                else ->
                                    2
                            })
                else ->
                    p2
            }
        when {
            ((changed and 91) == 18) && p1
                .skipping ->
                p1
                    .skipToGroupEnd()

            else -> {
                // Both branches start from this same modifier and add their own test tag.
                val modifier: Modifier = metaModifier
                if (p0) {
                    p1
                        .startReplaceGroup(
                            631720933
                        )
                    // If meta is null, the true branch shows nothing but still opens and closes
                    // its group, so the groups stay balanced.
                    meta
                        ?.let<MetaItemState, Unit> {
                            ContentCardMeta(
                                it,
                                modifier.semantics(
                                    false,
                                    ContentCardScreenKtMainBlock1311
                                ),
                                null,
                                p1,
                                0,
                                4
                            )
                        }
                    p1
                        .endReplaceGroup()
                } else {
                    p1
                        .startReplaceGroup(
                            631881544
                        )
                    // The blank placeholder needs no item data, only the tagged modifier.
                    ContentCardBlankMeta(
                        modifier.semantics(
                            false,
                            ContentCardScreenKtMainBlock132
                        ),
                        p1,
                        0,
                        0
                    )
                    p1
                        .endReplaceGroup()
                }
            }
        }
    }
}
