package ru.valvonex.dskt.generated.organism

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.valvonex.dskt.DsGradient
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Атом даёт возможность взаимодействия с пользователем.
 *
 */
@Immutable
class DsButton {

    /**
     * Набор всех возможных стилей асета.
     */
    @Immutable
    class Style {
        /**
         * Named style. Срезы под все вспомогательные лейблы. Параметры доступности (internal padding). Только стилистическое определение лейаута, без хардкода размеров и отступов, для возможности кастомизации
         */
        @Immutable
        class Betane private constructor() : BaseStyle() {
            /**
             * Companion values are built once, top to bottom, and every Betane instance shares
             * them; the overrides below only read them. Many fields copy the field declared just
             * above them, so a field must stay below the one it copies, and editing the first link
             * of such a chain changes every later link.
             */
            companion object {
                /**
                 * Стиль глобального бабла по умолчанию.
                 */
                private val defaultGlobalBulbStyleData: DsBulb.Style.Dwafa = DsBulb.Style.Dwafa

                /**
                 * This key is a separate literal and does not follow defaultGlobalBulbStyleData.
                 * If that style object changes, edit the key too so the data and key name the same
                 * style.
                 */
                private val defaultGlobalBulbStyleKey: String = "dwafa"

                /**
                 * Стиль бабла иконки по умолчанию.
                 */
                private val defaultIconBulbStyleData: DsBulb.Style.Dwafa = defaultGlobalBulbStyleData

                /**
                 * defaultIconBulbStyleData copies the global bulb style, but this key is its own
                 * literal and has to be kept in step by hand.
                 */
                private val defaultIconBulbStyleKey: String = "dwafa"

                /**
                 * Фоновый цвет бейджа в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedFillGradient: DsGradient = DsGradient.NO_GRADIENT

                /**
                 * Цвет лейбла подсказки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedIconColorKey: SoleaColors = SoleaColors.white

                /**
                 * Цвет текста основного лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  focused-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в focused-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в фокусном состоянии сайз-модификатора.
                 */
                private val disabledFocusedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredFillGradient: DsGradient = disabledFocusedFillGradient

                /**
                 * Цвет лейбла подсказки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredIconColorKey: SoleaColors = disabledFocusedIconColorKey

                /**
                 * Цвет текста основного лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  hovered-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в hovered-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в наведённом состоянии сайз-модификатора.
                 */
                private val disabledHoveredStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleFillGradient: DsGradient = disabledHoveredFillGradient

                /**
                 * Цвет лейбла подсказки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleIconColorKey: SoleaColors = disabledHoveredIconColorKey

                /**
                 * Цвет текста основного лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла в  idle-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в idle-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в idle-состоянии сайз-модификатора.
                 */
                private val disabledIdleStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Прозрачность всего элемента асета в disabled-состоянии сайз-модификатора.
                 */
                private val disabledOpacity: Float = 0.32f

                // вычисляются, но не сохраняются
                init {
                    // Each expression here is evaluated and its result dropped; the block assigns
                    // no field. Companion initializers run in written order, so it runs after
                    // disabledOpacity and before the disabled touched-state fields.
                    DsColor.dublin.color
                    Color(0x28FFFFFF)
                    DsColor.sofia.color
                    Color(0xB7FFFFFF)
                    DsColor.sofia.color
                    Color(0x7AFFFFFF)
                    Color(0x00FFFFFF)
                }

                /**
                 * Фоновый цвет бейджа в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedFillGradient: DsGradient = disabledIdleFillGradient

                /**
                 * Цвет лейбла подсказки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedIconColorKey: SoleaColors = disabledIdleIconColorKey

                /**
                 * Цвет текста основного лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedScaleRatio: Float = 0.96f

                /**
                 * Цвет текста второстепенного лейбла в  touched-состоянии кнопки в disabled-состоянии сайз-модификатора
                 */
                private val disabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста страйкнутого лейбла в touched-состоянии кнопки в disabled-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в touched-состоянии сайз-модификатора.
                 */
                private val disabledTouchedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedFillColor: Color = Color(0x3DFFFFFF)

                /**
                 * Параметры градиента заливки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedFillGradient: DsGradient = disabledTouchedFillGradient

                /**
                 * Цвет лейбла подсказки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedIconColorKey: SoleaColors = disabledTouchedIconColorKey

                /**
                 * Цвет текста основного лейбла в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в focused-состоянии сайз-модификатора.
                 */
                private val enabledFocusedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredFillColor: Color = Color(0x3DFFFFFF)

                /**
                 * Параметры градиента заливки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredFillGradient: DsGradient = enabledFocusedFillGradient

                /**
                 * Цвет лейбла подсказки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredIconColorKey: SoleaColors = enabledFocusedIconColorKey

                /**
                 * Цвет текста основного лейбла в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в hovered-состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в наведённом состоянии сайз-модификатора.
                 */
                private val enabledHoveredStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Фоновый цвет бейджа в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleFillColor: Color = Color(0x28FFFFFF)

                /**
                 * Параметры градиента заливки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleFillGradient: DsGradient = enabledHoveredFillGradient

                /**
                 * Цвет лейбла подсказки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleIconColorKey: SoleaColors = enabledHoveredIconColorKey

                /**
                 * Цвет текста основного лейбла в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdlePrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleScaleRatio: Float = 1.0f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в idle-состоянии сайз-модификатора.
                 */
                private val enabledIdleStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Прозрачность всего элемента асета в enabled-состоянии сайз-модификатора.
                 */
                private val enabledOpacity: Float = 1.0f

                // вычисляются, но не сохраняются
                init {
                    // Like the block after disabledOpacity, this one assigns nothing. Its values
                    // follow the enabled touched-state fields declared after it, including the
                    // fill literal 0x28F5F5F5, which no other state uses.
                    DsColor.dublin.color
                    Color(0x28F5F5F5)
                    DsColor.sofia.color
                    Color(0xB7FFFFFF)
                    DsColor.sofia.color
                    Color(0x7AFFFFFF)
                    Color(0x00FFFFFF)
                }

                /**
                 * Фоновый цвет бейджа в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedBadgeFillColor: Color = DsColor.dublin.color

                /**
                 * Фоновый цвет в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedFillColor: Color = Color(0x28F5F5F5)

                /**
                 * Параметры градиента заливки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedFillGradient: DsGradient = enabledIdleFillGradient

                /**
                 * Цвет лейбла подсказки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedIconColorKey: SoleaColors = enabledIdleIconColorKey

                /**
                 * Цвет текста основного лейбла в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedPrimaryTextColor: Color = DsColor.sofia.color

                /**
                 * Коэффициент масштабирования всего элемента асета в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedScaleRatio: Float = 0.96f

                /**
                 * Цвет текста второстепенного лейбла, который располагается выше основного, в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedSecondaryTextColor: Color = Color(0xB7FFFFFF)

                /**
                 * Цвет заливки страйкнутого лейбла в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrikedLineFillColor: Color = DsColor.sofia.color

                /**
                 * Цвет текста зачеркнутого лейбла, который располагается рядом с основным, в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrikedTextColor: Color = Color(0x7AFFFFFF)

                /**
                 * Цвет обводки в touched-состоянии сайз-модификатора.
                 */
                private val enabledTouchedStrokeColor: Color = Color(0x00FFFFFF)

                /**
                 * Стиль глобального бабла для асетов с действиями (кнопки, поля ввода и пр.), в фокусном состоянии сайз-модификатора.
                 */
                private val focusedGlobalBulbStyleData: DsBulb.Style.Dwafa = defaultIconBulbStyleData

                /**
                 * focusedGlobalBulbStyleData copies the default icon bulb style, but this key does
                 * not follow it; update both together.
                 */
                private val focusedGlobalBulbStyleKey: String = "dwafa"

                /**
                 * Стиль бабла иконки в фокусном состоянии сайз-модификатора.
                 */
                private val focusedIconBulbStyleData: DsBulb.Style.Dwafa = focusedGlobalBulbStyleData

                /**
                 * Same pairing rule: the data comes through the chain, the key is typed in.
                 */
                private val focusedIconBulbStyleKey: String = "dwafa"

                // непрозрачность иконки и стили лоадера и баблов по состояниям
                init {
                    // The assignments in this block run after focusedIconBulbStyleData is
                    // initialized, which pressedGlobalBulbStyleData depends on. Moving the block
                    // above that declaration would read the property before its initializer, which
                    // Kotlin rejects.
                    focusedIconOpacity = 1.0f
                    focusedLoaderStyleData = DsLoader.Style.Ceas
                    focusedLoaderStyleKey = "ceas"
                    hoveredIconOpacity = 1.0f
                    // Loader style data is copied in order focused, hovered, idle, touched, so all
                    // four hold DsLoader.Style.Ceas. Each assignment reads the one before it, so
                    // the order must be kept.
                    hoveredLoaderStyleData = focusedLoaderStyleData
                    // Loader keys are literals and do not follow the copied data; keep each key
                    // matching its style.
                    hoveredLoaderStyleKey = "ceas"
                    idleIconOpacity = 1.0f
                    idleLoaderStyleData = hoveredLoaderStyleData
                    idleLoaderStyleKey = "ceas"
                    // The pressed bulb styles extend the bulb chain that starts at
                    // defaultGlobalBulbStyleData. As a result, all six bulb style fields hold
                    // DsBulb.Style.Dwafa.
                    pressedGlobalBulbStyleData = focusedIconBulbStyleData
                    pressedGlobalBulbStyleKey = "dwafa"
                    // This copies the pressed global bulb style assigned just above, so it must
                    // stay after it.
                    pressedIconBulbStyleData = pressedGlobalBulbStyleData
                    pressedIconBulbStyleKey = "dwafa"
                    // The touched icon opacity is 1.0f, like focused, hovered and idle, so the
                    // icon's own opacity does not change with state.
                    touchedIconOpacity = 1.0f
                    touchedLoaderStyleData = idleLoaderStyleData
                    touchedLoaderStyleKey = "ceas"
                }

            }
            /**
             * The override is typed as DsBulb.Style.BaseStyle while the companion field holds
             * DsBulb.Style.Dwafa, so callers see only the base type. Each call re-reads the
             * companion; nothing is stored per instance.
             */
            override val defaultGlobalBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.defaultGlobalBulbStyleData

