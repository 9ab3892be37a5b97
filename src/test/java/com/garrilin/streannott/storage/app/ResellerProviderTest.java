/*
 * Tests the static ResellerProvider switches. They draw on the basic reseller row in the app
 * database, the full reseller stored as JSON under the full_reseller preference, and the username
 * and logged_with_skip preferences. Each test closes the database before and after, so each one
 * starts with no stored basic reseller and begins with the defaults checked in
 * plansScreenPrefersFullThenBasic. storeBasic and storeFull overwrite what an earlier call stored,
 * so later calls within a test replace earlier settings.
 */
package com.garrilin.streannott.storage.app;

import static com.garrilin.streannott.AppTestSupport.closeDatabase;
import static com.garrilin.streannott.AppTestSupport.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garrilin.streannott.model.misc.LoginMessageType;
import com.garrilin.streannott.register.model.NewsletterField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResellerProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        closeDatabase();
    }

    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    private static void storeBasic(boolean restrict, boolean restrictNew, boolean social, boolean plans, boolean intro) {
        // INSERT OR REPLACE on the fixed id r1 keeps a single row, so each call replaces the
        // previous settings.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO basic_reseller (id, restrictUserRegistrationFromApp, restrictUserRegistrationFromAppNew,"
                        + " showSocialLogins, showPlansScreenAfterRegister, hasLoginIntro) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"r1", restrict, restrictNew, social, plans, intro});
    }

    private static void storeFull(boolean autoSignIn, String autoUser, boolean plans) {
        // The JSON is built by concatenation, so autoUser must contain no quote. hideSearchBar is
        // always true, which is why search reads off whenever a full reseller is stored.
        preferences().edit().putString("full_reseller", "{\"autoSignIn\":" + autoSignIn + ",\"autoSignInUsername\":\""
                + autoUser + "\",\"hideSearchBar\":true,\"showPlansScreenAfterRegister\":" + plans + "}").commit();
    }

    @Test
    public void switchesFollowStoredResellers() {
        // Auto sign-in is on and the stored username equals the auto sign-in user, which makes
        // isLoggedWithSkipAutoUser true without the skip flag.
        storeFull(true, "auto@tv", true);
        preferences().edit().putString("username", "auto@tv").commit();
        storeBasic(true, true, false, false, true);

        assertTrue(ResellerProvider.isLoggedWithSkipAutoUser());
        // Every restriction is set and social logins are off, so create account stays hidden even
        // though the user counts as logged in.
        assertFalse(ResellerProvider.addCreateAccountSetting());
        assertFalse(ResellerProvider.supportSearchFunctionality());
        // The full reseller's true wins over the basic row's false.
        assertTrue(ResellerProvider.showPlansScreenAfterRegister());
        // This follows the basic row's hasLoginIntro, which is true here.
        assertTrue(ResellerProvider.hasPlansIntro());
        assertEquals("Sign in to watch this content.", ResellerProvider.getLoginMessageType(context));
        assertEquals("Explore", ResellerProvider.getSearchHint(context));
        assertFalse(ResellerProvider.checkResellerIdUpdate());
        // Noon UTC, so the date is the same in every usual time zone.
        assertEquals("2000-01-15", ResellerProvider.formatBirthdayDateForReseller(947937600000L));
    }

    @Test
    public void onlySkipOrTheAutoSignInUserCounts() {
        // With neither reseller stored, only a skipped login counts, and nothing restricts sign-up.
        assertFalse(ResellerProvider.isLoggedWithSkipAutoUser());
        assertFalse(ResellerProvider.addCreateAccountSetting());
        // The skip flag alone is enough, with no reseller stored, for both switches to turn true.
        preferences().edit().putBoolean("logged_with_skip", true).commit();
        assertTrue(ResellerProvider.isLoggedWithSkipAutoUser());
        assertTrue(ResellerProvider.addCreateAccountSetting());

        // Auto sign-in is on, but the username differs from the auto sign-in user.
        preferences().edit().putBoolean("logged_with_skip", false).putString("username", "other@tv").commit();
        storeFull(true, "auto@tv", false);
        assertFalse(ResellerProvider.isLoggedWithSkipAutoUser());
        assertFalse(ResellerProvider.addCreateAccountSetting());

        // The username now matches, but auto sign-in is off, so the user still does not count.
        preferences().edit().putString("username", "auto@tv").commit();
        storeFull(false, "auto@tv", false);
        assertFalse(ResellerProvider.isLoggedWithSkipAutoUser());
        assertFalse(ResellerProvider.addCreateAccountSetting());
    }

    @Test
    public void anyUnsetRestrictionShowsCreateAccount() {
        preferences().edit().putBoolean("logged_with_skip", true).commit();
        // With the skip flag set, each row relaxes one condition: restrict off, then restrictNew
        // off, then social logins on. Any one of them shows create account.
        storeBasic(false, true, false, false, false);
        assertTrue(ResellerProvider.addCreateAccountSetting());
        storeBasic(true, false, false, false, false);
        assertTrue(ResellerProvider.addCreateAccountSetting());
        storeBasic(true, true, true, false, false);
        assertTrue(ResellerProvider.addCreateAccountSetting());
    }

    @Test
    public void plansScreenPrefersFullThenBasic() {
        // With nothing stored, search is on and both plans switches are off.
        assertTrue(ResellerProvider.supportSearchFunctionality());
        assertFalse(ResellerProvider.showPlansScreenAfterRegister());
        assertFalse(ResellerProvider.hasPlansIntro());

        // The basic row decides only while no full reseller is stored. Once the full one says
        // false it wins, even though the basic row still says true.
        storeBasic(false, false, false, true, false);
        assertTrue(ResellerProvider.showPlansScreenAfterRegister());
        storeFull(false, "", false);
        assertFalse(ResellerProvider.showPlansScreenAfterRegister());
    }

    @Test
    public void loginAndNewsletterTexts() {
        // An id differing from this one only in its last character maps to STANDARD, so a prefix
        // match is not enough, and null also gives STANDARD.
        assertEquals(LoginMessageType.REVIVAL, ResellerProvider.getLoginMessageTypeForReseller("611fd870e4b03ec37aae6e5e"));
        assertEquals(LoginMessageType.STANDARD, ResellerProvider.getLoginMessageTypeForReseller("611fd870e4b03ec37aae6e5f"));
        assertEquals(LoginMessageType.STANDARD, ResellerProvider.getLoginMessageTypeForReseller(null));

        String acceptance = "I want to receive the Streannott newsletter";
        // Both null and NORMAL give the acceptance text, and each other type has its own text.
        assertEquals(acceptance, ResellerProvider.getNewsletterDescriptionForType(context, null));
        assertEquals(acceptance, ResellerProvider.getNewsletterDescriptionForType(context, NewsletterField.Description.NORMAL));
        assertEquals("I want to receive news and offers",
                ResellerProvider.getNewsletterDescriptionForType(context, NewsletterField.Description.INTELIGENCIA));
        assertEquals("I want to receive the best picks to watch",
                ResellerProvider.getNewsletterDescriptionForType(context, NewsletterField.Description.BEST_TO_WATCH));
    }
}
