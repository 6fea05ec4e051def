/*
 * Marker interface with no members, implemented by UserEventBase for user events.
 */
package ru.valvonex.auth.events

interface UserEvent
