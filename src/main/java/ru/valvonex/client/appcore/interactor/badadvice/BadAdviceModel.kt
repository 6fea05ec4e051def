/*
 * Outcome of a list change; errorMessage defaults to empty when none is supplied.
 */
package ru.valvonex.client.appcore.interactor.badadvice

data class BadAdviceModel(val isSuccess: Boolean, val errorMessage: String = "")
