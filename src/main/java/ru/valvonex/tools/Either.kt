/*
 * Carries exactly one payload, wrapped either as a Left or as a Right.
 */
package ru.valvonex.tools

/**
 * Haskell-like Either type.
 *
 */
sealed class Either<out L, out R> {
    class Left<out T>(val value: T) : Either<T, Nothing>()
    class Right<out T>(val value: T) : Either<Nothing, T>()
}
