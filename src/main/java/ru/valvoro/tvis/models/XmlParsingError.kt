/*
 * Error-tracking type that carries VAST code 100 for failed XML parsing.
 */
package ru.valvoro.tvis.models

class XmlParsingError : ErrorTracking() {
    override val code = 100
    override val message = "VAST XML parsing error"
}
