/*
 * Builds a CreatorsState from the person models returned by the creators request. It creates one
 * CreatorItemState per person, in input order, plus an actors description string. The description
 * lists the actor names joined by commas when any actor exists; otherwise it uses a generic string
 * resource.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.fadedcontent.interactor.CreatorsRequestInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.screen.state.CreatorItemState
import ru.valvonex.models.screen.state.CreatorsState
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.StringUtils

internal class CreatorsStateMapper(
    private val presenter: FadingContentScreenPresenter,
) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val personModels = o as Array<CreatorsRequestInteractor.PersonModel>
        val size = personModels.size
        val result = arrayOfNulls<CreatorItemState>(size)
        for (i in personModels.indices) {
            val personModel = personModels[i]
            val model = CreatorItemState()
            model.firstName = personModel.person.firstName
            model.lastName = personModel.person.lastName
            model.role = personModel.title
            // person type 6 is an actor
            model.isActor = personModel.personTypeId == 6
            model.imageUrl = PosterUtils.getPersonUrl(personModel.person)
            // uniqueId is the position in the input array, so the ids run from 0 to size-1 and are
            // unique only within this state.
            model.uniqueId = i
            result[i] = model
        }
        val creatorsState = CreatorsState()
        creatorsState.creators = result
        var actors: Array<String>? = null
        // The size guard only skips the loop. With zero people, actors stays null and the fallback
        // string is used.
        if (size != 0) {
            val actorsList: MutableList<String> = ArrayList()
            for (i in 0 until size) {
                if (result[i]!!.isActor) {
                    actorsList.add(result[i]!!.firstName + " " + result[i]!!.lastName)
                }
            }
            // An empty list is turned back into null, so both "no people" and "people but no
            // actors" end in the same fallback branch.
            if (!actorsList.isEmpty()) {
                actors = actorsList.toTypedArray()
            }
        }
        if (ArrayUtils.isEmpty(actors)) {
            creatorsState.actorsDescription = presenter.mResourcesWrapper.getString(R.string.creators_actors_description)
        } else {
            // The joined names fill the format argument of the resource string with this id. For
            // example, actors A B and C D give "A B, C D".
            creatorsState.actorsDescription =
                presenter.mResourcesWrapper.getString(
                    2131951692,
                    StringUtils.concat(", ", *actors!!)
                )
        }
        return creatorsState
    }
}
