/*
 * Declares an empty singleton object with no members.
 */
package ru.valvonex.processor.generators

object CopierMethodGenerator
