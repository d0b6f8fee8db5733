/*
 * Wraps a QuoteDetailDataBean as the data field of the BaseModel envelope; getData returns null
 * until one is stored.
 */
package com.hp.chinastoreapp.model.response;

import com.hp.chinastoreapp.model.QuoteDetailDataBean;
import com.hp.chinastoreapp.net.api.BaseModel;

public class GetPreCartDetailsResponse extends BaseModel {

    private QuoteDetailDataBean data;

    public QuoteDetailDataBean getData() {
        return data;
    }

    public void setData(QuoteDetailDataBean data) {
        this.data = data;
    }


}
