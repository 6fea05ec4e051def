/*
 * Lists payment kinds: none, by subscription, or for content.
 */
package ru.valvonex.constants

enum class PaymentType {
    NONE,
    SUBSCRIPTION,
    CONTENT
}
