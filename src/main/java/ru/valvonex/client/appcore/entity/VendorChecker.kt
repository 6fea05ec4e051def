package ru.valvonex.client.appcore.entity

//  контроллер для проверки сборок
interface VendorChecker {

    /**
     * Lets callers check the build vendor without using VendorUtils directly.
     */
    val isKartinaTv: Boolean

}
