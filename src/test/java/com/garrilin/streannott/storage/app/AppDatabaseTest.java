/*
 * Tests the app-wide database singleton against a real app.db file in Robolectric's app context.
 * Opening it creates that file at schema version 43. An older file is upgraded and keeps its
 * basic_reseller row, while a file with a higher version comes back empty at 43. The provider
 * reads through the same data. Each test closes the database before and after, so the next
 * getInstance opens the file again and picks up anything leaveFile wrote.
 */
package com.garrilin.streannott.storage.app;

import static com.garrilin.streannott.AppTestSupport.closeDatabase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        closeDatabase();
    }

    @After
    public void tearDown() throws Exception {
        closeDatabase();
    }

    /** Leaves an app.db file at the given version whose basic_reseller row is ("old", restrict set). */
    private void leaveFile(int version, String columns) {
        // The file is written with the bare SQLiteDatabase API, so the version set below is
        // exactly what the database class compares with 43 on its next open.
        File file = context.getDatabasePath("app.db");
        // A fresh application may have no databases directory yet, and opening the file fails
        // without it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // columns is appended after the two base columns, so it must start with a comma or be
        // empty.
        db.execSQL("CREATE TABLE basic_reseller (id TEXT NOT NULL, restrictUserRegistrationFromApp INTEGER NOT NULL"
                + columns + ", PRIMARY KEY(id))");
        db.execSQL("INSERT INTO basic_reseller (id, restrictUserRegistrationFromApp) VALUES (?, ?)", new Object[]{"old", 1});
        db.setVersion(version);
        db.close();
    }

    @Test
    public void getInstanceOpensAppDbOnce() {
        AppDatabase db = AppDatabase.getInstance();
        assertSame(db, AppDatabase.getInstance());
        assertEquals("app.db", db.getOpenHelper().getDatabaseName());
        // 43 is the schema version every test expects after opening, whatever version the file had
        // before.
        assertEquals(43, db.getOpenHelper().getWritableDatabase().getVersion());
        assertTrue(context.getDatabasePath("app.db").exists());
        Object[] daos = {db.basicResellerDao(), db.fullResellerDao(), db.appSettingsDao(), db.playerSettingsDao(),
                db.applicationLayoutDao(), db.settopboxDevicesDao(), db.downloadDao(), db.detailColorsDao(),
                db.registerColorsDao(), db.insideQaColorsDao(), db.insideQaTextDao(), db.microsoftDynamicsDao()};
        for (Object dao : daos) {
            assertNotNull(dao);
        }
    }

    @Test
    public void olderFileIsMigratedAndKeepsItsRow() {
        // Version 40 with only the two base columns. The upgrade must add the newer columns, which
        // then read false while the stored restrict value 1 survives.
        leaveFile(40, "");
        BasicResellerDTO reseller = AppDatabase.getInstance().basicResellerDao().getBasicReseller();
        assertEquals(43, AppDatabase.getInstance().getOpenHelper().getWritableDatabase().getVersion());
        assertEquals("old", reseller.getId());
        assertTrue(reseller.isRestrictUserRegistrationFromApp());
        assertFalse(reseller.isRestrictUserRegistrationFromAppNew());
        assertFalse(reseller.getShowSocialLogins());
    }

    @Test
    public void newerFileIsRecreatedEmpty() {
        // Version 44 is above 43 even though the table already has every column. Opening discards
        // the row and resets the version to 43 instead of keeping the data.
        leaveFile(44, ", restrictUserRegistrationFromAppNew INTEGER NOT NULL DEFAULT 0, showSocialLogins INTEGER NOT NULL"
                + " DEFAULT 0, showPlansScreenAfterRegister INTEGER NOT NULL DEFAULT 0, hasLoginIntro INTEGER NOT NULL DEFAULT 0");
        assertNull(AppDatabase.getInstance().basicResellerDao().getBasicReseller());
        assertEquals(43, AppDatabase.getInstance().getOpenHelper().getWritableDatabase().getVersion());
    }

    @Test
    public void providerReadsStoredResellerAndCachesMicrosoftSource() {
        // Positional insert into all six columns in table order: id, restrict, restrictNew,
        // social, plans, intro. Any change to the column order would change what these values
        // mean.
        AppDatabase.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO basic_reseller VALUES (?, ?, ?, ?, ?, ?)", new Object[]{"r1", 0, 1, 1, 0, 1});
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        assertEquals("r1", reseller.getId());
        assertFalse(reseller.isRestrictUserRegistrationFromApp());
        assertTrue(reseller.isRestrictUserRegistrationFromAppNew());
        assertTrue(reseller.getShowSocialLogins());
        assertFalse(reseller.isShowPlansScreenAfterRegister());
        assertTrue(reseller.isHasLoginIntro());

        assertNotNull(AppDatabaseProvider.provideMicrosoftDynamicsSource());
        // Repeated calls hand back one cached source object.
        assertSame(AppDatabaseProvider.provideMicrosoftDynamicsSource(), AppDatabaseProvider.provideMicrosoftDynamicsSource());
    }
}
