/*
 * Private composable that forwards the plank parameters, size, bank, card system string and
 * modifier to BankCard positionally and unchanged, with no extra logic.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsAccountPlank
import ru.valvonex.dskt.generated.organism.DsBankCard

/**
 * Замкнутый блок для банковской карты.
 */
@Composable
private fun BankCardBlock(
    common: DsAccountPlank.Narrow,
    size: DsAccountPlank.Size.BaseSize,
    bank: DsBankCard.Bank.BaseBank,
    cardSystem: String,
    modifier: Modifier,
) {
    BankCard(common, size, bank, cardSystem, modifier)
}
