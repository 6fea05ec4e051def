/*
 * Defines fixed design values for an overlay with a title, meta and extra-meta lines, a rating and
 * a favorite action with icons. Most entries are plain constants, but a few are lambdas that pick
 * a value from runtime input: the favorite flag, a rating status or a touch state. Each nested
 * object is a singleton of vals initialized on first access, so values can be read in any order.
 * Empty objects such as metaRow carry no values.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem

/**
 * Сгенерировано
 * Действия, метаинфо, описание
 */
@Immutable
object VarDescriptionOverlay {
    /**
     * Блок действий пользователя
     */
    object action {
        /**
         * Отступ
         */
        val offsetTop: Dp = 20.dp
    }
    /**
     * Подпись действия
     */
    object actionCaption {
        /**
         * Цвет текст
         */
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        /**
         * Every text object in this file sets lineCount to 1.
         */
        val lineCount: Int = 1
        val typo = DsTypo.marynae
    }
    /**
     * Иконка действия
     */
    object actionIcon {
        /**
         * Chooses the icon from the favorite flag: true gives favoriteRemove_16 and false gives
         * favorite_16.
         */
        val iconRef = { isFavorite: Boolean ->
            if(isFavorite) {
                SoleaTypedItem.favoriteRemove_16
            } else {
                SoleaTypedItem.favorite_16
            }
        }
        /**
         * Ignores its flag and always returns "16", so both favorite states use the same size key,
         * matching the 16 dp width and height.
         */
        val sizekey = { _: Boolean -> "16" }
        val colorset = SoleaColors.white
        val gravityY = "center"
        /**
         * Высота
         */
        val height: Dp = 16.dp
        /**
         * Отступ
         */
        val offsetRight: Dp = 8.dp
        /**
         * Ширина
         */
        val width: Dp = 16.dp
    }
    /**
     * Иконка действия
     */
    object actionRightIcon {
        val colorset = SoleaColors.white
        val gravityY = "center"
        /**
         * Высота
         */
        val height: Dp = 16.dp
        /**
         * Отступ
         */
        val offsetLeft: Dp = 6.dp
    }
    /**
     * Доп. информация о материале
     */
    object extraMeta {
        /**
         * Цвет текста
         */
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        val lineCount: Int = 1
        val typo = DsTypo.kleodora
    }
    /**
     * Область доп. мета
     */
    object extraMetaRow {
        val offsetTop: Dp = 2.dp
    }
    /**
     * Мета-информация
     */
    object meta {
        /**
         * Цвет текста
         */
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        val lineCount: Int = 1
        val typo = DsTypo.kleodora
    }
    /**
     * Рейтинг
     */
    object metaRating {
        /**
         * bugs maps to sofia, while chum and any other status map to beirut, all at full alpha.
         */
        val textColor = { status: RatingStatus ->
            when(status) {
                    RatingStatus.bugs -> DsColor.sofia.color.copy(alpha = 1f)
                    RatingStatus.chum -> DsColor.beirut.color.copy(alpha = 1f)
                    else -> DsColor.beirut.color.copy(alpha = 1f)
                }
        }
        val lineCount: Int = 1
        /**
         * Отступ
         */
        val offsetRight: Dp = 8.dp
        val typo = DsTypo.marynae
    }
    /**
     * Область Меты/Кнопок действий
     */
    object metaRow {
    }
    /**
     * Секция с текстовой информацией о материале
     */
    object metaSection {
        val offsetLeft: Dp = 0.dp
        val offsetTop: Dp = 8.dp
    }
    /**
     * Заголовок
     */
    object title {
        /**
         * Цвет текста
         */
        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)
        val lineCount: Int = 1
        val typo = DsTypo.clymenti
    }
    /**
     * Размеры лейаута
     */
    object ROOT {
        /**
         * Цвет подложки
         */
        val fillColor: Color = DsColor.ibiza.color.copy(alpha = 0.72f)
        /**
         * Прозрачность
         */
        val opacity: (TouchState) -> Float = { state ->
            when(state){
                // Idle gives 0, which makes the whole overlay invisible. Hovered and every other
                // touch state give 1, so the 0.72-alpha fill and its content show only outside the
                // Idle state.
                TouchState.Idle -> 0f
                TouchState.Hovered -> 1f
                else -> 1f
            }
        }
        /**
         * Отступ
         */
        val padBottom: Dp = 12.dp
        /**
         * Отступ
         */
        val padLeft: Dp = 12.dp
        /**
         * Отступ
         */
        val padRight: Dp = 12.dp
        /**
         * Отступ
         */
        val padTop: Dp = 12.dp
    }

    /**
     * Возможные значения статуса рейтинга
     */
    enum class RatingStatus {
        bugs,
        chum,
    }
}
