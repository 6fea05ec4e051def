/*
 * Marker interface with no members, implemented by ProfilesEventBase for profile events.
 */
package ru.valvonex.auth.events

interface ProfilesEvent
