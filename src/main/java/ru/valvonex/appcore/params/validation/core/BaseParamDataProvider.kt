/*
 * Keeps one parameter description per group key and hands it out typed, creating it on first
 * request. getParamsDescription first checks a cached entry for the requested class and a matching
 * group key. On a miss it runs the given lambda, copies the instance's parameter descriptions into
 * its group's name map and stores it under its own group key. Each rejection comes back as a
 * Result.failure rather than a thrown exception. A rejected new instance is not cached, so a later
 * call runs the lambda again.
 */
package ru.valvonex.appcore.params.validation.core

import ru.valvonex.appcore.params.validation.GroupKey
import kotlin.reflect.KClass

abstract class BaseParamDataProvider {

    /**
     * Filled only by getParamsDescription, under each instance's own group.groupKey. Lookups use
     * the GroupKey passed in.
     */
    val mParamDescriptions = HashMap<ItHasGroupKey, BaseParamDescription>()

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseParamDescription> getParamsDescription(
        key: GroupKey, kc: KClass<T>, createDescription: () -> T
    ): Result<T> {
        val baseInstance = mParamDescriptions[key]
        // A missing entry gives success(null), which sends the call on to creation. A cached entry
        // must be an instance of kc and must carry the requested key.
        val descriptionByKey: Result<T?> = when {
            baseInstance == null -> Result.success(null)

            !kc.isInstance(baseInstance) -> Result.failure(
                TypeNotPresentException(
                    kc.qualifiedName,
                    Exception(
                        "The parameter description found by group key: \"$key\", " +
                                "but the type \"${baseInstance::class.simpleName
                                    ?: "Unknown type name"}\" does not match the expected type " +
                                "\"${kc.simpleName ?: "Unknown type name"}\"."
                    )
                )
            )

            baseInstance.group.groupKey != key -> Result.failure(
                Exception(
                    "The parameter description has been created, but the type group key: \"$key\" " +
                            "that was passed to the method does not match the group key in the found instance."
                )
            )

            else -> Result.success(baseInstance as T)
        }
        // The failure is re-wrapped because the Result<T?> built above is not a Result<T>.
        val testFailure = descriptionByKey.exceptionOrNull()
        if (testFailure != null) {
            return Result.failure(testFailure)
        }
        descriptionByKey.getOrNull()?.let { description -> return Result.success(description) }

        // No description was found by the key: create, fill and register a new one
        val existing = mParamDescriptions[key]
        return when {
            existing == null -> {
                val newInstance = createDescription()
                val paramDescriptions = newInstance.getParamDescriptions()
                val group = newInstance.group
                val mCurrentInstanceParamDescriptions = group.mParamDescriptions
                val registration: Result<Unit> = when {
                    // A group whose name map is already filled is refused with its prepared
                    // already-initialized message.
                    mCurrentInstanceParamDescriptions.isNotEmpty() ->
                        Result.failure(Exception(group.mCurrentInstanceAlreadyInitialized).fillInStackTrace())

                    paramDescriptions.isEmpty() ->
                        Result.failure(
                            Exception("The iterator \"paramDescriptions\" does not return any values").fillInStackTrace()
                        )

                    else -> run join@{
                        // Names are added one by one. For descriptions a, b, a, the first two are
                        // stored and the third returns a failure whose text depends on whether the
                        // two a entries differ in type. Names added before the repeat stay in the
                        // group map of the discarded instance.
                        for (paramDescription in paramDescriptions) {
                            val inDescription = mCurrentInstanceParamDescriptions[paramDescription.parameterName]
                            if (inDescription != null) {
                                return@join Result.failure(
                                    Exception(
                                        if (inDescription.parameterType != paramDescription.parameterType) {
                                            "A parameter named \"paramDescription.parameterName\" with the value " +
                                                    "\"${paramDescription.parameterName}\" and with the group key " +
                                                    "\"${group.groupKey}\" already exists in the parameter group. " +
                                                    "Parameter descriptions match by parameter name, but do not match by parameter type."
                                        } else {
                                            "A parameter named \"paramDescription.parameterName\" with the value \"${paramDescription.parameterName}\" " +
                                                    "and with the group key \"${group.groupKey}\" already exists in the parameter group."
                                        }
                                    )
                                )
                            }
                            mCurrentInstanceParamDescriptions[paramDescription.parameterName] =
                                paramDescription
                        }
                        Result.success(Unit)
                    }
                }
                val registrationFailure = registration.exceptionOrNull()
                when {
                    registrationFailure != null -> Result.failure(registrationFailure)

                    // The key is compared only after the map is filled. On a mismatch the instance
                    // is not cached.
                    group.groupKey != key -> Result.failure(
                        Exception(
                            "The parameter description instance was created by the \"createDescription\" lambda, " +
                                    "but the group key: \"$key\" that was passed to the method " +
                                    "does not match the group key in the instance created by the \"createDescription\" lambda."
                        )
                    )

                    else -> {
                        // Stored under the instance's own key, which equals key on this branch, so
                        // the next call finds it in the first lookup.
                        mParamDescriptions[group.groupKey] = newInstance
                        Result.success(newInstance)
                    }
                }
            }

            // Reached only if an entry appeared after the first lookup. It is returned when it is
            // of the requested type.
            kc.isInstance(existing) -> Result.success(existing as T)

            else -> Result.failure(
                TypeNotPresentException(
                    kc.qualifiedName,
                    Exception(
                        "The parameter description found by group key: \"$key\", but the type " +
                                "\"${existing::class.simpleName
                                    ?: "Unknown type name"}\" does not match the " +
                                "expected type \"${kc.simpleName ?: "Unknown type name"}\"."
                    )
                )
            )
        }
    }
}
