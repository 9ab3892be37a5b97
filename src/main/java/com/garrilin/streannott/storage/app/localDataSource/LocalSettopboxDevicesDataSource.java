/*
 * Implements SettopboxDevicesDataSource, an interface that declares no methods, by keeping the
 * SettopboxDevicesDao passed to its constructor in a single final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.SettopboxDevicesDao;
import com.garrilin.streannott.storage.app.dataSource.SettopboxDevicesDataSource;

public class LocalSettopboxDevicesDataSource implements SettopboxDevicesDataSource {
    private final SettopboxDevicesDao settopboxDevicesDao;

    public LocalSettopboxDevicesDataSource(SettopboxDevicesDao settopboxDevicesDao) {
        this.settopboxDevicesDao = settopboxDevicesDao;
    }
}
