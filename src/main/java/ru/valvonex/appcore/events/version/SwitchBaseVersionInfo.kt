/*
 * Defines an UPDATE_APP_VERSION event carrying AppKeysInfo; it shares this type with
 * UpdateAppVersionComplete.
 */
package ru.valvonex.appcore.events.version

import ru.valvonex.appcore.AppKeysInfo
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.SimpleDataEvent

class SwitchBaseVersionInfo(data: AppKeysInfo) :
    SimpleDataEvent<AppKeysInfo>(AppStatesGraph.Type.UPDATE_APP_VERSION, data)
