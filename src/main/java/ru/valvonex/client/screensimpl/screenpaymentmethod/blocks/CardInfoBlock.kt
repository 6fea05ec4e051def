package ru.valvonex.client.screensimpl.screenpaymentmethod.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.organism.DsGraphicPlate
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.uikit.compose.ds.DsKitInfoBlock

@Composable
internal fun CardInfoBlock(
    title: String,
    description: String,
    isWideScreen: Boolean,
    bankKey: String,
    psType: String?,
    modifier: Modifier = Modifier,
) {
    // Size and alignment both follow isWideScreen, so wide layouts always pair Limbo with Mad and
    // narrow ones pair Ghost with Twin.
    val size = if (isWideScreen) DsInfoBlock.Size.Limbo else DsInfoBlock.Size.Ghost
    val align = if (isWideScreen) DsInfoBlock.Align.Mad else DsInfoBlock.Align.Twin

    // Locale.ROOT keeps the lowercase mapping independent of the device locale, so a key such as
    // "VISA" still matches under a Turkish locale. An unknown key yields a null bank.
    val bank = DsBankCard.Bank.all[bankKey.lowercase(Locale.ROOT)]

    //Если пришла картинка по параметру psType, в компоновальщике GraphicPlate проставляется дефолтное значение,
    // однако визуал прихдит не тот, кто описан по ключу, значит надо принудительно занулить значения
    DsKitInfoBlock(
        testTag = "PaymentMethod-InfoBlock",
        modifier = modifier,
        text = title,
        subtext = description,
        size = size,
        align = align,
        bankCard = bank,
        bankCardSystem = psType,
        graphicPlateComposition = if (psType == null) DsGraphicPlate.Composition.Sbp else null, //Убираем дефолтное значение
        graphicPlateSize = if (psType == null) DsGraphicPlate.Size.Oplia else null,//Убираем дефолтное значение
        graphicPlateStyle = if (psType == null) DsGraphicPlate.Style.Kairat else null,//Убираем дефолтное значение
    )
}
