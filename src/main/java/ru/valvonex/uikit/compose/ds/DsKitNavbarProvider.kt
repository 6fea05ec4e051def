/*
 * Supplies a fixed catalogue of navbar sample configurations for Compose previews. One provider
 * class exposes a sequence of containers, one per navbar style, each titled from that style and
 * holding an array of preview items. Every item pairs a control-block configuration with the
 * style; some also carry header, person-info, progress, tab or tile rows, and some carry a
 * modifier that outlines the navbar's bounds. The data flows one way: preview tooling creates the
 * provider, reads values, and passes each container as a parameter to a preview function. Apart
 * from the tab selection states, nothing built here is changed after construction.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsNavbar
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock
import ru.valvonex.dskt.generated.organism.DsNavbarRow
import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock
import ru.valvonex.dskt.generated.organism.DsProgressBar
import ru.valvonex.dskt.generated.organism.DsSimpleTileBlock
import ru.valvonex.dskt.generated.organism.DsTabs
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.immutable
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Implements Compose's PreviewParameterProvider, whose values a preview function receives one at a
 * time through a PreviewParameter annotation. The tooling creates the provider by reflection, so
 * the class has to keep a no-argument constructor. Being internal, it can be referenced only from
 * code in the same module. The count property is not overridden, so it comes from the interface
 * default of counting values, which gives 5 here. The Blut container is the largest, with 17 items
 * grouped by the inline comments: control-block header only, headers placed in contents, a
 * progress bar, tab rows, person-info blocks, and combinations of these with tabs.
 */
