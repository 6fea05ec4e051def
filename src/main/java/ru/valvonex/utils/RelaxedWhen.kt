/*
 * Declares RelaxedWhen as a marker interface with no members.
 */
package ru.valvonex.utils

interface RelaxedWhen
