/*
 * Runtime-visible class annotation giving the base URL a service interface is created with.
 */
package ru.valvonex.mapi.retrofit

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BaseUrl(val url: String)
