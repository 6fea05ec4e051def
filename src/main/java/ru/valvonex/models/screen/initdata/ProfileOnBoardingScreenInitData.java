package ru.valvonex.models.screen.initdata;

/**
 * ProfileOnBoardingScreenInitData as its object map (ru.valvonex.processor.ProfileOnBoardingScreenInitDataObjectMap) reads and writes it.
 */
public class ProfileOnBoardingScreenInitData extends ScreenInitData {
    public ProfileOnBoardingScreenInitData.From from;

    /** Where the profile onboarding starts from. */
    public enum From {
        CREATE_PROFILE,
        REGISTER,
        REGISTER_AND_FUTURE_FAKE_SUBSCRIBE
    }
}
