/*
 * Declares ObjectMapFileGenerator as a singleton object with no members.
 */
package ru.valvonex.processor

object ObjectMapFileGenerator
