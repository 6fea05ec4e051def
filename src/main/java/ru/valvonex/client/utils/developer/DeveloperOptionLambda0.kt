/*
 * A no-argument function that forwards to DeveloperOption's static onChanged$lambda$6 and returns
 * its result unchanged.
 */
package ru.valvonex.client.utils.developer

internal class DeveloperOptionLambda0 : Function0<Any?> {

    override fun invoke(): Any? {
        return DeveloperOption.`onChanged$lambda$6`()
    }
}
