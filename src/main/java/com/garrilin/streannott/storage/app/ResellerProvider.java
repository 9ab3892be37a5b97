/*
 * Answers feature and wording questions for the UI, some from stored reseller settings and others
 * from fixed values or resources. Reseller-driven answers read the full reseller from shared
 * preferences and the basic reseller from the local database through AppDatabaseProvider. They
 * fall back to a fixed default when nothing is stored. Every method is static and reads the stored
 * values afresh on each call, so results follow whatever was last saved.
 */
package com.garrilin.streannott.storage.app;

import android.content.Context;

import com.inellipse.insidechat.model.ChatTimeFormatType;
import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.recycler.SearchCategoriesAdapter;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.PlayerEpgButtonType;
import com.garrilin.streannott.model.misc.LoginMessageType;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.register.model.NewsletterField;
import com.garrilin.streannott.search.SearchHintTypes;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class ResellerProvider {

    /**
     * Whether a create account option should be added to the settings
     */
    public static boolean addCreateAccountSetting() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        // && binds tighter than ||, so this is "skipped login" or "auto sign-in with the auto
        // sign-in username". The full reseller is only read when login was not skipped, and
        // without one stored the user is not the auto sign-in user.
        if (SharedPreferencesHelper.getLoggedWithSkip() || fullReseller != null && fullReseller.isAutoSignIn()
                && SharedPreferencesHelper.getUsername().equals(fullReseller.getAutoSignInUsername())) {

            // The option is hidden only when both registration restrictions are set and social
            // logins are off. If any one of them allows sign-up, or no basic reseller is stored,
            // the result is true.
            if (basicReseller != null && basicReseller.isRestrictUserRegistrationFromApp() && basicReseller.isRestrictUserRegistrationFromAppNew() &&
                    !basicReseller.getShowSocialLogins()) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Uses the same condition as the first check in addCreateAccountSetting, without the
     * registration restrictions; if one changes, the other should follow.
     */
    public static boolean isLoggedWithSkipAutoUser() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();

        return SharedPreferencesHelper.getLoggedWithSkip() || fullReseller != null && fullReseller.isAutoSignIn()
                && SharedPreferencesHelper.getUsername().equals(fullReseller.getAutoSignInUsername());
    }


    public static boolean showLastNameOption() {
        return true;
    }

    public static boolean showSkipBtnOnSplash() {
        return false;
    }

    /**
     * Search stays on unless a stored full reseller sets hideSearchBar; with no full reseller
     * stored, it defaults to true.
     */
    public static boolean supportSearchFunctionality() {
        ResellerDTO reseller = SharedPreferencesHelper.getFullReseller();
        if (reseller != null) {
            return !reseller.getHideSearchBar();
        }
        return true;
    }

    public static boolean supportsAvatarUpload() {
        return false;
    }

    /**
     * This overload returns localized text; the no-argument overload returns the matching enum
     * value, EXPLORE.
     */
    public static String getSearchHint(Context context) {
        return context.getString(R.string.explore);
    }

    public static SearchHintTypes getSearchHint() {
        return SearchHintTypes.EXPLORE;
    }

    public static SearchCategoriesAdapter.Type getSearchType() {
        return SearchCategoriesAdapter.Type.CATEGORY;
    }

    public static boolean showEventsInEpgTab() {
        return false;
    }

    public static ChatTimeFormatType getInsideChatTimeFormat() {
        return ChatTimeFormatType.NO_TIME;
    }

    public static boolean showFullSearchOnMain() {
        return true;
    }

    /**
     * The value is read from a boolean resource rather than fixed in code, so it follows whatever
     * resource set the app resolves.
     */
    public static boolean checkResellerIdUpdate() {
        return AppController.getInstance().getResources().getBoolean(R.bool.check_reseller_id_update);
    }

    public static PlayerEpgButtonType getEpgButtonType() {
        return PlayerEpgButtonType.ARROW;
    }

    public static boolean autoShowEpgPlayer() {
        return false;
    }

    public static boolean fetchAdId() {
        return false;
    }

    public static boolean requiresTermsPrivacyPopups() {
        return false;
    }

    public static boolean requiresPin() {
        return false;
    }

    public static boolean supportsCableOperatorLogin() {
        return false;
    }

    /**
     * The full reseller wins whenever one is stored, even if its flag is false. For example, full
     * false and basic true gives false. The basic reseller is read only when no full one exists.
     */
    public static boolean showPlansScreenAfterRegister() {
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        ResellerDTO fullReseller =  SharedPreferencesHelper.getFullReseller();

        if (fullReseller != null) {
            return fullReseller.isShowPlansScreenAfterRegister();
        } else if (basicReseller != null) {
            return basicReseller.isShowPlansScreenAfterRegister();
        }
        return false;
    }

    public static boolean showDescriptionInSeasons() {
        return true;
    }

    public static Boolean showGenreInDetails() {
        return false;
    }

    public static Boolean showAudioDataInDetails() {
        return false;
    }

    /**
     * Only the basic reseller is consulted here. The result is its login-intro flag, or false when
     * none is stored.
     */
    public static boolean hasPlansIntro() {
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null) {
            return basicReseller.isHasLoginIntro();
        }
        return false;
    }

    /**
     * The no-argument lookup returns STANDARD, so this gives the dialog title and text joined by
     * one space. REVIVAL would give the single revival string instead.
     */
    public static String getLoginMessageType(Context context) {
        LoginMessageType loginMessageType = getLoginMessageTypeForReseller();
        switch (loginMessageType) {
            case REVIVAL:
                return context.getString(R.string.revival_awaits);
            case STANDARD:
            // default also catches any enum value that has no case of its own.
            default:
                return context.getString(R.string.login_dialog_title) + " " + context.getString(R.string.login_dialog_text);
        }
    }

    public static LoginMessageType getLoginMessageTypeForReseller() {
        return LoginMessageType.STANDARD;
    }

    /**
     * Formatting of the birthday value is left entirely to DateTimeParser.
     */
    public static String formatBirthdayDateForReseller(long birthday) {
        return DateTimeParser.parseStartTimeyyyyMMdd(birthday);
    }

    /**
     * One fixed reseller id yields REVIVAL. A null id is checked first and, like any other id,
     * returns STANDARD.
     */
    public static LoginMessageType getLoginMessageTypeForReseller(String resellerId) {
        if (resellerId != null && resellerId.equals("611fd870e4b03ec37aae6e5e")) return LoginMessageType.REVIVAL;
        else return LoginMessageType.STANDARD;
    }

    /**
     * NORMAL, any unlisted value and null all give the acceptance text, with the app name inserted
     * through String.format. The acceptance resource therefore needs a placeholder for it. The
     * other two cases return their strings unformatted.
     */
    public static String getNewsletterDescriptionForType(Context context, NewsletterField.Description type) {
        if (type != null) {
            switch (type) {
                case NORMAL:
                    return String.format(context.getString(R.string.newsletter_acceptance), context.getString(R.string.app_name));
                case INTELIGENCIA:
                    return context.getString(R.string.newsletter_aim_variant);
                case BEST_TO_WATCH:
                    return context.getString(R.string.newsletter_herflix);
                default:
                    return String.format(context.getString(R.string.newsletter_acceptance), context.getString(R.string.app_name));
            }
        } else {
            return String.format(context.getString(R.string.newsletter_acceptance), context.getString(R.string.app_name));

        }
    }
}
