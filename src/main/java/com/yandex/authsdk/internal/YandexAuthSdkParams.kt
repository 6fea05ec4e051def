/*
 * Carries the SDK's auth options and login options together as one value.
 */
package com.yandex.authsdk.internal

import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions

class YandexAuthSdkParams(
    val options: YandexAuthOptions,
    val loginOptions: YandexAuthLoginOptions,
)
