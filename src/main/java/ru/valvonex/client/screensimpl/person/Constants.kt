/*
 * Declares a private, memberless class whose private constructor stops anything from creating it.
 */
package ru.valvonex.client.screensimpl.person

private class Constants private constructor() {}
