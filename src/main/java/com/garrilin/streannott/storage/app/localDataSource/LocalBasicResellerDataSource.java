/*
 * Answers BasicResellerDataSource by forwarding each call to the Room BasicResellerDao given at
 * construction.
 */
package com.garrilin.streannott.storage.app.localDataSource;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.dao.BasicResellerDao;
import com.garrilin.streannott.storage.app.dataSource.BasicResellerDataSource;

public class LocalBasicResellerDataSource implements BasicResellerDataSource {
    private final BasicResellerDao basicResellerDao;

    public LocalBasicResellerDataSource(BasicResellerDao basicResellerDao) {
        this.basicResellerDao = basicResellerDao;
    }

    @Override
    public BasicResellerDTO getBasicReseller() {
        // Returns the DAO's result unchanged, so the caller gets null when basic_reseller is
        // empty; the query runs on the calling thread.
        return basicResellerDao.getBasicReseller();
    }
}
