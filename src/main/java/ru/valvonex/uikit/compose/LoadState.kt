package ru.valvonex.uikit.compose

enum class LoadState {

    /**
     * Изображение ещё не прогружено.
     */
    Initial,

    /**
     * Прогружен либо целиком контент, либо небольшой заменитель контента.
     */
    LoadedImageOrScrap,

    /**
     * Изображение контента полностью прогружено.
     */
    LoadedImage,

    /**
     * Загрузка изображения упала.
     */
    Failed
    ;

    /**
     * A scrap placeholder counts as loaded here. Only isLoadedFull requires the full image.
     */
    val isLoaded: Boolean
        get() {
            return (this == LoadedImageOrScrap) || (this == LoadedImage)
        }

    val isLoadedFull: Boolean
        get() {
            return (this == LoadedImage)
        }
}
