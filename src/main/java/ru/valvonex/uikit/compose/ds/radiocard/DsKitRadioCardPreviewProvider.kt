/*
 * Supplies Compose preview parameters for the radio card organism: one group for each of the three
 * DsRadioCard types, Xavier, Honest and Honey. Each group holds four argument sets, covering
 * checked or unchecked crossed with enabled or disabled, so the provider yields 3 groups and 12
 * card configurations in all. The init block builds every group from RadioCardArgs values and only
 * then assigns the values sequence that the preview tooling iterates. Each card owns its own
 * MutableState for the checked flag, so no state is shared between cards.
 */
package ru.valvonex.uikit.compose.ds.radiocard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.valvonex.dskt.generated.organism.DsRadioCard
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Implements PreviewParameterProvider, so each element of values is handed in turn to a preview
 * function parameter marked with PreviewParameter. Here each element is a whole NamedType group,
 * so one preview call receives all four configurations of a type.
 */
class DsKitRadioCardPreviewProvider : PreviewParameterProvider<DsKitRadioCardPreviewProvider.NamedType> {
    /**
     * Holds the inputs for one card instance. argsTitle names the state combination, for example
     * "checked + enabled", and is separate from title. Only title, isChecked and argsTitle lack
     * defaults, and isChecked needs a fresh MutableState per instance because a shared default
     * state would tie the cards' selection together. listItems holds pairs of two strings, and
     * only the Xavier group fills it.
     */
    data class RadioCardArgs(
        val argsTitle: String,
        val title: String,
        val testTag: String = "",
        val image: SoleaItem? = null,
        val subtitle: String? = null,
        val saleBadgeText: String? = null,
        val isChecked: MutableState<Boolean>,
        val isEnabled: Boolean = true,
        val listTitle: String? = null,
        val listItems: ImmutableArray<Pair<String, String>>? = null,
        val motivationBadgeText: String? = null,
        val motivationBadgeIcon: SoleaItem? = null,
        val additionalInfoText: String? = null,
    )
    /**
     * Pairs a card type with the argument sets rendered for it. background defaults to
     * Color.Black, and none of the three groups built in init overrides it, so every group uses
     * black.
     */
    data class NamedType(
        val type: DsRadioCard.Type.BaseType,
        val args: List<RadioCardArgs>,
        val background: Color = Color.Black
    )

    /**
     * Overrides the interface property and has no initializer. Kotlin therefore requires the init
     * block to assign it exactly once before construction finishes; removing that assignment would
     * stop the class compiling.
     */
    override val values: Sequence<DsKitRadioCardPreviewProvider.NamedType>

