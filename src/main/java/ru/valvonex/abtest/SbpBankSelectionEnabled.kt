package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * выбор банка есть
 */
@AbTest
class SbpBankSelectionEnabled
