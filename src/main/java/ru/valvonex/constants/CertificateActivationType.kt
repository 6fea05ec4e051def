/*
 * Lists the three kinds of certificate activation, one of them unknown.
 */
package ru.valvonex.constants

enum class CertificateActivationType {
    UNKNOWN,

    DEFAULT,

    SECRET
}
