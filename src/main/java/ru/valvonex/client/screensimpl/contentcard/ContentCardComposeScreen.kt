/*
 * Declares a class with no fields, methods or constructor parameters.
 */
package ru.valvonex.client.screensimpl.contentcard

class ContentCardComposeScreen {
}
