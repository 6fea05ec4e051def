/*
 * Draws the language modal as a column of planks, one per supported language, in the state's
 * order. The state arrives as a flow, and until the presenter's state appears, a placeholder for
 * Russian with an empty title is shown. The first plank carries a check mark and ignores taps,
 * while a tap on any other plank fires a SelectLanguageEvent for the presenter.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.valvonex.appcore.entity.Language
import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screens.modal.ModalScreen
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ds.DsKitAccountPlank
import ru.valvonex.uikit.utils.SoleaItem

class SelectLanguageScreen : ModalScreen<SelectLanguageState>(SelectLanguagePresenter::class.java) {

    @Composable
    override fun getScreenState(provider: BaseComposeScreen.FlowProvider): State<SelectLanguageState> {
        // The initial value goes through the one-argument state constructor, so Russian is listed
        // first and the title is empty.
        return provider
            .ofType(SelectLanguageState::class.java)
            .collectAsState(initial = SelectLanguageState(initLanguage = Language.Russian))
    }

    @Composable
    override fun ColumnScope.Content(
        screenState: State<SelectLanguageState>,
        isWide: Boolean,
        isCloseButtonVisible: MutableState<Boolean>
    ) {
        screenState.value.apply {
            supportedLanguages.forEachIndexed { index, language ->
                // The selected language is always sorted first
                val isCurrentLanguage = index == 0
                // Keyed on isCurrentLanguage, so the trailing item is rebuilt only when a plank
                // moves into or out of first place.
                val trailing = remember(isCurrentLanguage) {
                    if (isCurrentLanguage) SoleaItem(
                        solea = SoleaTypedItem.successFill_20,
                        color = SoleaColors.beirutBeirutKurza
                    ) else null
                }
                DsKitAccountPlank(
                    size = DsAccountPlank.Size.Verbena,
                    style = DsAccountPlank.Style.Akode,
                    graphicPlateComposition = DsGraphicPlate.Composition.Glo,
                    graphicPlateSize = DsGraphicPlate.Size.Verbena,
                    graphicPlateStyle = DsGraphicPlate.Style.BaseStyle(),
                    leadingItem = SoleaItem.iconOf(language.soleaIconKey),
                    headline = stringResource(id = language.nameRes),
                    trailingItem = trailing,
                    onClick = {
                        if (!isCurrentLanguage) {
                            fireEvent(SelectLanguageEvent(language))
                        }
                    },
                    testTag = formatTestTag("Language#$language"),
                )
                // Follows every plank, the last one included.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
