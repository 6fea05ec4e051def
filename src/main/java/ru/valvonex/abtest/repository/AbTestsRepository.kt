/*
 * Holds the requester that AbTestManagerCoreProvider takes from the component's dependencies.
 */
package ru.valvonex.abtest.repository

import ru.valvonex.pivi.SabaccPiviRequester

class AbTestsRepository(val sabaccPiviRequester: SabaccPiviRequester)
