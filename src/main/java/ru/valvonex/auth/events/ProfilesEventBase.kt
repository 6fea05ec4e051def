/*
 * Base for profile events that holds an optional payload, which may be null.
 */
package ru.valvonex.auth.events

abstract class ProfilesEventBase<TData>(val data: TData?) : ProfilesEvent
