/*
 * An empty interface that declares no members at all.
 */
package ru.valvonex.client.appcore.entity

interface FlavorProvider {
}