            override val defaultGlobalBulbStyleKey: String get() = Companion.defaultGlobalBulbStyleKey

            override val defaultIconBulbStyleData: DsBulb.Style.BaseStyle get() = Companion.defaultIconBulbStyleData

            override val defaultIconBulbStyleKey: String get() = Companion.defaultIconBulbStyleKey

            /**
             * The badge fill is DsColor.dublin.color in every disabled and enabled state, so state
             * changes never affect the badge.
             */
            override val disabledFocusedBadgeFillColor: Color get() = Companion.disabledFocusedBadgeFillColor

            /**
             * The disabled fill uses the same literal for focused, hovered, idle and touched. A
             * disabled button's fill therefore does not react to interaction; it differs from
             * enabled only through disabledOpacity and the touched scale.
             */
            override val disabledFocusedFillColor: Color get() = Companion.disabledFocusedFillColor

            /**
             * The value read here starts the gradient chain: disabled hovered, idle and touched,
             * then enabled focused, hovered, idle and touched each copy the previous one. All
             * eight therefore resolve to DsGradient.NO_GRADIENT, and changing the companion field
             * changes them all.
             */
            override val disabledFocusedFillGradient: DsGradient get() = Companion.disabledFocusedFillGradient

            /**
             * This is the start of the icon color key chain, in the same order as the gradient
             * chain, so all eight icon color keys resolve to SoleaColors.white unless a later link
             * is given its own value.
             */
            override val disabledFocusedIconColorKey: SoleaColors get() = Companion.disabledFocusedIconColorKey

