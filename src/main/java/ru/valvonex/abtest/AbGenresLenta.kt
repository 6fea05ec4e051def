package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
* 'Ещё жанры сверху на главной'
*/
@AbTest
class AbGenresLenta
