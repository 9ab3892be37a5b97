/*
 * Implements RegisterColorsDataSource, an interface that declares no methods, by holding the
 * RegisterColorsDao given to its constructor in a final field.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.storage.app.dao.RegisterColorsDao;
import com.garrilin.streannott.storage.app.dataSource.RegisterColorsDataSource;

public class LocalRegisterColorsDataSource implements RegisterColorsDataSource {
    private final RegisterColorsDao registerColorsDao;

    public LocalRegisterColorsDataSource(RegisterColorsDao registerColorsDao) {
        this.registerColorsDao = registerColorsDao;
    }
}
