/*
 * Declares an internal singleton object that has no members.
 */
package ru.valvonex

internal object RequestServicesConstants
