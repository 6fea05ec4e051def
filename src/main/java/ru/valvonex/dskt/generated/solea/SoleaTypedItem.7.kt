package ru.valvonex.dskt.generated.solea

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.internal.StabilityInferred

@Stable
@Immutable
public sealed class SoleaTypedItem {

    // Graphic whose name is the key and the size joined by an underscore
    @StabilityInferred(parameters = 0)
    public sealed class SizedGraphic(key: String, size: String) :
        Graphic("${key}_$size")

    // ==================== GRAPHIC ITEMS ====================

    /**
     * Genre graphic: classic
     */
    @StabilityInferred(parameters = 0)
    public object genre_classic_64 : SizedGraphic("genre_classic", "64")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_16 : SizedGraphic("genre_comedy", "16")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_24 : SizedGraphic("genre_comedy", "24")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_32 : SizedGraphic("genre_comedy", "32")

    /**
     * Genre graphic: comedy
     */
    @StabilityInferred(parameters = 0)
    public object genre_comedy_64 : SizedGraphic("genre_comedy", "64")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_24 : SizedGraphic("genre_comics", "24")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_32 : SizedGraphic("genre_comics", "32")

    /**
     * Genre graphic: comics
     */
    @StabilityInferred(parameters = 0)
    public object genre_comics_64 : SizedGraphic("genre_comics", "64")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_24 : SizedGraphic("genre_criminal", "24")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_32 : SizedGraphic("genre_criminal", "32")

    /**
     * Genre graphic: criminal
     */
    @StabilityInferred(parameters = 0)
    public object genre_criminal_64 : SizedGraphic("genre_criminal", "64")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_24 : SizedGraphic("genre_detective", "24")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_32 : SizedGraphic("genre_detective", "32")

    /**
     * Genre graphic: detective
     */
    @StabilityInferred(parameters = 0)
    public object genre_detective_64 : SizedGraphic("genre_detective", "64")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_24 : SizedGraphic("genre_disaster", "24")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_32 : SizedGraphic("genre_disaster", "32")

    /**
     * Genre graphic: disaster
     */
    @StabilityInferred(parameters = 0)
    public object genre_disaster_64 : SizedGraphic("genre_disaster", "64")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_16 : SizedGraphic("genre_documentary", "16")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_24 : SizedGraphic("genre_documentary", "24")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_32 : SizedGraphic("genre_documentary", "32")

    /**
     * Genre graphic: documentary
     */
    @StabilityInferred(parameters = 0)
    public object genre_documentary_64 : SizedGraphic("genre_documentary", "64")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_24 : SizedGraphic("genre_dorama", "24")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_32 : SizedGraphic("genre_dorama", "32")

    /**
     * Genre graphic: dorama
     */
    @StabilityInferred(parameters = 0)
    public object genre_dorama_64 : SizedGraphic("genre_dorama", "64")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_24 : SizedGraphic("genre_drama", "24")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_32 : SizedGraphic("genre_drama", "32")

    /**
     * Genre graphic: drama
     */
    @StabilityInferred(parameters = 0)
    public object genre_drama_64 : SizedGraphic("genre_drama", "64")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_24 : SizedGraphic("genre_erotica", "24")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_32 : SizedGraphic("genre_erotica", "32")

    /**
     * Genre graphic: erotica
     */
    @StabilityInferred(parameters = 0)
    public object genre_erotica_64 : SizedGraphic("genre_erotica", "64")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_24 : SizedGraphic("genre_family", "24")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_32 : SizedGraphic("genre_family", "32")

    /**
     * Genre graphic: family
     */
    @StabilityInferred(parameters = 0)
    public object genre_family_64 : SizedGraphic("genre_family", "64")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_24 : SizedGraphic("genre_fantastic", "24")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_32 : SizedGraphic("genre_fantastic", "32")

    /**
     * Genre graphic: fantastic
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantastic_64 : SizedGraphic("genre_fantastic", "64")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_24 : SizedGraphic("genre_fantasy", "24")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_32 : SizedGraphic("genre_fantasy", "32")

    /**
     * Genre graphic: fantasy
     */
    @StabilityInferred(parameters = 0)
    public object genre_fantasy_64 : SizedGraphic("genre_fantasy", "64")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_16 : SizedGraphic("genre_feature_length", "16")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_24 : SizedGraphic("genre_feature_length", "24")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_32 : SizedGraphic("genre_feature_length", "32")

    /**
     * Genre graphic: feature length
     */
    @StabilityInferred(parameters = 0)
    public object genre_feature_length_64 : SizedGraphic("genre_feature_length", "64")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_16 : SizedGraphic("genre_foreign", "16")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_24 : SizedGraphic("genre_foreign", "24")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_32 : SizedGraphic("genre_foreign", "32")

    /**
     * Genre graphic: foreign
     */
    @StabilityInferred(parameters = 0)
    public object genre_foreign_64 : SizedGraphic("genre_foreign", "64")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_24 : SizedGraphic("genre_historical", "24")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_32 : SizedGraphic("genre_historical", "32")

    /**
     * Genre graphic: historical
     */
    @StabilityInferred(parameters = 0)
    public object genre_historical_64 : SizedGraphic("genre_historical", "64")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_24 : SizedGraphic("genre_horror", "24")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_32 : SizedGraphic("genre_horror", "32")

    /**
     * Genre graphic: horror
     */
    @StabilityInferred(parameters = 0)
    public object genre_horror_64 : SizedGraphic("genre_horror", "64")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_16 : SizedGraphic("genre_interview", "16")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_24 : SizedGraphic("genre_interview", "24")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_32 : SizedGraphic("genre_interview", "32")

    /**
     * Genre graphic: interview
     */
    @StabilityInferred(parameters = 0)
    public object genre_interview_64 : SizedGraphic("genre_interview", "64")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_16 : SizedGraphic("genre_kids", "16")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_24 : SizedGraphic("genre_kids", "24")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_32 : SizedGraphic("genre_kids", "32")

    /**
     * Genre graphic: kids
     */
    @StabilityInferred(parameters = 0)
    public object genre_kids_64 : SizedGraphic("genre_kids", "64")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_16 : SizedGraphic("genre_latino", "16")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_24 : SizedGraphic("genre_latino", "24")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_32 : SizedGraphic("genre_latino", "32")

    /**
     * Genre graphic: latino
     */
    @StabilityInferred(parameters = 0)
    public object genre_latino_64 : SizedGraphic("genre_latino", "64")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_24 : SizedGraphic("genre_learning", "24")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_32 : SizedGraphic("genre_learning", "32")

    /**
     * Genre graphic: learning
     */
    @StabilityInferred(parameters = 0)
    public object genre_learning_64 : SizedGraphic("genre_learning", "64")

}
