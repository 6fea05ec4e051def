/*
 * Supplies Compose preview parameters for the navbar control block as a fixed list of
 * NavbarControlBlockPreviewContainer values, each holding a text label and an ImmutableArray of
 * NavbarControlBlockPreviewItem entries. Preview tooling reads values through
 * PreviewParameterProvider and renders one preview per container, in array order, so six previews
 * result. Within a container every item shares one style and composition pair. The items differ
 * only in their settings button and space content, so one preview shows several button and space
 * block setups side by side for that pair.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Boy
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Eagle
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Fly
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Frostnova
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Madblast
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Composition.Skyrush
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Style.Bigral
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Style.Erbbu
import ru.valvonex.dskt.generated.organism.DsNavbarControlBlock.Style.Yug
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Preview tooling creates this provider through its no-argument constructor and then reads values,
 * so adding required constructor parameters would break every preview that uses it. Across the
 * fourteen items, isNavigationButtonVisible is true only with the Bigral style and false for all
 * Erbbu and Yug items. Only the first Madblast item passes stringRes, and it passes literal text;
 * every other settings button leaves it at its default. The Skyrush slider case passes five
 * SliderItem values ordered Passed, Passed, Current, Ordinary, Ordinary, with amountOfSteps = 14f
 * / 20. Because 14f forces float division, that evaluates to 0.7f.
 */
internal class DsKitNavbarControlBlockProvider : PreviewParameterProvider<NavbarControlBlockPreviewContainer> {

    /**
     * Each container label is built apart from its items. The interpolation uses
     * ::class.java.simpleName, so the first label reads "Style: Bigral, Composition: Frostnova".
     * Nothing checks that a label matches the style and composition inside its items, so changing
     * an item's pair means editing the label by hand as well. Where an item omits settingsButton
     * or space, it takes the default declared on NavbarControlBlockPreviewItem instead of the
     * explicit null passed elsewhere. The whole array is built eagerly when the provider is
     * constructed, and asSequence only wraps it, so the preview count is exactly these six
     * entries.
     */
    override val values = arrayOf(
        NavbarControlBlockPreviewContainer(
            "Style: ${Bigral::class.java.simpleName}, Composition: ${Frostnova::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Frostnova,
                        isNavigationButtonVisible = true,
                        settingsButton = null,
                        space = null,
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Frostnova,
                        isNavigationButtonVisible = true,
                        settingsButton = null,
                        space = NavbarHeaderBlock("Приключения"),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Frostnova,
                        isNavigationButtonVisible = true,
                        settingsButton = null,
                        space = NavbarPersonInfoBlock(
                            avatar = "https://thumbs.dreamstime.com/b/default-avatar-profile-vector-user-profile-default-avatar-profile-vector-user-profile-profile-179376714.jpg",
                            name = "Мария Соколова"
                        ),
                    )
                )
            )
        ),

        NavbarControlBlockPreviewContainer(
            "Style: ${Bigral::class.java.simpleName}, Composition: ${Madblast::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Madblast,
                        isNavigationButtonVisible = true,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                            stringRes = "Фильтры",
                        ),
                        space = null,
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Madblast,
                        isNavigationButtonVisible = true,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                        ),
                        space = NavbarHeaderBlock("Приключения"),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Bigral,
                        composition = Madblast,
                        isNavigationButtonVisible = true,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.filter_16),
                        ),
                        space = NavbarHeaderBlock(
                            title = "Приключения",
                            description = "Артхаус, Военные, Для всей семьи, Документальные, Зарубежные, Комедии, Мистические, Русские,\nТриллеры, Фантастика, Фэнтези, Все страны, До 1980, Можно загрузить, Язык оригинал, Субтитры",
                            isSpaceRaised = true
                        ),
                    )
                )
            )
        ),

        NavbarControlBlockPreviewContainer(
            "Style: ${Erbbu::class.java.simpleName}, Composition: ${Skyrush::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Erbbu,
                        composition = Skyrush,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.close_12),
                        ),
                        space = NavbarBadgeBlock(
                            title = "до конца акции 15 минут",
                            icon = SoleaItem(SoleaTypedItem.clock_16)
                        ),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Erbbu,
                        composition = Skyrush,
                        isNavigationButtonVisible = false,
                        settingsButton = null,
                        space = NavbarBadgeBlock(
                            title = "до конца акции 15 минут",
                            icon = SoleaItem(SoleaTypedItem.clock_16)
                        ),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Erbbu,
                        composition = Skyrush,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.close_12),
                        ),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Erbbu,
                        composition = Skyrush,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.close_12),
                        ),
                        space = NavbarSliderIndicatorBlock(
                            itemsList = ImmutableArray(
                                arrayOf(
                                    SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                    SliderItem(SliderItemState.Core, SliderItemProgressState.Passed),
                                    SliderItem(SliderItemState.Core, SliderItemProgressState.Current),
                                    SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary),
                                    SliderItem(SliderItemState.Core, SliderItemProgressState.Ordinary)
                                )
                            ),
                            amountOfSteps = 14f / 20
                        )
                    )
                )
            )
        ),

        NavbarControlBlockPreviewContainer(
            "Style: ${Erbbu::class.java.simpleName}, Composition: ${Eagle::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Erbbu,
                        composition = Eagle,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.close_12),
                        ),
                        space = NavbarHeaderBlock(
                            title = "Фильтры",
                        ),
                    )
                )
            )
        ),

        NavbarControlBlockPreviewContainer(
            "Style: ${Yug::class.java.simpleName}, Composition: ${Fly::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Yug,
                        composition = Fly,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.closeFilled_16),
                        ),
                        space = NavbarHeaderBlock(
                            title = "Поделиться",
                            description = "Выбери, с какой картинкой отправить ссылку",
                            isSpaceRaised = true
                        ),
                    )
                )
            )
        ),

        NavbarControlBlockPreviewContainer(
            "Style: ${Yug::class.java.simpleName}, Composition: ${Boy::class.java.simpleName}",
            ImmutableArray(
                arrayOf(
                    NavbarControlBlockPreviewItem(
                        style = Yug,
                        composition = Boy,
                        isNavigationButtonVisible = false,
                        settingsButton = NavBarControlBlockButtonSettings(
                            icon = SoleaItem(SoleaTypedItem.closeFilled_16),
                        ),
                        space = NavbarHeaderBlock(
                            title = "Поделиться",
                            description = "Выбери, с какой картинкой отправить ссылку",
                            isSpaceRaised = true
                        ),
                    ),
                    NavbarControlBlockPreviewItem(
                        style = Yug,
                        composition = Boy,
                        isNavigationButtonVisible = false,
                        space = NavbarHeaderBlock(
                            title = "Поделиться",
                            description = "Выбери, с какой картинкой отправить ссылку",
                            isSpaceRaised = true
                        ),
                    )
                )
            )
        )
    ).asSequence()

    /**
     * Declares no members, so previews draw nothing from it, and all preview data comes from
     * values.
     */
    companion object
}
