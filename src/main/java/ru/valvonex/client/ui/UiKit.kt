package ru.valvonex.client.ui

/**
 * Marks the content card's kit pieces (title constants, poster gradient) that the kit documents
 * apart; it carries no behaviour.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class UiKit
