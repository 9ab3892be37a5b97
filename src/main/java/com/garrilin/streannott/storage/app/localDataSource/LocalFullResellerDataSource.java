/*
 * Implements FullResellerDataSource, an interface without methods, by keeping the FullResellerDao
 * given to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.FullResellerDao;
import com.garrilin.streannott.storage.app.dataSource.FullResellerDataSource;

public class LocalFullResellerDataSource implements FullResellerDataSource {
    private final FullResellerDao fullResellerDao;

    public LocalFullResellerDataSource(FullResellerDao fullResellerDao) {
        this.fullResellerDao = fullResellerDao;
    }
}
