/*
 * Read-only reseller flags and an auto sign-in user name. With no setters and no constructor, the
 * fields get values only through reflection-based deserialization; otherwise they stay false and
 * null.
 */
package com.garrilin.streannott.model.reseller;

/**
 * The full reseller, kept as JSON in shared preferences.
 */
public class ResellerDTO {
    private boolean autoSignIn;
    private String autoSignInUsername;
    private boolean hideSearchBar;
    private boolean showPlansScreenAfterRegister;

    public boolean isAutoSignIn() {
        return autoSignIn;
    }

    public String getAutoSignInUsername() {
        return autoSignInUsername;
    }

    public boolean getHideSearchBar() {
        return hideSearchBar;
    }

    public boolean isShowPlansScreenAfterRegister() {
        return showPlansScreenAfterRegister;
    }
}
