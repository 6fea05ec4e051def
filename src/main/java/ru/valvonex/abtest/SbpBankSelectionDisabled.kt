package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * выбор банка нет
 */
@AbTest
class SbpBankSelectionDisabled
