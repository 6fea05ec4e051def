package ru.valvonex.uikit.compose.ds

/**
 * Which of three looks a poster slot takes.
 */
enum class PosterType {
    POSTER, // Постер
    POSTER_PLATE, // Постер + плашка фона 
    NO_PHOTO_PERSON_POSTER, //Плашка "Нет фото"
}
