/*
 * Defines an ON_SET_LANGUAGE-type event carrying the Language to apply as the default.
 */
package ru.valvonex.appcore.events.language

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.events.SimpleDataEvent

class SetDefaultLanguageEvent(data: Language) :
    SimpleDataEvent<Language>(AppStatesGraph.Type.ON_SET_LANGUAGE, data)
