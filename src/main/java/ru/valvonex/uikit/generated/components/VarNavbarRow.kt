/*
 * Resolves padding in dp for each side of a navbar row from abstract spacing tokens. Left and
 * right padding depend on both a Grid value and an XSpace token, while top and bottom depend on a
 * YSpace token alone. The four resolvers are lambdas held as vals in the nested ROOT object and
 * keep no state, so they can be called in any order. A caller picks one XSpace and one YSpace and
 * evaluates each lambda to get the four insets.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarNavbarRow {

    /**
     * Tokens that choose horizontal padding; each is read by both padLeft and padRight.
     */
    enum class XSpace{
    kaidu, ariq, berke, temur, batu, tuda, gegeen
    }

    /**
     * Tokens that choose vertical padding; each is read by both padTop and padBottom.
     */
    enum class YSpace{
    tin, cobalt, dubnium, radium, titanium, sodium, silver, gold, iron, copper
    }


    /**
     * Groups the resolvers; invoke one as ROOT.padLeft(grid, space).
     */
    @StabilityInferred(parameters = 0)
    object ROOT {

        /**
         * Of the listed tokens, only ariq gives a different value per grid: 16.dp on Narrow and
         * 32.dp on Wide. Any pair not matched here falls to the else branch and gets 16.dp.
         */
        val padLeft: (Grid, XSpace) -> Dp =
            { grid, space ->
                when {
                    space == XSpace.kaidu && grid == Grid.Narrow -> {0.dp}
                    space == XSpace.ariq && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.berke && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.temur && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.batu && grid == Grid.Narrow -> {24.dp}
                    space == XSpace.tuda && grid == Grid.Narrow -> {24.dp}
                    space == XSpace.gegeen && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.kaidu && grid == Grid.Wide -> {0.dp}
                    space == XSpace.ariq && grid == Grid.Wide -> {32.dp}
                    space == XSpace.berke && grid == Grid.Wide -> {16.dp}
                    space == XSpace.temur && grid == Grid.Wide -> {16.dp}
                    space == XSpace.batu && grid == Grid.Wide -> {24.dp}
                    space == XSpace.tuda && grid == Grid.Wide -> {24.dp}
                    space == XSpace.gegeen && grid == Grid.Wide -> {16.dp}
                    else -> 16.dp
                }
            }

        /**
         * Top and bottom are set separately, so rows can be asymmetric. For example, dubnium gives
         * 16.dp on top and 0.dp at the bottom.
         */
        val padTop: (YSpace) -> Dp =
            { space ->
                when {
                    space == YSpace.tin -> {0.dp}
                    space == YSpace.cobalt -> {0.dp}
                    space == YSpace.dubnium -> {16.dp}
                    space == YSpace.radium -> {12.dp}
                    space == YSpace.titanium -> {6.dp}
                    space == YSpace.sodium -> {2.dp}
                    space == YSpace.silver -> {6.dp}
                    space == YSpace.gold -> {24.dp}
                    space == YSpace.iron -> {6.dp}
                    space == YSpace.copper -> {6.dp}
                    else -> {6.dp}
                }
            }

        /**
         * For example, gold yields 24.dp top plus 32.dp bottom, or 56.dp of vertical padding,
         * while tin yields 0.dp on both sides.
         */
        val padBottom: (YSpace) -> Dp =
            { space ->
                when {
                    space == YSpace.tin -> {0.dp}
                    space == YSpace.cobalt -> {16.dp}
                    space == YSpace.dubnium -> {0.dp}
                    space == YSpace.radium -> {0.dp}
                    space == YSpace.titanium -> {0.dp}
                    space == YSpace.sodium -> {2.dp}
                    space == YSpace.silver -> {24.dp}
                    space == YSpace.gold -> {32.dp}
                    space == YSpace.iron -> {10.dp}
                    space == YSpace.copper -> {16.dp}
                    else -> {16.dp}
                }
            }

        /**
         * Right padding is smaller than left for several tokens. For example, batu gives 24.dp
         * left but 6.dp right, and temur gives 16.dp left but 0.dp right. Only ariq differs by
         * grid, with 16.dp on Narrow and 32.dp on Wide.
         */
        val padRight: (Grid, XSpace) -> Dp =
            { grid, space ->
                when {
                    space == XSpace.kaidu && grid == Grid.Narrow -> {0.dp}
                    space == XSpace.ariq && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.berke && grid == Grid.Narrow -> {6.dp}
                    space == XSpace.temur && grid == Grid.Narrow -> {0.dp}
                    space == XSpace.batu && grid == Grid.Narrow -> {6.dp}
                    space == XSpace.tuda && grid == Grid.Narrow -> {0.dp}
                    space == XSpace.gegeen && grid == Grid.Narrow -> {16.dp}
                    space == XSpace.kaidu && grid == Grid.Wide -> {0.dp}
                    space == XSpace.ariq && grid == Grid.Wide -> {32.dp}
                    space == XSpace.berke && grid == Grid.Wide -> {6.dp}
                    space == XSpace.temur && grid == Grid.Wide -> {0.dp}
                    space == XSpace.batu && grid == Grid.Wide -> {6.dp}
                    space == XSpace.tuda && grid == Grid.Wide -> {0.dp}
                    space == XSpace.gegeen && grid == Grid.Wide -> {16.dp}
                    else -> 16.dp
                }
            }

    }


}
