/*
 * Creates a new VKUrlResolver on each call, usable as a Function0.
 */
package com.vk.api.sdk

import com.vk.api.sdk.utils.VKUrlResolver

internal object VkUrlResolverFactory : Function0<VKUrlResolver> {
    override fun invoke(): VKUrlResolver = VKUrlResolver()
}
