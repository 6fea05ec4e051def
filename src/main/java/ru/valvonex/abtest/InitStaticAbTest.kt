package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 *  ПРОВЕРКА РАБОТЫ СТАТИК АБ ТЕСТОВ
 */
@AbTest
class InitStaticAbTest