            /**
             * The primary text color is DsColor.sofia.color in all disabled and enabled states,
             * matching the striked line fill.
             */
            override val disabledFocusedPrimaryTextColor: Color get() = Companion.disabledFocusedPrimaryTextColor

            /**
             * Focused, hovered and idle use a scale of 1.0f in both disabled and enabled sets.
             * Only touched differs.
             */
            override val disabledFocusedScaleRatio: Float get() = Companion.disabledFocusedScaleRatio

            /**
             * The secondary text literal is the same in every state shown here, enabled or
             * disabled.
             */
            override val disabledFocusedSecondaryTextColor: Color get() = Companion.disabledFocusedSecondaryTextColor

            override val disabledFocusedStrikedLineFillColor: Color get() = Companion.disabledFocusedStrikedLineFillColor

            /**
             * The striked text literal is the same in every state shown here, enabled or disabled.
             */
            override val disabledFocusedStrikedTextColor: Color get() = Companion.disabledFocusedStrikedTextColor

            /**
             * The stroke literal is the same for every state, so no state gets its own outline
             * color.
             */
            override val disabledFocusedStrokeColor: Color get() = Companion.disabledFocusedStrokeColor

            override val disabledHoveredBadgeFillColor: Color get() = Companion.disabledHoveredBadgeFillColor

