/*
 * Carousel categories, each with a string key; OTHER uses an empty key.
 */
package ru.valvonex.models.screen.state

enum class CarouselType(val key: String) {
    CATALOG("catalog"),
    TV("tvchannels"),
    CARTOONS("cartoons"),
    FILMS("films"),
    SERIALS("serial"),
    OTHER("")
}
