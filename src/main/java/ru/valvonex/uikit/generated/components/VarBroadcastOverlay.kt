package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo

/**
 * Title and extra share the same typo (petraea) and color (sofia). Changing one without the other
 * makes the two texts look different.
 */
@Immutable
object VarBroadcastOverlay {

    /**
     * Параметры корневого элемента
     */
    object ROOT

    /**
     * Параметры заголовка
     *
     * @property lineCount Количество строк
     * @property typo Шрифт текста. Используется [ru.valvonex.dskt.generated.atom.DsTypo]
     * @property textColor Цвет текста
     * @property offsetY Отступ по Y
     * @property offsetLeft Отступ слева
     * @property offsetRight Отступ справа
     */
    object title {
        val lineCount: Int = 1

        val typo: DsTypo = DsTypo.petraea

        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

        val offsetY: Dp = 28.dp

        val offsetLeft: Dp = 12.dp

        /**
         * Mirrors offsetLeft, so the horizontal padding stays symmetric at 12 dp. offsetLeft must
         * stay declared above.
         */
        val offsetRight: Dp = offsetLeft
    }

    /**
     * Параметры изображения
     *
     * @property gravityX положение относительно начального отступа
     * @property gravityY положение относительно начального отступа
     * @property width ширина
     * @property height высота
     * @property offsetY Отступ по Y
     * @property offsetX Отступ  по X
     */
    object image {

        val gravityX: String = "end"

        val gravityY: String = "start"

        val width: Dp = 28.dp

        /**
         * Tied to width, so the image is always square (28 × 28 dp).
         */
        val height: Dp = width

        val offsetY: Dp = 12.dp

        /**
         * Tied to offsetY, so the image keeps an equal 12 dp inset on both axes from its gravity
         * corner.
         */
        val offsetX: Dp = offsetY
    }

    /**
     * Параметры дополнительного текста
     *
     * @property typo Шрифт текста. Используется [ru.valvonex.dskt.generated.atom.DsTypo]
     * @property textColor Цвет текста
     * @property lineCount Количество строк
     * @property offsetY Отступ по Y
     * @property offsetLeft Отступ слева
     * @property offsetRight Отступ справа
     */
    object extra {

        val typo: DsTypo = DsTypo.petraea

        val textColor: Color = DsColor.sofia.color.copy(alpha = 1f)

        val lineCount: Int = 1

        val offsetY: Dp = 12.dp

        /**
         * Both side offsets follow offsetY, so changing offsetY changes all three at once.
         */
        val offsetLeft: Dp = offsetY

        val offsetRight: Dp = offsetY
    }
}
