/*
 * Builds a CreatorsState that keeps the given creators array as is and derives a one-line actors
 * description from the entries flagged as actors. When there are no actors it uses a no-data
 * string instead.
 */
package ru.valvonex.client.screensimpl.content.state;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.screencontent.R;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class CreatorsStateFactory {

    public static CreatorsState create(CreatorItemState[] creators, ResourcesWrapper resourcesWrapper) {
        final CreatorsState creatorsState = new CreatorsState();
        creatorsState.creators = creators;

        final List<String> actorNames = new ArrayList<>();
        // A null array is accepted and treated like an empty one, which leads to the no-data text.
        if (creators != null) {
            for (final CreatorItemState item : creators) {
                if (item.isActor) {
                    // First and last name are joined with one space; a null part appears as the
                    // text null through string concatenation.
                    actorNames.add(item.firstName + " " + item.lastName);
                }
            }
        }
        final String[] actors = actorNames.toArray(new String[0]);

        if (ArrayUtils.isEmpty(actors)) {
            creatorsState.actorsDescription = resourcesWrapper.getString(R.string.actors_no_data);
        } else {
            // Actor names are joined with a comma and a space, so two actors give "A B, C D", and
            // the result fills the actors_meta template.
            creatorsState.actorsDescription = resourcesWrapper.getString(R.string.actors_meta, StringUtils.concat(", ", actors));
        }

        return creatorsState;
    }

}
