/*
 * Sealed parent type for the parameter sets of a Lottie button.
 */
package ru.valvonex.uikit.compose.ds

sealed interface ButtonLottieParams
