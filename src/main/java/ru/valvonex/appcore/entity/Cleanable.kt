/*
 * Marker interface with no members; implementers declare nothing through it.
 */
package ru.valvonex.appcore.entity

interface Cleanable
