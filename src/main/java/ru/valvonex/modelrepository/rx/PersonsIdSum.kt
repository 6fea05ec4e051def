package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.content.Person

// Sums each person's id plus its position; -1 when there is no array at all.
internal class PersonsIdSum : Function<Array<Person?>?, Int> {

    @Throws(Exception::class)
    override fun apply(persons: Array<Person?>?): Int {
        var sum = -1
        if (persons != null) {
            sum = 0
            run {
                var i = 0
                while (i < persons.size) {
                    // A null element throws NullPointerException. Ids [5, 7] give 5+0+7+1 = 13,
                    // and an empty array gives 0, not -1.
                    sum += persons[i]!!.id + i
                    i++
                }
            }
        }
        return sum
    }
}
