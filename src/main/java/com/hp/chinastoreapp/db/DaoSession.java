/*
 * Builds a session's DAOs: for each table it copies the config registered in DaoMaster, gives the
 * copy the requested identity scope, creates the DAO on that copy and registers it under its
 * entity class. AbstractDaoSession's generic insert, load and delete calls find the DAO through
 * that registration.
 */
package com.hp.chinastoreapp.db;

import com.hp.chinastoreapp.model.HistorySearch;
import com.hp.chinastoreapp.model.PromotionImg;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historySearchDaoConfig;
    private final DaoConfig promotionImgDaoConfig;

    private final HistorySearchDao historySearchDao;
    private final PromotionImgDao promotionImgDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, not shared with other sessions from
        // the same master; if the class was never registered, get returns null and the clone call
        // throws.
        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        promotionImgDaoConfig = daoConfigMap.get(PromotionImgDao.class).clone();
        promotionImgDaoConfig.initIdentityScope(type);

        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        promotionImgDao = new PromotionImgDao(promotionImgDaoConfig, this);

        // Maps each entity class to its DAO so that generic session calls taking an entity route
        // to the right table.
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(PromotionImg.class, promotionImgDao);
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public PromotionImgDao getPromotionImgDao() {
        return promotionImgDao;
    }

}