internal class DsKitNavbarProvider : PreviewParameterProvider<NavbarPreviewContainer> {
    /**
     * The array is built eagerly when the provider is constructed and then wrapped with
     * asSequence. Every element, including each mutableIntStateOf, therefore exists once per
     * provider instance and is shared by each pass over the sequence, and an array-backed sequence
     * can be iterated more than once. The containers come in the order Qikk, Vafe, Umnu, Blut,
     * Trugu and hold 1, 2, 2, 17 and 4 items, 26 in all, each in its array order. A container's
     * title is the literal "Style: " followed by the simpleName of its style value's runtime
     * class, so renaming that class changes the label. Item arrays and nested arrays are passed
     * through immutable() before being handed on.
     */
    override val values: Sequence<NavbarPreviewContainer> = arrayOf(
        NavbarPreviewContainer(
            "Style: ${DsNavbar.Style.Qikk::class.java.simpleName}",
            arrayOf(
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        header = NavbarHeaderBlock(
                            title = "Приключения",
                        ),
                    ),
                    style = DsNavbar.Style.Qikk,
                    modifier = Modifier
                        .drawBehind {
                            // drawRoundRect gets only a colour and a stroke style, so it takes the
                            // DrawScope defaults: top-left at the origin, the full size of the
                            // modified element, and a zero corner radius. The result is a plain
                            // rectangle around the navbar's bounds. The 2-pixel stroke is centred
                            // on that edge, so 1 pixel lies outside the bounds and 1 inside. The
                            // dash effect alternates 10 pixels drawn and 10 skipped, a 20-pixel
                            // period. For a 360 by 56 pixel navbar, the perimeter is 2 × (360 +
                            // 56) = 832 pixels, about 41.6 periods. Because drawBehind paints
                            // before the content, the navbar draws over the outline where they
                            // overlap.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
            ).immutable(),
        ),
        NavbarPreviewContainer(
            "Style: ${DsNavbar.Style.Vafe::class.java.simpleName}",
            arrayOf(
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Skyrush,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.close_12,
                            ),
                        ),
                        header = NavbarBadgeBlock(
                            "до конца акции 15 минут",
                            SoleaItem(SoleaTypedItem.clock_16),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Berke,
                            ySpace = DsNavbarRow.YSpace.Sodium,
                        ),
                    ),
                    style = DsNavbar.Style.Vafe,
                    modifier = Modifier
                        .drawBehind {
                            // The two Vafe items differ in their control-block header. This one
                            // uses NavbarBadgeBlock, with a text and a clock icon passed by
                            // position, and the next uses a slider indicator. Both keep the Erbbu
                            // style, the Skyrush composition, the close_12 button icon and Sodium
                            // vertical padding. Besides the header, only the horizontal padding
                            // changes, Berke here and Batu next, and the outline marks the bounds
                            // where that change shows. Unlike the Qikk and Blut items, these set
                            // no visible argument, so ControlBlockData's own default for it
                            // applies.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Skyrush,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.close_12,
                            ),
                        ),
                        header = NavbarSliderIndicatorBlock(
                            sliderChunks = arrayOf(
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                            ).immutable(),
                            chunkFraction = 0.35f,
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Batu,
                            ySpace = DsNavbarRow.YSpace.Sodium,
                        ),
                    ),
                    style = DsNavbar.Style.Vafe,
                    modifier = Modifier
                        .drawBehind {
                            // The slider header gets five chunks, all in the Core state: two
                            // Passed, one Current at index 2, and two Ordinary. The Current chunk
                            // therefore sits in the middle, with two chunks on each side.
                            // chunkFraction 0.35f is passed alongside them. The same five chunks
                            // and fraction appear again in the matching Umnu item, but as a
                            // separate array, so editing one list leaves the other unchanged. Batu
                            // horizontal padding is the only padding value that differs from the
                            // badge item above.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
            ).immutable(),
        ),
        NavbarPreviewContainer(
            "Style: ${DsNavbar.Style.Umnu::class.java.simpleName}",
            arrayOf(
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Skyrush,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.closeFilled_16,
                            ),
                        ),
                        header = NavbarBadgeBlock(
                            "до конца акции 15 минут",
                            SoleaItem(SoleaTypedItem.clock_16),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Berke,
                            ySpace = DsNavbarRow.YSpace.Sodium,
                        ),
                    ),
                    style = DsNavbar.Style.Umnu,
                    modifier = Modifier
                        .background(Color.White)
                        .drawBehind {
                            // The Umnu items are the only ones that add background(Color.White),
                            // and it comes before drawBehind in the chain. In that order the white
                            // fill is drawn first and the dashed outline second, on top of the
                            // fill and still behind the navbar content. Swapping the two modifiers
                            // would paint the fill over the inner half of the stroke, leaving only
                            // the 1 pixel outside the bounds visible. Apart from the style, the
                            // background and the closeFilled_16 icon in place of close_12, this
                            // item matches the first Vafe item: the same Erbbu style, Skyrush
                            // composition, badge text, clock icon and Berke/Sodium padding.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Skyrush,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.closeFilled_16,
                            ),
                        ),
                        header = NavbarSliderIndicatorBlock(
                            sliderChunks = arrayOf(
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                            ).immutable(),
                            chunkFraction = 0.35f,
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Batu,
                            ySpace = DsNavbarRow.YSpace.Sodium,
                        ),
                    ),
                    style = DsNavbar.Style.Umnu,
                    modifier = Modifier
                        .background(Color.White)
                        .drawBehind {
                            // This item mirrors the second Vafe item, slider chunks included, so
                            // the two Umnu previews and the two Vafe previews form matching pairs.
                            // The only changes are the Umnu style, the white background and the
                            // closeFilled_16 icon. The modifier chain again puts background before
                            // drawBehind, for the drawing-order reason given on the previous Umnu
                            // item. Its chunk array and its immutable() wrapper are built
                            // separately from the Vafe ones, so no instance is shared even though
                            // the contents are equal.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
            ).immutable(),
        ),
        NavbarPreviewContainer(
            "Style: ${DsNavbar.Style.Blut::class.java.simpleName}",
            arrayOf(
                // Версия сверху с тайтлом
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        header = NavbarHeaderBlock(
                            title = "Приключения",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                ),
                // Версия скрытая сверху
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                            text = "Фильтры",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Duma,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Приключения",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Madblast,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                            text = "Фильтры",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Igmut,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Приключения",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                            text = "Фильтры",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Duma,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Приключения",
                            subtitle = "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, Можно загрузить, Язык оригинал, Субтитры",
                            hasSafeAreaInset = true,
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Madblast,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                            text = "Фильтры",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Narfu,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Tus2,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Приключения",
                            subtitle = "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, Можно загрузить, Язык оригинал, Субтитры",
                            hasSafeAreaInset = true,
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Madblast,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                        ),
                        header = NavbarHeaderBlock(
                            title = "Приключения",
                            subTitle = "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, Можно загрузить, Язык оригинал, Субтитры",
                            hasSafeAreaInset = true,
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                ),
                // Версия с прогресс баром
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Madblast,
                        visible = true,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                        ),
                        header = NavbarHeaderBlock(
                            title = "Приключения",
                            subTitle = "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, Мистические, Русские, Триллеры, Фантастика, Фэнтези, Все страны, До 1980, Можно загрузить, Язык оригинал, Субтитры",
                            hasSafeAreaInset = true,
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    tabs = arrayOf(
                        NavbarContent.Progress(
                            style = DsProgressBar.Style.Ussor,
                            initialPercentage = 0.45f,
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Duma,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Ирина Соколова",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable(),
                    tabs = arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedTabIndex = mutableIntStateOf(0),
                            tabItems = arrayOf(
                                TabsItemData(
                                    id = 0,
                                    text = "Режиссер",
                                ),
                                TabsItemData(
                                    id = 1,
                                    text = "Актер",
                                ),
                                TabsItemData(
                                    id = 2,
                                    text = "Продюсер",
                                ),
                                TabsItemData(
                                    id = 3,
                                    text = "Сценарист",
                                ),
                                TabsItemData(
                                    id = 4,
                                    text = "Оператор",
                                ),
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Tin,
                            )
                        ),
                    ).immutable(),
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Igmut,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.Unlimited,
                            textAlignMode = DsHeader.TextAlignMode.Left,
                            title = "Ирина Соколова",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable(),
                    tabs = arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedTabIndex = mutableIntStateOf(0),
                            tabItems = arrayOf(
                                TabsItemData(
                                    id = 0,
                                    text = "Режиссер",
                                ),
                                TabsItemData(
                                    id = 1,
                                    text = "Актер",
                                ),
                                TabsItemData(
                                    id = 2,
                                    text = "Продюсер",
                                ),
                                TabsItemData(
                                    id = 3,
                                    text = "Сценарист",
                                ),
                                TabsItemData(
                                    id = 4,
                                    text = "Оператор",
                                ),
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Tin,
                            )
                        ),
                    ).immutable(),
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        header = NavbarHeaderBlock(
                            title = "Ирина Соколова",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    tabs = arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedTabIndex = mutableIntStateOf(0),
                            tabItems = arrayOf(
                                TabsItemData(
                                    id = 0,
                                    text = "Режиссер",
                                ),
                                TabsItemData(
                                    id = 1,
                                    text = "Актер",
                                ),
                                TabsItemData(
                                    id = 2,
                                    text = "Продюсер",
                                ),
                                TabsItemData(
                                    id = 3,
                                    text = "Сценарист",
                                ),
                                TabsItemData(
                                    id = 4,
                                    text = "Оператор",
                                ),
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Radium,
                            )
                        ),
                    ).immutable(),
                ),
                // Версия с аватаркой в начале
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Euphoria,
                            name = "Ирина Соколова",
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Minor,
                            name = "Ирина Соколова",
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Darling,
                            name = "Ирина Соколова",
                            subtitle = "Фильмография",
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Fashion,
                            name = "Ирина Соколова",
                            subtitle = "Фильмография",
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable()
                ),
                // Версия с аватаркой и тайтлом - сверху
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        header = NavbarPersonInfoBlock(
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            name = "Ирина Соколова",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                    ),
                    style = DsNavbar.Style.Blut,
                    contents = arrayOf(
                        NavbarContent.PersonInfo(
                            type = DsPersonInfoBlock.Type.Fashion,
                            name = "Ирина Соколова",
                            subtitle = "Фильмография",
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Cobalt,
                            )
                        ),
                    ).immutable(),
                    tabs = arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedTabIndex = mutableIntStateOf(0),
                            tabItems = arrayOf(
                                TabsItemData(
                                    id = 0,
                                    text = "Режиссер",
                                ),
                                TabsItemData(
                                    id = 1,
                                    text = "Актер",
                                ),
                                TabsItemData(
                                    id = 2,
                                    text = "Продюсер",
                                ),
                                TabsItemData(
                                    id = 3,
                                    text = "Сценарист",
                                ),
                                TabsItemData(
                                    id = 4,
                                    text = "Оператор",
                                ),
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Tin,
                            )
                        ),
                    ).immutable(),
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Bigral,
                        composition = DsNavbarControlBlock.Composition.Frostnova,
                        visible = true,
                        header = NavbarPersonInfoBlock(
                            imageUrl = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            name = "Ирина Соколова",
                        ),
                    ),
                    style = DsNavbar.Style.Blut,
                    tabs = arrayOf(
                        NavbarContent.Tabs(
                            style = DsTabs.Style.Fir,
                            variation = DsTabs.Variation.Tordi,
                            selectedTabIndex = mutableIntStateOf(0),
                            tabItems = arrayOf(
                                TabsItemData(
                                    id = 0,
                                    text = "Режиссер",
                                ),
                                TabsItemData(
                                    id = 1,
                                    text = "Актер",
                                ),
                                TabsItemData(
                                    id = 2,
                                    text = "Продюсер",
                                ),
                                TabsItemData(
                                    id = 3,
                                    text = "Сценарист",
                                ),
                                TabsItemData(
                                    id = 4,
                                    text = "Оператор",
                                ),
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Ariq.default(),
                                ySpace = DsNavbarRow.YSpace.Radium,
                            )
                        ),
                    ).immutable(),
                ),
            ).immutable(),
        ),
        NavbarPreviewContainer(
            "Style: ${DsNavbar.Style.Trugu::class.java.simpleName}",
            arrayOf(
                // Версия с одним заголовком и крестиком
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Eagle,
                        header = NavbarHeaderBlock(
                            title = "Фильтры",
                        ),
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.close_12,
                            ),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Berke,
                            ySpace = DsNavbarRow.YSpace.Titanium,
                        ),
                    ),
                    style = DsNavbar.Style.Trugu,
                    modifier = Modifier
                        .drawBehind {
                            // Trugu items pass their extra rows through the tabs parameter even
                            // when the row is not a tab row. Here tabs holds a single
                            // SimpleTileBlock of size Echo. Its four tiles have ids 0 to 3,
                            // matching their positions; tile 0 has a title only, and tiles 1 to 3
                            // each carry the fireActive_16 icon. The control block uses the Eagle
                            // composition with a plain title header, a close_12 button and
                            // Berke/Titanium padding, while the tile row has its own Temur/Silver
                            // padding. Across the file, tabs receives Tabs, Progress,
                            // SimpleTileBlock and Header entries, and contents receives Header and
                            // PersonInfo entries.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                    tabs = arrayOf(
                        NavbarContent.SimpleTileBlock(
                            size = DsSimpleTileBlock.Size.Echo,
                            tiles = arrayOf(
                                SimpleTileItem(
                                    id = 0,
                                    title = "Все",
                                ),
                                SimpleTileItem(
                                    id = 1,
                                    title = "Фильмы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                ),
                                SimpleTileItem(
                                    id = 2,
                                    title = "Сериалы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                ),
                                SimpleTileItem(
                                    id = 3,
                                    title = "Мультфильмы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                )
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Temur,
                                ySpace = DsNavbarRow.YSpace.Silver,
                            )
                        )
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Erbbu,
                        composition = DsNavbarControlBlock.Composition.Eagle,
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.close_12,
                            ),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Berke,
                            ySpace = DsNavbarRow.YSpace.Iron,
                        ),
                    ),
                    style = DsNavbar.Style.Trugu,
                    modifier = Modifier
                        .drawBehind {
                            // This item drops the header from the control block and instead lists
                            // a Header content first in the tabs array, ahead of the tile block.
                            // That Header uses the Igmut size, the T1s1 truncate mode, Center
                            // alignment and Temur/Tin padding. The control-block padding changes
                            // from Titanium to Iron, and the tile block's vertical padding from
                            // Silver to Gold. The tiles repeat the previous item's ids, titles and
                            // icons exactly. It is the only item in the file whose tabs array
                            // holds two entries.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                    tabs = arrayOf(
                        NavbarContent.Header(
                            size = DsHeader.Size.Igmut,
                            style = DsHeader.Style.Ernie,
                            textTruncateMode = DsHeader.TextTruncateMode.T1s1,
                            textAlignMode = DsHeader.TextAlignMode.Center,
                            title = "Каталог",
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Temur,
                                ySpace = DsNavbarRow.YSpace.Tin,
                            )
                        ),
                        NavbarContent.SimpleTileBlock(
                            size = DsSimpleTileBlock.Size.Echo,
                            tiles = arrayOf(
                                SimpleTileItem(
                                    id = 0,
                                    title = "Все",
                                ),
                                SimpleTileItem(
                                    id = 1,
                                    title = "Фильмы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                ),
                                SimpleTileItem(
                                    id = 2,
                                    title = "Сериалы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                ),
                                SimpleTileItem(
                                    id = 3,
                                    title = "Мультфильмы",
                                    icon = SoleaItem(SoleaTypedItem.fireActive_16),
                                )
                            ).immutable(),
                            padding = RowData(
                                xSpace = DsNavbarRow.XSpace.Temur,
                                ySpace = DsNavbarRow.YSpace.Gold,
                            )
                        )
                    ).immutable()
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Yug,
                        composition = DsNavbarControlBlock.Composition.Fly,
                        header = NavbarHeaderBlock(
                            title = "Поделиться",
                            subTitle = "Выбери, с какой картинкой отправить ссылку",
                            hasSafeAreaInset = true,
                        ),
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.closeFilled_16,
                            ),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Berke,
                            ySpace = DsNavbarRow.YSpace.Copper,
                        ),
                    ),
                    style = DsNavbar.Style.Trugu,
                    modifier = Modifier
                        .drawBehind {
                            // The last two Trugu items carry no tabs rows and instead use a
                            // two-line header: a title plus a subTitle, with hasSafeAreaInset set
                            // to true. They use the Yug control-block style and a closeFilled_16
                            // button. This one uses the Fly composition and Berke/Copper padding.
                            // NavbarHeaderBlock spells its argument subTitle, while
                            // NavbarContent.Header and NavbarContent.PersonInfo spell it subtitle,
                            // so the named arguments cannot be moved between those types without
                            // renaming them.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
                NavbarPreviewItem(
                    data = ControlBlockData(
                        style = DsNavbarControlBlock.Style.Yug,
                        composition = DsNavbarControlBlock.Composition.Boy,
                        header = NavbarHeaderBlock(
                            title = "Поделиться",
                            subTitle = "Выбери, с какой картинкой отправить ссылку",
                            hasSafeAreaInset = true,
                        ),
                        button = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(
                                resource = SoleaTypedItem.closeFilled_16,
                            ),
                        ),
                        padding = RowData(
                            xSpace = DsNavbarRow.XSpace.Gegeen,
                            ySpace = DsNavbarRow.YSpace.Copper,
                        ),
                    ),
                    style = DsNavbar.Style.Trugu,
                    modifier = Modifier
                        .drawBehind {
                            // This final item copies the previous one except for two values: the
                            // composition is Boy instead of Fly, and the horizontal padding is
                            // Gegeen instead of Berke. With everything else equal, any difference
                            // between the two outlined previews comes from those two settings.
                            // After this item the Trugu array closes, and the outer array of five
                            // containers is turned into the sequence.
                            drawRoundRect(
                                color = Color.Blue,
                                style = Stroke(
                                    width = 2f,
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                                )
                            )
                        },
                ),
            ).immutable(),
        ),
    ).asSequence()

    companion object
}
