/*
 * Captures all twenty-five arguments of a DsKitSearchPoster call and replays them when invoked, so
 * the call can be handed around as an object and run later inside composition. The values are held
 * as given, so the MutableState and the callbacks stay shared with the code that built this
 * object.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsSearchPoster
import ru.valvonex.tools.soundmanager.ClickSound
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.custom.WordsMatrixSettings
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The field order must match DsKitSearchPoster's parameter order because invoke forwards them by
 * position. Swapping two fields of the same type, such as string1 and string2 or action and
 * action2, would still compile but would bind the values to the wrong parameters.
 */
internal class DsKitSearchPosterLambda3(
    private val size: DsSearchPoster.Size.BaseSize,
    private val style: DsSearchPoster.Style.BaseStyle,
    private val type: MediaType,
    private val string1: String,
    private val modifier: Modifier,
    private val string2: String,
    private val soleaItem: SoleaItem,
    private val string3: String,
    private val annotatedString: AnnotatedString?,
    private val typo: DsTypo,
    private val color: Color?,
    private val wordsMatrixSettings: WordsMatrixSettings?,
    private val array: ImmutableArray<String?>?,
    private val captionMetaData: CaptionMetaData?,
    private val badgeMetaData: TextBadgeMetaData?,
    private val composition: DsGraphicPlate.Composition.BaseComposition?,
    private val altTitle: SoleaItem?,
    private val matched: Boolean,
    private val floatValue: Float,
    private val action: () -> Unit,
    private val state: MutableState<SelectionScope>,
    private val callback: (SelectionScope) -> Unit,
    private val action2: () -> Unit,
    private val selectedSearch: Boolean,
    private val selectionSound: ClickSound?,
    ) {

    /**
     * invoke can only run during composition and adds no logic of its own, so what it draws and
     * when it recomposes follow DsKitSearchPoster.
     */
    @Composable
    operator fun invoke() {
        DsKitSearchPoster(
            size,
            style,
            type,
            string1,
            modifier,
            string2,
            soleaItem,
            string3,
            annotatedString,
            typo,
            color,
            wordsMatrixSettings,
            array,
            captionMetaData,
            badgeMetaData,
            composition,
            altTitle,
            matched,
            floatValue,
            action,
            state,
            callback,
            action2,
            selectedSearch,
            selectionSound
        )
    }
}
