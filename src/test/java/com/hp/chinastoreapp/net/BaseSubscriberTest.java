/*
 * Feeds an already failed Flowable into BaseSubscriber to check that a JSON parse failure becomes
 * the fixed server-error message delivered through netException.
 */
package com.hp.chinastoreapp.net;

import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;

/** BaseSubscriber, as the home tab subscribes to its page data. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    @Test
    public void aBodyThatFailsToParseReachesNetException() {
        List<String> messages = new ArrayList<>();
        Flowable.error(new JsonParseException("not JSON")).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void accept(Object o) {
            }

            @Override
            public void netException(String errormsg) {
                // Messages are collected and joined, so the assertion also fails if netException
                // is called twice or not at all.
                messages.add(errormsg);
            }
        });
        assertEquals("服务器异常，请稍后重试", String.join(",", messages));
    }
}
