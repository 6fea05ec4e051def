/*
 * Stand-in for two classes of the Yandex sign-in SDK's later versions: the registry serves the SDK
 * (com.yandex.android:authsdk, in the pom) only up to 2.1.0, which lacks them. Only what the app
 * calls; the token and error types are the library's.
 */
package com.yandex.authsdk

/** Options of one sign-in request; the app asks with the defaults. */
class YandexAuthLoginOptions
