/*
 * Wraps the key-to-value map that HssAdModel passes to PointedRoll as placeholders.
 */
package ru.valvoro.models

class Placeholder(
    val map: Map<String, String>
)