            override val disabledHoveredFillColor: Color get() = Companion.disabledHoveredFillColor

            override val disabledHoveredFillGradient: DsGradient get() = Companion.disabledHoveredFillGradient

            override val disabledHoveredIconColorKey: SoleaColors get() = Companion.disabledHoveredIconColorKey

            override val disabledHoveredPrimaryTextColor: Color get() = Companion.disabledHoveredPrimaryTextColor

            override val disabledHoveredScaleRatio: Float get() = Companion.disabledHoveredScaleRatio

            override val disabledHoveredSecondaryTextColor: Color get() = Companion.disabledHoveredSecondaryTextColor

            override val disabledHoveredStrikedLineFillColor: Color get() = Companion.disabledHoveredStrikedLineFillColor

            override val disabledHoveredStrikedTextColor: Color get() = Companion.disabledHoveredStrikedTextColor

            override val disabledHoveredStrokeColor: Color get() = Companion.disabledHoveredStrokeColor

            override val disabledIdleBadgeFillColor: Color get() = Companion.disabledIdleBadgeFillColor

            override val disabledIdleFillColor: Color get() = Companion.disabledIdleFillColor

            override val disabledIdleFillGradient: DsGradient get() = Companion.disabledIdleFillGradient

            override val disabledIdleIconColorKey: SoleaColors get() = Companion.disabledIdleIconColorKey

            override val disabledIdlePrimaryTextColor: Color get() = Companion.disabledIdlePrimaryTextColor

            override val disabledIdleScaleRatio: Float get() = Companion.disabledIdleScaleRatio

            override val disabledIdleSecondaryTextColor: Color get() = Companion.disabledIdleSecondaryTextColor

            override val disabledIdleStrikedLineFillColor: Color get() = Companion.disabledIdleStrikedLineFillColor

            override val disabledIdleStrikedTextColor: Color get() = Companion.disabledIdleStrikedTextColor

            override val disabledIdleStrokeColor: Color get() = Companion.disabledIdleStrokeColor

            /**
             * A disabledOpacity of 0.32f applies to the whole element, against an enabledOpacity
             * of 1.0f. Per-state colors are chosen before this factor, so disabled colors show at
             * that reduced opacity.
             */
            override val disabledOpacity: Float get() = Companion.disabledOpacity

            override val disabledTouchedBadgeFillColor: Color get() = Companion.disabledTouchedBadgeFillColor

            override val disabledTouchedFillColor: Color get() = Companion.disabledTouchedFillColor

            override val disabledTouchedFillGradient: DsGradient get() = Companion.disabledTouchedFillGradient

            override val disabledTouchedIconColorKey: SoleaColors get() = Companion.disabledTouchedIconColorKey

            override val disabledTouchedPrimaryTextColor: Color get() = Companion.disabledTouchedPrimaryTextColor

