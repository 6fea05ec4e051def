/*
 * Declares an empty class with no members or constructor parameters.
 */
package ru.valvonex.models.content

class AudioContentMetaKt
