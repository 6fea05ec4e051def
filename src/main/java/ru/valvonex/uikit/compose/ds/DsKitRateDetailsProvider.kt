/*
 * Supplies three preview containers for the rate details component, one for each DsRateDetails
 * size: Diall, Gepe and Regis. Each container holds a single preview item with the same four
 * labelled details, so the previews differ only in size and in the title built from it. The list
 * is built once per provider instance and handed out as a sequence. Preview tooling iterates that
 * sequence and renders one preview per element.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsRateDetails
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Silences the unused warning, since nothing in the shown code calls this provider directly.
 */
@Suppress("unused")
class DsKitRateDetailsProvider : PreviewParameterProvider<RateDetailsPreviewContainer> {

    /**
     * Each title uses the simple Java class name of the size, so Size.Diall yields "Size: Diall".
     * In every container the first two details pass mutableStateOf(true) as a third argument, and
     * the last two rely on the constructor's default for it. The float values, such as 0.66f, are
     * identical across the three containers, so only the size changes from one preview to the
     * next.
     */
    override val values: Sequence<RateDetailsPreviewContainer> = listOf(
        RateDetailsPreviewContainer(
            title = "Size: ${DsRateDetails.Size.Diall::class.java.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    RateDetailsPreviewItem(
                        details = ImmutableArray(
                            arrayOf(
                                RateDetailItem("Зрелищность", 0.66f, mutableStateOf(true)),
                                RateDetailItem("Режиссура", 0.45f, mutableStateOf(true)),
                                RateDetailItem("Сюжет", 0.59f),
                                RateDetailItem("Актеры", 0.75f),
                            )
                        ),
                        size = DsRateDetails.Size.Diall,
                    )
                )
            )
        ),
        RateDetailsPreviewContainer(
            title = "Size: ${DsRateDetails.Size.Gepe::class.java.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    RateDetailsPreviewItem(
                        details = ImmutableArray(
                            arrayOf(
                                RateDetailItem("Зрелищность", 0.66f, mutableStateOf(true)),
                                RateDetailItem("Режиссура", 0.45f, mutableStateOf(true)),
                                RateDetailItem("Сюжет", 0.59f),
                                RateDetailItem("Актеры", 0.75f),
                            )
                        ),
                        size = DsRateDetails.Size.Gepe,
                    )
                )
            )
        ),
        RateDetailsPreviewContainer(
            title = "Size: ${DsRateDetails.Size.Regis::class.java.simpleName}",
            items = ImmutableArray(
                arrayOf(
                    RateDetailsPreviewItem(
                        details = ImmutableArray(
                            arrayOf(
                                RateDetailItem("Зрелищность", 0.66f, mutableStateOf(true)),
                                RateDetailItem("Режиссура", 0.45f, mutableStateOf(true)),
                                RateDetailItem("Сюжет", 0.59f),
                                RateDetailItem("Актеры", 0.75f),
                            )
                        ),
                        size = DsRateDetails.Size.Regis,
                    )
                )
            )
        ),
    ).asSequence()
}