            /**
             * A disabled button still shrinks on touch: 0.96f, the same as enabled touched. For
             * example, a 200 px wide element scales to 200 × 0.96 = 192 px.
             */
            override val disabledTouchedScaleRatio: Float get() = Companion.disabledTouchedScaleRatio

            override val disabledTouchedSecondaryTextColor: Color get() = Companion.disabledTouchedSecondaryTextColor

            override val disabledTouchedStrikedLineFillColor: Color get() = Companion.disabledTouchedStrikedLineFillColor

            override val disabledTouchedStrikedTextColor: Color get() = Companion.disabledTouchedStrikedTextColor

            override val disabledTouchedStrokeColor: Color get() = Companion.disabledTouchedStrokeColor

            override val enabledFocusedBadgeFillColor: Color get() = Companion.enabledFocusedBadgeFillColor

            /**
             * Enabled focused and hovered share the fill literal 0x3DFFFFFF. Enabled idle goes
             * back to 0x28FFFFFF, the same literal as every disabled state, so at rest only
             * opacity separates enabled from disabled.
             */
            override val enabledFocusedFillColor: Color get() = Companion.enabledFocusedFillColor

            /**
             * This copies disabledTouchedFillGradient, linking the enabled chain onto the end of
             * the disabled one.
             */
            override val enabledFocusedFillGradient: DsGradient get() = Companion.enabledFocusedFillGradient

            /**
             * This copies disabledTouchedIconColorKey, continuing the same chain into the enabled
             * states.
             */
            override val enabledFocusedIconColorKey: SoleaColors get() = Companion.enabledFocusedIconColorKey

            override val enabledFocusedPrimaryTextColor: Color get() = Companion.enabledFocusedPrimaryTextColor

            /**
             * The enabled focused scale stays at 1.0f, so focus is shown by the fill color rather
             * than by size.
             */
            override val enabledFocusedScaleRatio: Float get() = Companion.enabledFocusedScaleRatio

            override val enabledFocusedSecondaryTextColor: Color get() = Companion.enabledFocusedSecondaryTextColor

            override val enabledFocusedStrikedLineFillColor: Color get() = Companion.enabledFocusedStrikedLineFillColor

            override val enabledFocusedStrikedTextColor: Color get() = Companion.enabledFocusedStrikedTextColor

            override val enabledFocusedStrokeColor: Color get() = Companion.enabledFocusedStrokeColor

            override val enabledHoveredBadgeFillColor: Color get() = Companion.enabledHoveredBadgeFillColor

            /**
             * This is the same fill literal as enabled focused, so hover and focus look the same
             * in fill.
             */
            override val enabledHoveredFillColor: Color get() = Companion.enabledHoveredFillColor

            override val enabledHoveredFillGradient: DsGradient get() = Companion.enabledHoveredFillGradient

            override val enabledHoveredIconColorKey: SoleaColors get() = Companion.enabledHoveredIconColorKey

            override val enabledHoveredPrimaryTextColor: Color get() = Companion.enabledHoveredPrimaryTextColor

            override val enabledHoveredScaleRatio: Float get() = Companion.enabledHoveredScaleRatio

            override val enabledHoveredSecondaryTextColor: Color get() = Companion.enabledHoveredSecondaryTextColor

            override val enabledHoveredStrikedLineFillColor: Color get() = Companion.enabledHoveredStrikedLineFillColor

            override val enabledHoveredStrikedTextColor: Color get() = Companion.enabledHoveredStrikedTextColor

            override val enabledHoveredStrokeColor: Color get() = Companion.enabledHoveredStrokeColor

            override val enabledIdleBadgeFillColor: Color get() = Companion.enabledIdleBadgeFillColor

            /**
             * This returns to the idle fill literal, which equals the disabled fill.
             */
            override val enabledIdleFillColor: Color get() = Companion.enabledIdleFillColor

            /**
             * This is the last link read here from the gradient chain; enabledTouchedFillGradient
             * copies it in turn.
             */
            override val enabledIdleFillGradient: DsGradient get() = Companion.enabledIdleFillGradient

        }
    }
}
