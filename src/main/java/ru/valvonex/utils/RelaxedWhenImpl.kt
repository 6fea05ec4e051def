/*
 * Provides the single file-private object that implements the RelaxedWhen marker.
 */
package ru.valvonex.utils

private object RelaxedWhenImpl : RelaxedWhen
