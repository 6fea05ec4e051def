/*
 * Serves as several one-argument functions in one class, choosing the body by the constructor's
 * integer: reading a DeveloperOption's isDiffToInitial flag, trimming a string (ids 1 and 2
 * alike), or, for any other id, JSON for a default BaseApiUrlK8sReplacementData that ignores the
 * argument.
 */
package ru.valvonex.client.utils.developer

import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.developermode.BaseApiUrlK8sReplacementData

internal class DeveloperOptionCompanionLambda0(private val classId: Int) : Function1<Any?, Any?> {

    // classId picks which of the shared lambda bodies runs
    override fun invoke(p0: Any?): Any? {
        return when (classId) {
            0 -> (p0 as DeveloperOption).isDiffToInitial
            1 -> (p0 as String).trim()
            2 -> (p0 as String).trim()
            else -> Jsoner.toString(BaseApiUrlK8sReplacementData())
        }
    }
}
