/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package ru.valvonex.client.appcore

class PlatformMainComponentInitializer
