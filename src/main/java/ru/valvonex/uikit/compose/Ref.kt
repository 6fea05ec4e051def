/*
 * Mutable holder whose single value any holder can read or replace.
 */
package ru.valvonex.uikit.compose

class Ref<T>(var value: T)
