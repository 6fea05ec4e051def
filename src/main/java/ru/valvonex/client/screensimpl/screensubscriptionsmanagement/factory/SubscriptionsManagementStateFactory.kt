package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.factory

object SubscriptionsManagementStateFactory {

}
