package ru.valvonex.models.screen.initdata

/**
 * Carries no data of its own beyond what ScreenInitData holds.
 */
class PurchasesInitData : ScreenInitData()
