@file:JvmName("FunctionUtilsKt")

package ru.valvonex.utils

/**
 * Превращает функцию без аргументов в функцию одного аргумента, который игнорируется
 */
fun <T> (() -> T).expand(): (Any?) -> T = { this() }
