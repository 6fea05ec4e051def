/*
 * Marks types used as group keys, so map lookups rely on their equals and hashCode.
 */
package ru.valvonex.appcore.params.validation

internal interface ItHasGroupKey
