/*
 * Three button kinds, first, second and main, with no attached data.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

enum class LiveStreamButtonType {
    FIRST_BUTTON,
    SECOND_BUTTON,
    MAIN_BUTTON
}
