/*
 * One TV broadcast: id, thumbnails, title, category, description, start and end as strings, and a
 * live flag, each tagged with a named JSON key.
 */
package ru.valvonex.models.tv;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

@SuppressWarnings("unused")
public final class TvCast extends BaseValue {
    @Value(jsonKey = "id")          public int id;
    @Value(jsonKey = "thumbs")      public TvImage[] thumbs;
    @Value(jsonKey = "title")       public String title;
    @Value(jsonKey = "category")    public String category;
    @Value(jsonKey = "description") public String description;
    @Value(jsonKey = "start")       public String start;
    @Value(jsonKey = "end")         public String end;
    @Value(jsonKey = "live")        public boolean live;
    @Value() public String tvchannel_title;
    @Value() public int tvchannel_id;
}
