/*
 * The settings of a child profile: age restriction, chosen collection ids, gender, birth month and
 * age in years, with the Profile and its ProfileAvatar, plus flags named for editing, creation and
 * an unset age.
 */
package ru.valvonex.models.profilewatching;

import ru.valvonex.constants.Constants;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.profile.Profile;

/**
 * ChildSettingsData as its object map (ru.valvonex.processor.ChildSettingsDataObjectMap) reads and writes it.
 */
public class ChildSettingsData extends BaseValue {
    public int ageRestrictionId;
    public int[] collectionIds;
    public Constants.GENDER gender;
    public boolean isAgeNotSet;
    public boolean isEdit;
    public boolean isProfileCreated;
    public int monthOfBirth;
    public Profile profile;
    public ProfileAvatar profileAvatar;
    public int yearsOld;
}
