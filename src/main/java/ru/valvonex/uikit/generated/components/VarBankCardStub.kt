package ru.valvonex.uikit.generated.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors

/**
 * Параметры для компонента VarBankCardStub.
 * Компонент предназначен для отображения заглушки с одним видом — скелетон.
 *
 * Содержит следующие вложенные структуры:
 *  - [ROOT] — параметры корневого элемента
 *  - [title] — параметры текста в заглушке
 *  - [cardNumber] — параметры скелетона номера карты
 *  - [cardNumberItem] — параметры скелетона одного элемента номера карты
 *  - [expiryDate] — параметры скелетона срока действия
 *  - [expiryDateItem] — параметры скелетона одного элемента срока действия
 *  - [cardSystemLogoWrapper] — параметры вспомогательного элемента для логотипа платежной системы
 *  - [cardSystemLogo] — параметры логотипа платежной системы
 */
@Immutable
object VarBankCardStub {

    /**
     * Параметры корневого элемента
     *
     * @property rounding скругление
     * @property aspectRatio соотношение сторон
     * @property fillColor цвет фона
     */
    object ROOT {
        val rounding: Dp = 16.dp

        /**
         * Width divided by height, so a card 340 dp wide is 200 dp tall.
         */
        val aspectRatio: Float = 1.7f

        /**
         * copy(alpha = 1f) forces the token color to be fully opaque, whatever alpha the token
         * itself carries.
         */
        val fillColor: Color = DsColor.varna.color.copy(alpha = 1f)
    }

    /**
     * Параметры для скелетона номера карты. Включает в себя набор скелетонов [cardNumberItem]
     *
     * @property height высота
     * @property offsetX отступ по X относительно корня
     * @property offsetY отступ по Y относительно корня
     */
    object cardNumber {
        /**
         * Equal to cardNumberItem.height, so the items fill the row exactly. With offsetY the row
         * spans 60 to 84 dp.
         */
        val height: Dp = 24.dp

        val offsetX: Dp = 20.dp

        val offsetY: Dp = 60.dp
    }

    /**
     * Параметры скелетона одного элемента составного поля для отображения номера карты [cardNumber]
     *
     * @property width ширина
     * @property height высота
     * @property rounding скругление
     * @property fillColor цвет фона
     */
    object cardNumberItem {
        /**
         * Height and rounding match expiryDateItem; only the width differs (50 dp against 28 dp).
         */
        val width: Dp = 50.dp

        val height: Dp = 24.dp

        val rounding: Dp = 6.dp

        val fillColor: Color = DsColor.berbera.color.copy(alpha = 1f)
    }

    /**
     * Параметры для скелетона срока действия карты
     *
     * @property offsetX отступ по X относительно корня
     * @property offsetY отступ по Y относительно корня
     * @property height высота
     */
    object expiryDate {
        val offsetX: Dp = 20.dp

        /**
         * Follows offsetX, so changing offsetX moves both. offsetX must stay declared above,
         * because initializers run in declaration order.
         */
        val offsetY: Dp = offsetX

        /**
         * Equal to expiryDateItem.height, so the items fill the field exactly.
         */
        val height: Dp = 16.dp
    }

    /**
     * Параметры скелетона одного элемента составного поля для отображения срока действия карты [expiryDate]
     *
     * @property width ширина
     * @property height высота
     * @property rounding скругление
     * @property fillColor цвет фона
     */
    object expiryDateItem {
        val width: Dp = 28.dp

        val height: Dp = 16.dp

        val rounding: Dp = 6.dp

        val fillColor: Color = DsColor.berbera.color.copy(alpha = 1f)
    }

    /**
     * Параметры текста в заглушке
     *
     * @property gravityX положение относительно начального отступа
     * @property gravityY положение относительно начального отступа
     * @property offsetX отступ начального отступа
     * @property offsetY отступ начального отступа
     * @property textColor цвет текста
     */
    object title {
        /**
         * Limits the title to a single line.
         */
        val lineCountMax: Int = 1

        /**
         * Gravity values are plain strings, not typed enums, so a misspelt value is not caught at
         * compile time.
         */
        val gravityX: String = "start"

        val gravityY: String = "start"

        val offsetX: Dp = 20.dp

        /**
         * Follows offsetX and depends on it being declared first. With 20 dp the title sits at the
         * same insets as expiryDate.
         */
        val offsetY: Dp = offsetX

        val typo: DsTypo = DsTypo.clymenti

        val textColor: Color = DsColor.axum.color.copy(alpha = 1f)
    }

    /**
     * Параметры для логотипа платежной системы. Включает в себя контейнер - [cardSystemLogoWrapper]
     *
     * @property height высота
     * @property colorset color-set элемента
     */
    object cardSystemLogo {
        val height: Dp = 12.dp

        val colorset: SoleaColors = SoleaColors.axum
    }

    /**
     * Параметры вспомогательного элемента для лого платёжной системы [cardSystemLogo]
     *
     * @property height высота
     * @property offsetX отступ элемента по X
     * @property offsetY отступ элемента по Y
     */
    object cardSystemLogoWrapper {
        /**
         * Equal to cardSystemLogo.height, so the wrapper adds no vertical space around the logo.
         */
        val height: Dp = 12.dp

        val offsetX: Dp = 20.dp

        val offsetY: Dp = 22.dp
    }
}
