/*
 * Declares an empty singleton object that has no members or behaviour.
 */
package ru.valvonex.client.screens.factory

object CollectionListItemStateFactory
