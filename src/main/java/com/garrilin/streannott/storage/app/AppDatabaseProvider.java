/*
 * Builds the data-source objects that the rest of the app reads and writes through, each a Local
 * implementation wrapping the matching DAO from the shared AppDatabase. Most provide methods
 * create a new wrapper on every call, so wrappers carry nothing between callers beyond what the
 * DAO and database hold. The Microsoft Dynamics source is the exception: it is cached in a static
 * field after first use. Any provide call builds the database first if it does not exist yet,
 * using the application context from AppController.
 */
package com.garrilin.streannott.storage.app;

import com.garrilin.streannott.storage.app.dataSource.AppSettingsDataSource;
import com.garrilin.streannott.storage.app.dataSource.ApplicationLayoutDataSource;
import com.garrilin.streannott.storage.app.dataSource.BasicResellerDataSource;
import com.garrilin.streannott.storage.app.dataSource.DetailColorsDataSource;
import com.garrilin.streannott.storage.app.dataSource.DownloadDataSource;
import com.garrilin.streannott.storage.app.dataSource.FullResellerDataSource;
import com.garrilin.streannott.storage.app.dataSource.InsideQaColorsDataSource;
import com.garrilin.streannott.storage.app.dataSource.InsideQaTextDataSource;
import com.garrilin.streannott.storage.app.dataSource.MicrosoftDynamicsDataSource;
import com.garrilin.streannott.storage.app.dataSource.PlayerSettingsDataSource;
import com.garrilin.streannott.storage.app.dataSource.RegisterColorsDataSource;
import com.garrilin.streannott.storage.app.dataSource.SettopboxDevicesDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocaDetailColorsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalAppSettingsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalApplicationLayoutDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalBasicResellerDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalDownloadDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalFullResellerDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalInsideQaColorsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalInsideQaTextDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalMicrosoftDynamicsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalPlayerSettingsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalRegisterColorsDataSource;
import com.garrilin.streannott.storage.app.localDataSource.LocalSettopboxDevicesDataSource;

public class AppDatabaseProvider {
    /**
     * Caches the one Microsoft Dynamics source; it is null until provideMicrosoftDynamicsSource
     * first runs and is never reset afterwards.
     */
    private static MicrosoftDynamicsDataSource microsoftDynamicsDataSource;

    /**
     * Returns a fresh wrapper on each call, so two calls give different objects over the same DAO
     * and database; comparing them by identity is meaningless.
     */
    public static BasicResellerDataSource provideBasicResellerDataSource() {
        // The no-argument getInstance supplies its own context, so these methods can be called
        // from anywhere without passing one.
        return new LocalBasicResellerDataSource(AppDatabase.getInstance().basicResellerDao());
    }

    public static FullResellerDataSource provideFullResellerDataSource() {
        return new LocalFullResellerDataSource(AppDatabase.getInstance().fullResellerDao());
    }

    public static AppSettingsDataSource provideAppSettingsDataSource() {
        return new LocalAppSettingsDataSource(AppDatabase.getInstance().appSettingsDao());
    }

    public static PlayerSettingsDataSource providePlayerSettingsDataSource() {
        return new LocalPlayerSettingsDataSource(AppDatabase.getInstance().playerSettingsDao());
    }

    public static ApplicationLayoutDataSource provideApplicationLayoutDataSource() {
        return new LocalApplicationLayoutDataSource(AppDatabase.getInstance().applicationLayoutDao());
    }

    public static SettopboxDevicesDataSource provideSettoboxDevicesDataSource() {
        return new LocalSettopboxDevicesDataSource(AppDatabase.getInstance().settopboxDevicesDao());
    }

    public static DownloadDataSource provideDownloadDataSource() {
        return new LocalDownloadDataSource(AppDatabase.getInstance().downloadDao());
    }

    /**
     * The wrapper class is LocaDetailColorsDataSource, spelled as shown, not the Local prefix the
     * other wrappers use.
     */
    public static DetailColorsDataSource provideDetailColorSource() {
        return new LocaDetailColorsDataSource(AppDatabase.getInstance().detailColorsDao());
    }

    public static RegisterColorsDataSource provideRegisterColorSource() {
        return new LocalRegisterColorsDataSource(AppDatabase.getInstance().registerColorsDao());
    }

    public static InsideQaColorsDataSource provideInsideQaColorSource() {
        return new LocalInsideQaColorsDataSource(AppDatabase.getInstance().insideQaColorsDao());
    }

    public static InsideQaTextDataSource provideInsideQaTextSource() {
        return new LocalInsideQaTextDataSource(AppDatabase.getInstance().insideQaTextDao());
    }

    /**
     * Unlike the other provide methods, this one reuses the instance it first creates. Every later
     * caller therefore shares one object and any state it keeps, and the DAO it wraps comes from
     * the database that existed on that first call.
     */
    public static MicrosoftDynamicsDataSource provideMicrosoftDynamicsSource() {
        if (microsoftDynamicsDataSource == null) {
            microsoftDynamicsDataSource = new LocalMicrosoftDynamicsDataSource(AppDatabase.getInstance().microsoftDynamicsDao());
        }
        return microsoftDynamicsDataSource;
    }
}
