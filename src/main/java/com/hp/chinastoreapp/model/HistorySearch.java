package com.hp.chinastoreapp.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One stored search text; the text itself is the key.
 */
@Entity
public class HistorySearch {
    @Id
    private String history;

    public HistorySearch(String history) {
        this.history = history;
    }

    public HistorySearch() {
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
