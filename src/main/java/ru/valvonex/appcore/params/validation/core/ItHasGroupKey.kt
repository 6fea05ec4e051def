/*
 * Marker interface without members, for types used as group keys.
 */
package ru.valvonex.appcore.params.validation.core

interface ItHasGroupKey {}
