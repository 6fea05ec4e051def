/*
 * Holds one promotion read from JSON, each public field tagged with @Value naming its JSON key.
 * Besides text and image fields it carries a Control for its button, a category given both as an
 * id and as a title, a weight, and a discount program id. start_time is kept as a long while
 * finish_time is kept as a String.
 */
package ru.valvonex.models.promotions;

import ru.valvonex.models.BaseValue;
import ru.valvonex.models.Control;
import ru.valvonex.processor.Value;

public final class Promotion extends BaseValue {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "start_time")
    public long startTime;

    @Value(jsonKey = "finish_time")
    public String finishTime;

    @Value(jsonKey = "image_url")
    public String imageUrl;

    @Value(jsonKey = "short_description")
    public String shortDescription;

    @Value(jsonKey = "description")
    public String description;

    @Value(jsonKey = "available_platforms")
    public String[] availablePlatforms;

    @Value(jsonKey = "button")
    public Control button;

    @Value(jsonKey = "category_id")
    public int categoryId;

    @Value(jsonKey = "category")
    public String category;

    @Value(jsonKey = "own_page")
    public boolean ownPage;

    @Value(jsonKey = "weight")
    public int weight;

    @Value(jsonKey = "discount_program_id")
    public int discountProgramId;
}
