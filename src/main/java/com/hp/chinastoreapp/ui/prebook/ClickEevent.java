/*
 * Event carrying a prebooking and an integer action type; PreBooksActivity treats type 0 as a
 * request to cancel that prebooking.
 */
package com.hp.chinastoreapp.ui.prebook;

import com.hp.chinastoreapp.model.Prebooking;

public class ClickEevent {
    /**
     * Action code; PreBooksActivity only acts on 0.
     */
    private  int type;
    private Prebooking prebooking;

    public ClickEevent(int type, Prebooking prebooking )
    {
        this.type=type;
        this.prebooking=prebooking;
    }

    public Prebooking getPrebooking() {
        return prebooking;
    }

    public int getType() {
        return type;
    }

    public void setPrebooking(Prebooking prebooking) {
        this.prebooking = prebooking;
    }

    public void setType(int type) {
        this.type = type;
    }
}
