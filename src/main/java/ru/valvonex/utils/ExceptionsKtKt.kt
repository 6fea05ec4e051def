/*
 * Declares a class named ExceptionsKtKt that has no members.
 */
package ru.valvonex.utils

class ExceptionsKtKt
