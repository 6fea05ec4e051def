/*
 * Profile event whose payload is set at construction from a non-null ProfilesUpdatedData.
 */
package ru.valvonex.auth.events

class ProfilesUpdatedEvent(data: ProfilesUpdatedData) : ProfilesEventBase<ProfilesUpdatedData>(data)
