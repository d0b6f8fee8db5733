/*
 * Wraps a list of cancel reasons, which stays null until setList is called.
 */
package com.hp.chinastoreapp.model;

import java.util.List;

public class CancelReasonList {

    private List<CancelReason> list;

    public List<CancelReason> getList() {
        return list;
    }

    public void setList(List<CancelReason> list) {
        this.list = list;
    }
}
