/*
 * Empty singleton object that declares no members at all.
 */
package ru.valvonex.appcore.params.validation

object BuildConfigParamName
