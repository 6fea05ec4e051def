/*
 * Supplies fixed sample data for header previews: a single sequence of containers, one per size
 * entry, each holding a labelled array of header configurations. The Compose preview tooling reads
 * the sequence and gives each container its own preview. A container's label is built from the
 * simple class name of its size type. Each item sets size, style, truncation mode, alignment,
 * title, subtitle and the hasTitle flag. Nothing is computed at render time, and no state changes
 * after construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.uikit.compose.ImmutableArray

class DsKitHeaderProvider : PreviewParameterProvider<HeaderPreviewContainer> {

    /**
     * The sequence holds 12 containers and 38 items in all. Ogol, Haguk and Gnurl each have six
     * items: for Unlimited and then T1s1, there is Wicca without title, Wicca with title, then
     * Ernie with title. They are the only sizes that use Wicca. Kilug has two Ernie items, both
     * with a title. Duma and Igmut use T2s1 in place of T1s1. Narfu uses only Tus2. Every item
     * uses Left alignment. Larek appears twice under the same label: the second container pairs a
     * short title with a long subtitle joined by `+`. Ogol is the only size created with `()`. All
     * values are built eagerly when the provider is constructed.
     */
    override val values: Sequence<HeaderPreviewContainer> =
        sequenceOf(
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Ogol::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Ogol(),
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Haguk::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Haguk,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Gnurl::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Wicca,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Gnurl,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Kilug::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Kilug,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Kilug,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Duma::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Duma,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Duma,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Duma,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T2s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Duma,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T2s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Igmut::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T2s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Igmut,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T2s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Narfu::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Narfu,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Tus2,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Narfu,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Tus2,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Urbul::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Urbul,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Urbul,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Larek::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Larek,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.Unlimited,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Larek,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Кавказская пленница или другие приключения",
                        subtitle = "2019, Босния и Герцеговина, Приключения, Для всей семьи, Фэнтези, 16+",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Larek::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Larek,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Приключения",
                        subtitle =
                            "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, " +
                            "Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, " +
                            "Можно загрузить, Язык оригинал, Субтитры",
                        hasTitle = false,
                    ),

                    HeaderPreviewItem(
                        size = DsHeader.Size.Larek,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Приключения",
                        subtitle =
                            "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, " +
                            "Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, " +
                            "Можно загрузить, Язык оригинал, Субтитры",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Vlorg::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Vlorg,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Поделиться",
                        subtitle = "Выбери, с какой картинкой отправить ссылку",
                        hasTitle = true,
                    ),
                ),
            ),
            HeaderPreviewContainer(
                sizeLabel = "Size: ${DsHeader.Size.Dabub::class.java.simpleName}",
                items = ImmutableArray(
                    HeaderPreviewItem(
                        size = DsHeader.Size.Dabub,
                        style = DsHeader.Style.Ernie,
                        textTruncate = DsHeader.TextTruncateMode.T1s1,
                        textAlign = DsHeader.TextAlignMode.Left,
                        title = "Поделиться",
                        subtitle = "Выбери, с какой картинкой отправить ссылку",
                        hasTitle = true,
                    ),
                ),
            ),
        )
}
