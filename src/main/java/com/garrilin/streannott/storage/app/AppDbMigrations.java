package com.garrilin.streannott.storage.app;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * The schema steps 1→2 … 42→43 of AppDatabase. The older schemas are not known, so every step runs
 * one body: it creates the current tables that a file lacks and adds the columns that a table lacks,
 * keeping the stored rows.
 */
public class AppDbMigrations {

    /**
     * The basic_reseller columns besides its key, as the BasicResellerDTO entity has them.
     */
    private static final String[] BASIC_RESELLER_COLUMNS = {
            "restrictUserRegistrationFromApp",
            "restrictUserRegistrationFromAppNew",
            "showSocialLogins",
            "showPlansScreenAfterRegister",
            "hasLoginIntro"
    };

    /**
     * Each constant covers exactly one step, so a file at version n runs steps n through 42 in
     * order; if one were left out of the list given to Room, files below it would have no path to
     * 43.
     */
    public static final Migration MIGRATION_1_2 = step(1);
    public static final Migration MIGRATION_2_3 = step(2);
    public static final Migration MIGRATION_3_4 = step(3);
    public static final Migration MIGRATION_4_5 = step(4);
    public static final Migration MIGRATION_5_6 = step(5);
    public static final Migration MIGRATION_6_7 = step(6);
    public static final Migration MIGRATION_7_8 = step(7);
    public static final Migration MIGRATION_8_9 = step(8);
    public static final Migration MIGRATION_9_10 = step(9);
    public static final Migration MIGRATION_10_11 = step(10);
    public static final Migration MIGRATION_11_12 = step(11);
    public static final Migration MIGRATION_12_13 = step(12);
    public static final Migration MIGRATION_13_14 = step(13);
    public static final Migration MIGRATION_14_15 = step(14);
    public static final Migration MIGRATION_15_16 = step(15);
    public static final Migration MIGRATION_16_17 = step(16);
    public static final Migration MIGRATION_17_18 = step(17);
    public static final Migration MIGRATION_18_19 = step(18);
    public static final Migration MIGRATION_19_20 = step(19);
    public static final Migration MIGRATION_20_21 = step(20);
    public static final Migration MIGRATION_21_22 = step(21);
    public static final Migration MIGRATION_22_23 = step(22);
    public static final Migration MIGRATION_23_24 = step(23);
    public static final Migration MIGRATION_24_25 = step(24);
    public static final Migration MIGRATION_25_26 = step(25);
    public static final Migration MIGRATION_26_27 = step(26);
    public static final Migration MIGRATION_27_28 = step(27);
    public static final Migration MIGRATION_28_29 = step(28);
    public static final Migration MIGRATION_29_30 = step(29);
    public static final Migration MIGRATION_30_31 = step(30);
    public static final Migration MIGRATION_31_32 = step(31);
    public static final Migration MIGRATION_32_33 = step(32);
    public static final Migration MIGRATION_33_34 = step(33);
    public static final Migration MIGRATION_34_35 = step(34);
    public static final Migration MIGRATION_35_36 = step(35);
    public static final Migration MIGRATION_36_37 = step(36);
    public static final Migration MIGRATION_37_38 = step(37);
    public static final Migration MIGRATION_38_39 = step(38);
    public static final Migration MIGRATION_39_40 = step(39);
    public static final Migration MIGRATION_40_41 = step(40);
    public static final Migration MIGRATION_41_42 = step(41);
    public static final Migration MIGRATION_42_43 = step(42);

    /**
     * Builds the step from startVersion to startVersion + 1; for example, step(7) yields the 7→8
     * migration, which Room calls with the database it is upgrading.
     */
    private static Migration step(int startVersion) {
        return new Migration(startVersion, startVersion + 1) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                bringToCurrentTables(database);
            }
        };
    }

    private static void bringToCurrentTables(SupportSQLiteDatabase database) {
        // Creates the table holding only its key when it is absent, so the column check below also
        // fills in a brand-new table; an existing table keeps its rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `basic_reseller` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        Set<String> columns = new HashSet<>();
        // Collects the current column names. Try-with-resources closes the cursor even if a read
        // throws.
        try (Cursor cursor = database.query("PRAGMA table_info(`basic_reseller`)")) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        // Only missing columns are added. On a table that is already current, this loop issues no
        // ALTER. SQLite needs the DEFAULT to add a NOT NULL column, and existing rows receive 0.
        for (String column : BASIC_RESELLER_COLUMNS) {
            if (!columns.contains(column)) {
                database.execSQL("ALTER TABLE `basic_reseller` ADD COLUMN `" + column + "` INTEGER NOT NULL DEFAULT 0");
            }
        }
    }
}
