package ru.valvonex.uikit.compose.custom

/**
 * Класс хранящий данные которые нужны для отрисовки градиента позади навбара
 *
 * @property showNavBarGradient - Параметр отвечающий за отображение градиента
 *
 * @property imageDominantColor - доминирующий цвет для отображения за градиентом
 *
 * @property imageUrl - Ссылка на изображение для отображения
 *
 * @property animationDuration - длительность анимации отображения градиента
 */
data class NavbarGradientData(
    val showNavBarGradient: Boolean,
    val imageDominantColor: String?,
    val imageUrl: String?,
    val animationDuration: Int,
)
