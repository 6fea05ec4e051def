package ru.valvonex.client.screensimpl.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Компонент превью для заглушки экрана и сообщения об ошибке.
 *
 * Этот класс создаёт предварительный просмотр для двух вариантов отображения:
 * 1. Заглушка экрана вместе с сообщением об ошибке
 * 2. Только сообщение об ошибке
 *
 * Используется для отладки пользовательского интерфейса без реального запуска приложения.
 */
internal class PreviewStubContent {
    /**
     * Создаёт вертикальный макет с двумя вариантами предпросмотра:
     * сначала показывается заглушка экрана с сообщением об ошибке,
     * затем только сообщение об ошибке. Оба варианта используют
     * одинаковый размер экрана (375x812 dp).
     */
    @Composable
    operator fun invoke() {
        // Создаем вертикальный макет с определенным выравниванием
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Создаем первый блок содержимого с фиксированными размерами
            Box(
                modifier = Modifier.Companion.size(375.dp, 812.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Отображаем заглушку экрана
                StubScreen(CommonFlowConstants())

                // Отображаем сообщение об ошибке с первым обработчиком событий
                ErrorScreen(
                    consecutiveVideoErrorCount = 0,
                    isStubScreenChecked = true,
                    itemIndex = 0,
                    fireEvent = PreviewStubFirstEventHandler
                )
            }

            // Создаем второй блок содержимого с тем же размером
            Box(
                modifier = Modifier.Companion.size(375.dp, 812.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Отображаем сообщение об ошибке со вторым обработчиком событий
                ErrorScreen(
                    consecutiveVideoErrorCount = 0,
                    isStubScreenChecked = false,
                    itemIndex = 0,
                    fireEvent = PreviewStubSecondEventHandler
                )
            }
        }
    }
}
