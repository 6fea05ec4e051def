package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per injecting component; the class itself has no members.
 */
@Singleton
class ChannelsRuntimeUpdaterImpl @Inject constructor(): ChannelsRuntimeUpdater
