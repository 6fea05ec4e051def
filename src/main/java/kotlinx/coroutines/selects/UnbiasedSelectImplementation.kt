package kotlinx.coroutines.selects

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

/**
 * This extension of [SelectImplementation] performs select in the _unbiased_ manner:
 * clauses are registered in a random order. It is more expensive, as it keeps
 * a list of all clauses before registering them.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R>(context: CoroutineContext) : SelectImplementation<R>(context) {
    /**
     * Clauses are held here so they can be shuffled before any of them is registered.
     */
    private val clausesToRegister = ArrayList<ClauseData>()

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun <Q> SelectClause0.invoke(block: suspend () -> Q) {
        clausesToRegister.add(ClauseData(clauseObject, regFunc, processResFunc,
            PARAM_CLAUSE_0, block, onCancellationConstructor))
    }

    override fun <P, Q> SelectClause1<P>.invoke(block: suspend (P) -> Q) {
        throw NullPointerException()
    }

    override suspend fun doSelect(): R {
        try {
            // A random order keeps clauses listed earlier from always winning when several are
            // ready at once.
            clausesToRegister.shuffle()
            clausesToRegister.forEach { c ->
                register(c, reregister = false)
            }
        } finally {
            // Cleared even if a registration throws, so no stale clause is left in the list.
            clausesToRegister.clear()
        }
        return super.doSelect()
    }
}
