/*
 * Builds award text for one content item. It fetches the item's awards, groups wins and
 * nominations in separate maps under an award-title-and-year key, and appends each award's persons
 * as inline person tags, looked up one by one through Requester. The keys of both maps are then
 * merged into one AwardForShow per distinct key, holding the win text, the nomination text or
 * both. The array is posted as message 1062 with the content id and an isVideo flag, and any
 * failure sends 1092 and then 1062 with null.
 */
package ru.valvonex.client.model.runnables;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ru.valvonex.client.model.AwardForShow;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.Award;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderVideoAwards implements Runnable{
    private final ShortContentInfo mInfo;

    public LoaderVideoAwards(final ShortContentInfo item){
        mInfo = item;
    }

    @Override
    public void run(){
        try{
            final Award[] awards = Requester.getAwards(mInfo.id, mInfo.isVideo);
            final Map<String, String> mapWin = new HashMap<>();
            final Map<String, String> mapNomin = new HashMap<>();

            // Each award goes into mapWin or mapNomin by is_winner; the two branches otherwise
            // build text the same way.
            for (Award award : awards){
                if (award.is_winner){
                    // The key is the award title, a comma and a space, and the year, so awards
                    // from different years stay separate.
                    String key = award.award_title + ", " + award.year;
                    String nominationsText = mapWin.get(key);
                    // Several nominations under the same key stack up separated by newlines; the
                    // first one has no leading newline.
                    nominationsText = nominationsText == null ? award.nomination_title : nominationsText + '\n' + award.nomination_title;
                    if (award.persons != null && award.persons.length > 0){
                        for (int i = 0; i < award.persons.length; i++){
                            // One request per person inside the loop; any failing lookup sends the
                            // whole load into the catch block.
                            Person person = Requester.getPerson(award.persons[i]);
                            nominationsText += "(<person:" + person.id + ">" + person.name + "</person>";

                            // For two persons 1 "A" and 2 "B" this yields
                            // "Nom(<person:1>A</person>), (<person:2>B</person>)". Each tag except
                            // the last is followed by "), " and the last is closed by ')'.
                            nominationsText += i == award.persons.length - 1 ? ')' : "), ";
                        }
                    }
                    mapWin.put(award.award_title + ", " + award.year, nominationsText);
                }
                else{
                    String key = award.award_title + ", " + award.year;
                    String nominationsText = mapNomin.get(key);
                    nominationsText = nominationsText == null ? award.nomination_title : nominationsText + '\n' + award.nomination_title;
                    if (award.persons != null && award.persons.length > 0){
                        for (int i = 0; i < award.persons.length; i++){
                            // Same per-person lookup as in the winner branch; a failure here also
                            // aborts the whole load.
                            final Person person = Requester.getPerson(award.persons[i]);
                            nominationsText += "(<person:" + person.id + ">" + person.name + "</person>";

                            nominationsText += i == award.persons.length - 1 ? ')' : "), ";
                        }
                    }
                    mapNomin.put(award.award_title + ", " + award.year, nominationsText);
                }
            }
            // The union of keys gives one entry per title that has a win, a nomination or both.
            // HashSet iteration means the array order does not follow the server's award order.
            final Set<String> setTitles = new HashSet<>();
            setTitles.addAll(mapWin.keySet());
            setTitles.addAll(mapNomin.keySet());
            final AwardForShow[] result = new AwardForShow[setTitles.size()];
            int iterator = 0;
            for (final String title : setTitles){
                result[iterator] = new AwardForShow();
                // Whichever side has no entry for the title is left null.
                result[iterator].textWin = mapWin.get(title);
                result[iterator].textNomin = mapNomin.get(title);
                result[iterator].title = title;
                iterator++;
            }
            // The first argument is the content id and the second is 1 for video and 0 otherwise.
            Presenter.getInst().sendViewMessage(1062, mInfo.id, mInfo.isVideo ? 1 : 0, result);
        }
        catch (Exception e){
            Presenter.getInst().sendViewMessage(1092);
            // Carries the same id and flag as on success, so the receiver can match the null
            // result to the item.
            Presenter.getInst().sendViewMessage(1062, mInfo.id, mInfo.isVideo ? 1 : 0, (Object[])null);
            L.e(e);
        }
    }
}