    /**
     * Builds the three groups as local values first and assigns values last. The final line can
     * only reference groups that are already declared above it.
     */
    init {
        /**
         * A single SoleaItem is reused as the image in all four Xavier entries and as
         * motivationBadgeIcon in all four Honest entries. The Honey group never uses it, so its
         * cards render with no image or badge icon.
         */
        val item = SoleaItem(SoleaTypedItem.age18, SoleaColors.bypass)

        /**
         * The Xavier group is the only one that sets image, listTitle and listItems, and it leaves
         * every badge and additionalInfoText null. Its four entries are identical except for the
         * isChecked and isEnabled pair. Each entry builds its own ImmutableArray of three pairs,
         * and the entries run in the order checked+enabled, unchecked+enabled, checked+disabled,
         * unchecked+disabled.
         */
        val xavier = DsKitRadioCardPreviewProvider.NamedType(
            type = DsRadioCard.Type.Xavier,
            args = listOf(
                RadioCardArgs(
                    argsTitle = "checked + enabled",
                    title = "Поделиться подпиской",
                    testTag = "",
                    image = item,
                    subtitle = "Если все устройства твои",
                    saleBadgeText = null,
                    isChecked = mutableStateOf(true),
                    isEnabled = true,
                    listTitle = "Это лучше, чем смотреть всем из одного аккаунта",
                    listItems = ImmutableArray(
                        arrayOf(
                            Pair("У каждого будет свой аккаунт", "avatar_20"),
                            Pair("Не будет общего лимита на устройства", "marathon_20"),
                            Pair("Это бесплатно для всех", "freeTraffic_20"),
                        )
                    ),
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + enabled",
                    title = "Поделиться подпиской",
                    testTag = "",
                    image = item,
                    subtitle = "Если все устройства твои",
                    saleBadgeText = null,
                    isChecked = mutableStateOf(false),
                    isEnabled = true,
                    listTitle = "Это лучше, чем смотреть всем из одного аккаунта",
                    listItems = ImmutableArray(
                        arrayOf(
                            Pair("У каждого будет свой аккаунт", "avatar_20"),
                            Pair("Не будет общего лимита на устройства", "marathon_20"),
                            Pair("Это бесплатно для всех", "freeTraffic_20"),
                        )
                    ),
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                ),
                RadioCardArgs(
                    argsTitle = "checked + disabled",
                    title = "Поделиться подпиской",
                    testTag = "",
                    image = item,
                    subtitle = "Если все устройства твои",
                    saleBadgeText = null,
                    isChecked = mutableStateOf(true),
                    isEnabled = false,
                    listTitle = "Это лучше, чем смотреть всем из одного аккаунта",
                    listItems = ImmutableArray(
                        arrayOf(
                            Pair("У каждого будет свой аккаунт", "avatar_20"),
                            Pair("Не будет общего лимита на устройства", "marathon_20"),
                            Pair("Это бесплатно для всех", "freeTraffic_20"),
                        )
                    ),
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + disabled",
                    title = "Поделиться подпиской",
                    testTag = "",
                    image = item,
                    subtitle = "Если все устройства твои",
                    saleBadgeText = null,
                    isChecked = mutableStateOf(false),
                    isEnabled = false,
                    listTitle = "Это лучше, чем смотреть всем из одного аккаунта",
                    listItems = ImmutableArray(
                        arrayOf(
                            Pair("У каждого будет свой аккаунт", "avatar_20"),
                            Pair("Не будет общего лимита на устройства", "marathon_20"),
                            Pair("Это бесплатно для всех", "freeTraffic_20"),
                        )
                    ),
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                )
            )
        )

        /**
         * The Honest group drops the image and list and fills saleBadgeText, motivationBadgeText,
         * motivationBadgeIcon and additionalInfoText instead. additionalInfoText alternates by
         * check state. Both checked entries carry a long sentence stating that the text does not
         * fit, which exercises overflow, while the unchecked ones carry a single short word. The
         * subtitle puts a no-break space (U+00A0) between the digit groups so the amount cannot
         * wrap across lines.
         */
        val honest = DsKitRadioCardPreviewProvider.NamedType(
            type = DsRadioCard.Type.Honest,
            args = listOf(
                RadioCardArgs(
                    argsTitle = "checked + enabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(true),
                    isEnabled = true,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = item,
                    additionalInfoText = "Очень длинный текст, который не влазит в размеры"
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + enabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(false),
                    isEnabled = true,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = item,
                    additionalInfoText = "Акция"
                ),
                RadioCardArgs(
                    argsTitle = "checked + disabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(true),
                    isEnabled = false,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = item,
                    additionalInfoText = "Очень длинный текст, который не влазит в размеры"
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + disabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(false),
                    isEnabled = false,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = item,
                    additionalInfoText = "Акция"
                )
            )
        )

        /**
         * The Honey group fills the same price fields as Honest but splits its optional fields by
         * enabled state. Both enabled entries have additionalInfoText and no motivation badge.
         * Both disabled entries have motivationBadgeText, no motivationBadgeIcon and no
         * additionalInfoText. As a result, a preview of this type shows each optional field only
         * in half of its cards.
         */
        val honey = DsKitRadioCardPreviewProvider.NamedType(
            type = DsRadioCard.Type.Honey,
            args = listOf(
                RadioCardArgs(
                    argsTitle = "checked + enabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(true),
                    isEnabled = true,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = "Акция до 31.01"
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + enabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(false),
                    isEnabled = true,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = null,
                    motivationBadgeIcon = null,
                    additionalInfoText = "Акция до 31.01"
                ),
                RadioCardArgs(
                    argsTitle = "checked + disabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(true),
                    isEnabled = false,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                ),
                RadioCardArgs(
                    argsTitle = "unchecked + disabled",
                    title = "199₽ за месяц",
                    testTag = "",
                    image = null,
                    subtitle = "При оплате сразу за год 2\u00a0390₽",
                    saleBadgeText = "-50%",
                    isChecked = mutableStateOf(false),
                    isEnabled = false,
                    listTitle = null,
                    listItems = null,
                    motivationBadgeText = "Оптимальный",
                    motivationBadgeIcon = null,
                    additionalInfoText = null
                )
            )
        )

        /**
         * Sets the preview order to Xavier, Honest, Honey. A sequence backed by an array can be
         * iterated again each time the tooling reads values, and adding a new group means
         * declaring it above and listing it here.
         */
        values = arrayOf(xavier, honest, honey).asSequence()
    }
}
