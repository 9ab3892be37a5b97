/*
 * Reseller settings stored as a Room entity in the basic_reseller table, with the id as primary
 * key. Every field is final and set only through the constructor, and the getters read the values
 * back.
 */
package com.garrilin.streannott.model.reseller;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The basic reseller, kept in the app database.
 */
@Entity(tableName = "basic_reseller")
public class BasicResellerDTO {
    /**
     * Room requires a non-null primary key. Two rows with the same id collide, and whether the
     * second one replaces the first or fails depends on the conflict strategy of the insert call.
     */
    @PrimaryKey
    @NonNull
    private final String id;
    private final boolean restrictUserRegistrationFromApp;
    private final boolean restrictUserRegistrationFromAppNew;
    private final boolean showSocialLogins;
    private final boolean showPlansScreenAfterRegister;
    private final boolean hasLoginIntro;

    /**
     * With no setters, Room builds instances through this constructor, matching its parameters to
     * the fields by name.
     */
    public BasicResellerDTO(@NonNull String id, boolean restrictUserRegistrationFromApp, boolean restrictUserRegistrationFromAppNew,
                            boolean showSocialLogins, boolean showPlansScreenAfterRegister, boolean hasLoginIntro) {
        this.id = id;
        this.restrictUserRegistrationFromApp = restrictUserRegistrationFromApp;
        this.restrictUserRegistrationFromAppNew = restrictUserRegistrationFromAppNew;
        this.showSocialLogins = showSocialLogins;
        this.showPlansScreenAfterRegister = showPlansScreenAfterRegister;
        this.hasLoginIntro = hasLoginIntro;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public boolean isRestrictUserRegistrationFromApp() {
        return restrictUserRegistrationFromApp;
    }

    public boolean isRestrictUserRegistrationFromAppNew() {
        return restrictUserRegistrationFromAppNew;
    }

    public boolean getShowSocialLogins() {
        return showSocialLogins;
    }

    public boolean isShowPlansScreenAfterRegister() {
        return showPlansScreenAfterRegister;
    }

    public boolean isHasLoginIntro() {
        return hasLoginIntro;
    }
}
