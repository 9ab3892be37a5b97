/*
 * Lazily builds and hands out one process-wide Room database stored in "app.db", with one abstract
 * accessor for each DAO. The first call to getInstance builds the database with the full migration
 * chain, and every later call returns that same object. On open, Room runs the migrations in order
 * from the stored version up to 43. It drops and recreates the tables when no path exists or when
 * the stored version is newer.
 */
package com.garrilin.streannott.storage.app;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.dao.AppSettingsDao;
import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao;
import com.garrilin.streannott.storage.app.dao.DetailColorsDao;
import com.garrilin.streannott.storage.app.dao.DownloadDao;
import com.garrilin.streannott.storage.app.dao.FullResellerDao;
import com.garrilin.streannott.storage.app.dao.InsideQaColorsDao;
import com.garrilin.streannott.storage.app.dao.InsideQaTextDao;
import com.garrilin.streannott.storage.app.dao.MicrosoftDynamicsDao;
import com.garrilin.streannott.storage.app.dao.PlayerSettingsDao;
import com.garrilin.streannott.storage.app.dao.RegisterColorsDao;
import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao;

/**
 * Raising this version needs a matching MIGRATION_N_N+1 appended to ALL_MIGRATIONS; without it,
 * the destructive fallback in getInstance wipes existing data on upgrade.
 */
@Database(entities = {BasicResellerDTO.class}, version = 43, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // volatile so that the double-checked lock in getInstance publishes a fully built database to
    // other threads, never a half-constructed one.
    private static volatile AppDatabase INSTANCE;

    // Holds one step per version from 1 up to 43, so an install at any older version has a chain
    // to the current schema. Room picks the steps starting from the version stored on the device.
    public static final Migration[] ALL_MIGRATIONS = {
            AppDbMigrations.MIGRATION_1_2,
            AppDbMigrations.MIGRATION_2_3,
            AppDbMigrations.MIGRATION_3_4,
            AppDbMigrations.MIGRATION_4_5,
            AppDbMigrations.MIGRATION_5_6,
            AppDbMigrations.MIGRATION_6_7,
            AppDbMigrations.MIGRATION_7_8,
            AppDbMigrations.MIGRATION_8_9,
            AppDbMigrations.MIGRATION_9_10,
            AppDbMigrations.MIGRATION_10_11,
            AppDbMigrations.MIGRATION_11_12,
            AppDbMigrations.MIGRATION_12_13,
            AppDbMigrations.MIGRATION_13_14,
            AppDbMigrations.MIGRATION_14_15,
            AppDbMigrations.MIGRATION_15_16,
            AppDbMigrations.MIGRATION_16_17,
            AppDbMigrations.MIGRATION_17_18,
            AppDbMigrations.MIGRATION_18_19,
            AppDbMigrations.MIGRATION_19_20,
            AppDbMigrations.MIGRATION_20_21,
            AppDbMigrations.MIGRATION_21_22,
            AppDbMigrations.MIGRATION_22_23,
            AppDbMigrations.MIGRATION_23_24,
            AppDbMigrations.MIGRATION_24_25,
            AppDbMigrations.MIGRATION_25_26,
            AppDbMigrations.MIGRATION_26_27,
            AppDbMigrations.MIGRATION_27_28,
            AppDbMigrations.MIGRATION_28_29,
            AppDbMigrations.MIGRATION_29_30,
            AppDbMigrations.MIGRATION_30_31,
            AppDbMigrations.MIGRATION_31_32,
            AppDbMigrations.MIGRATION_32_33,
            AppDbMigrations.MIGRATION_33_34,
            AppDbMigrations.MIGRATION_34_35,
            AppDbMigrations.MIGRATION_35_36,
            AppDbMigrations.MIGRATION_36_37,
            AppDbMigrations.MIGRATION_37_38,
            AppDbMigrations.MIGRATION_38_39,
            AppDbMigrations.MIGRATION_39_40,
            AppDbMigrations.MIGRATION_40_41,
            AppDbMigrations.MIGRATION_41_42,
            AppDbMigrations.MIGRATION_42_43
    };

    // Room generates the implementations; each accessor returns a DAO bound to this single
    // database.
    public abstract BasicResellerDao basicResellerDao();
    public abstract FullResellerDao fullResellerDao();
    public abstract AppSettingsDao appSettingsDao();
    public abstract PlayerSettingsDao playerSettingsDao();
    public abstract ApplicationLayoutDao applicationLayoutDao();
    public abstract SettopboxDevicesDao settopboxDevicesDao();
    public abstract DownloadDao downloadDao();
    public abstract DetailColorsDao detailColorsDao();
    public abstract RegisterColorsDao registerColorsDao();
    public abstract InsideQaColorsDao insideQaColorsDao();
    public abstract InsideQaTextDao insideQaTextDao();
    public abstract MicrosoftDynamicsDao microsoftDynamicsDao();

    // Uses the application object from AppController as the Context, so callers need none of their
    // own.
    public static AppDatabase getInstance() {
        return getInstance(AppController.getInstance());
    }

    // The context is used only on the very first call; later calls return the existing instance
    // whatever context they pass.
    public static AppDatabase getInstance(Context context){
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database.
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // If no migration path reaches 43, fallbackToDestructiveMigration drops and
                    // recreates the tables. The downgrade variant does the same when the stored
                    // version is higher. allowMainThreadQueries lets DAO calls run on the UI
                    // thread without Room throwing.
                    INSTANCE = Room.databaseBuilder(context, AppDatabase.class, "app.db")
                            .addMigrations(ALL_MIGRATIONS)
                            .fallbackToDestructiveMigration()
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
