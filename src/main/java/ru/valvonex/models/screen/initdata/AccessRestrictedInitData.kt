/*
 * Screen init data with no values of its own and an empty companion object.
 */
package ru.valvonex.models.screen.initdata

class AccessRestrictedInitData : ScreenInitData() {

    companion object
}
