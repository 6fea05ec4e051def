/*
 * Declares WriteFileHelper as an object with no members.
 */
package ru.valvonex.processor

object WriteFileHelper
