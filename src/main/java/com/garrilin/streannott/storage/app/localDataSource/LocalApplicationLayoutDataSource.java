/*
 * Implements ApplicationLayoutDataSource, an interface that declares no methods, by keeping the
 * ApplicationLayoutDao passed to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.ApplicationLayoutDao;
import com.garrilin.streannott.storage.app.dataSource.ApplicationLayoutDataSource;

public class LocalApplicationLayoutDataSource implements ApplicationLayoutDataSource {
    private final ApplicationLayoutDao applicationLayoutDao;

    public LocalApplicationLayoutDataSource(ApplicationLayoutDao applicationLayoutDao) {
        this.applicationLayoutDao = applicationLayoutDao;
    }
}
