/*
 * Maps a header's grid, size, style, alignment and truncation choices to concrete styling for its
 * title and subtitle. Each property is a function value: the caller passes enum arguments and gets
 * back a type style, color, Dp offset, alignment token or line cap, e.g.
 * VarHeader.title.typo(Grid.Narrow, Size.ogol). The title and subtitle objects have parallel
 * members that are looked up separately. No state is kept, so each result depends only on its
 * arguments.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.utils.Grid

@Immutable
object VarHeader {
    object ROOT

    enum class Style { wicca, ernie }

    enum class Size { ogol, haguk, gnurl, kilug, duma, igmut, narfu, urbul, larek, vlorg, winug, dabub }

    enum class TextAlignMode { left, center }

    enum class TextTruncateMode { unlimited, t1s1, t2s1, tus2 }

    object title {
        /**
         * Branches are checked top to bottom on the (size, grid) pair. Only ogol differs by grid:
         * clymenti on Narrow, melia on Wide. Every other size gets the same style on both grids.
         * The else branch, crephusa, is reached only when grid is neither Narrow nor Wide.
         */
        val typo: (Grid, Size) -> DsTypo =  {  gr, sz-> when {
            sz == Size.ogol && gr == Grid.Narrow -> DsTypo.clymenti
            sz == Size.haguk && gr == Grid.Narrow -> DsTypo.nomira
            sz == Size.gnurl && gr == Grid.Narrow -> DsTypo.pareia
            sz == Size.kilug && gr == Grid.Narrow -> DsTypo.crephusa
            sz == Size.duma && gr == Grid.Narrow -> DsTypo.menippe
            sz == Size.igmut && gr == Grid.Narrow -> DsTypo.thebe
            sz == Size.narfu && gr == Grid.Narrow -> DsTypo.thebe
            sz == Size.urbul && gr == Grid.Narrow -> DsTypo.melia
            sz == Size.larek && gr == Grid.Narrow -> DsTypo.melia
            sz == Size.vlorg && gr == Grid.Narrow -> DsTypo.melia
            sz == Size.winug && gr == Grid.Narrow -> DsTypo.ida
            sz == Size.dabub && gr == Grid.Narrow -> DsTypo.crephusa
            sz == Size.ogol && gr == Grid.Wide -> DsTypo.melia
            sz == Size.haguk && gr == Grid.Wide -> DsTypo.nomira
            sz == Size.gnurl && gr == Grid.Wide -> DsTypo.pareia
            sz == Size.kilug && gr == Grid.Wide -> DsTypo.crephusa
            sz == Size.duma && gr == Grid.Wide -> DsTypo.menippe
            sz == Size.igmut && gr == Grid.Wide -> DsTypo.thebe
            sz == Size.narfu && gr == Grid.Wide -> DsTypo.thebe
            sz == Size.urbul && gr == Grid.Wide -> DsTypo.melia
            sz == Size.larek && gr == Grid.Wide -> DsTypo.melia
            sz == Size.vlorg && gr == Grid.Wide -> DsTypo.melia
            sz == Size.winug && gr == Grid.Wide -> DsTypo.ida
            sz == Size.dabub && gr == Grid.Wide -> DsTypo.crephusa
            else -> DsTypo.crephusa
        } }

        /**
         * Both styles give sofia at full opacity, so Style never changes the title color.
         */
        val textColor: (Style) -> Color =  {  st-> when (st) {
            Style.wicca -> DsColor.sofia.color.copy(alpha = 1f)
            Style.ernie -> DsColor.sofia.color.copy(alpha = 1f)
        } }

        /**
         * Returns the string tokens "start" or "center" rather than a layout type. The when covers
         * every enum entry, so it needs no else.
         */
        val textGravityX: (TextAlignMode) -> String =  {  ta-> when (ta) {
            TextAlignMode.left -> "start"
            TextAlignMode.center -> "center"
        } }

        /**
         * A null result means no line limit, so unlimited and tus2 both leave the title uncapped.
         * t1s1 caps the title at 1 line and t2s1 at 2.
         */
        val lineCountMax: (TextTruncateMode) -> Int? =  {  tt-> when (tt) {
            TextTruncateMode.unlimited -> null
            TextTruncateMode.t1s1 -> 1
            TextTruncateMode.t2s1 -> 2
            TextTruncateMode.tus2 -> null
        } }

    }

    object subtitle {
        /**
         * As with the title typo, only ogol depends on the grid: 0.dp on Narrow versus 4.dp on
         * Wide. The else value of 4.dp applies only when grid is neither Narrow nor Wide.
         */
        val offsetTop: (Grid, Size) -> Dp =  {  gr, sz-> when {
            sz == Size.ogol && gr == Grid.Narrow -> 0.dp
            sz == Size.haguk && gr == Grid.Narrow -> 8.dp
            sz == Size.gnurl && gr == Grid.Narrow -> 16.dp
            sz == Size.kilug && gr == Grid.Narrow -> 2.dp
            sz == Size.duma && gr == Grid.Narrow -> 8.dp
            sz == Size.igmut && gr == Grid.Narrow -> 4.dp
            sz == Size.narfu && gr == Grid.Narrow -> 8.dp
            sz == Size.urbul && gr == Grid.Narrow -> 0.dp
            sz == Size.larek && gr == Grid.Narrow -> 2.dp
            sz == Size.vlorg && gr == Grid.Narrow -> 4.dp
            sz == Size.winug && gr == Grid.Narrow -> 4.dp
            sz == Size.dabub && gr == Grid.Narrow -> 4.dp
            sz == Size.ogol && gr == Grid.Wide -> 4.dp
            sz == Size.haguk && gr == Grid.Wide -> 8.dp
            sz == Size.gnurl && gr == Grid.Wide -> 16.dp
            sz == Size.kilug && gr == Grid.Wide -> 2.dp
            sz == Size.duma && gr == Grid.Wide -> 8.dp
            sz == Size.igmut && gr == Grid.Wide -> 4.dp
            sz == Size.narfu && gr == Grid.Wide -> 8.dp
            sz == Size.urbul && gr == Grid.Wide -> 0.dp
            sz == Size.larek && gr == Grid.Wide -> 2.dp
            sz == Size.vlorg && gr == Grid.Wide -> 4.dp
            sz == Size.winug && gr == Grid.Wide -> 4.dp
            sz == Size.dabub && gr == Grid.Wide -> 4.dp
            else -> 4.dp
        } }

        /**
         * Unlike the title style, this lookup depends on size alone and ignores the grid.
         */
        val typo: (Size) -> DsTypo =  {  sz-> when (sz) {
            Size.ogol -> DsTypo.kleodora
            Size.haguk -> DsTypo.metioche
            Size.gnurl -> DsTypo.metioche
            Size.kilug -> DsTypo.metioche
            Size.duma -> DsTypo.metioche
            Size.igmut -> DsTypo.metioche
            Size.narfu -> DsTypo.kleodora
            Size.urbul -> DsTypo.kleodora
            Size.larek -> DsTypo.kleodora
            Size.vlorg -> DsTypo.kleodora
            Size.winug -> DsTypo.kleodora
            Size.dabub -> DsTypo.metioche
        } }

        /**
         * wicca dims sofia to 0.72 alpha, so the subtitle is fainter than the full-opacity title.
         * ernie switches to axum at full opacity.
         */
        val textColor: (Style) -> Color =  {  st-> when (st) {
            Style.wicca -> DsColor.sofia.color.copy(alpha = 0.72f)
            Style.ernie -> DsColor.axum.color.copy(alpha = 1f)
        } }

        val textGravityX: (TextAlignMode) -> String =  {  ta-> when (ta) {
            TextAlignMode.left -> "start"
            TextAlignMode.center -> "center"
        } }

        /**
         * These caps differ from the title's for the same mode. With t2s1 the title gets 2 lines
         * and the subtitle 1. With tus2 the title is unlimited and the subtitle gets 2.
         */
        val lineCountMax: (TextTruncateMode) -> Int? =  {  tt-> when (tt) {
            TextTruncateMode.unlimited -> null
            TextTruncateMode.t1s1 -> 1
            TextTruncateMode.t2s1 -> 1
            TextTruncateMode.tus2 -> 2
        } }

    }
}
