/*
 * Failure variant of GrootConversionData that carries only the error message text.
 */
package ru.valvonex.appcore.events.groot

class ConversionDataFail(val errorMessage: String) : GrootConversionData()
