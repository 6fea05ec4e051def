package ru.valvonex.client.appcore.entity

/**
 * Declares no members, so any implementation satisfies it.
 */
interface ChannelsRuntimeUpdater
