package ru.valvonex.client.screensimpl.editprofile.factory

object AddPhoneButtonStateFactory {

}
