/*
 * Exercises the request helper from end to end in two ways. The first is the region cascade:
 * provinces, then a province's cities, then a city's districts, with each answer passed to a
 * callback whose thread is recorded. The second is recovery after the server expires a session.
 * TestSupport.call turns each callback-style request into a returned value. SpUtil holds the
 * access token that the second test reads before and after the expiry.
 */
package com.hp.chinastoreapp.net;

import android.os.Looper;

import com.hp.chinastoreapp.TestSupport;
import com.hp.chinastoreapp.model.RegionItem;
import com.hp.chinastoreapp.model.response.AccountResponse;
import com.hp.chinastoreapp.model.response.RegionsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.AppConstants;
import app.util.SpUtil;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** APIRequestUtil through the ProxyHandler proxy that APIUtil hands out, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class APIRequestUtilTest {

    /**
     * Collects item names in server order, so indexOf on the result matches the item's position in
     * response.getData().getList() and can pick the same item back out.
     */
    private static List<String> names(RegionsResponse response) {
        List<String> names = new ArrayList<>();
        for (RegionItem item : response.getData().getList()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void regionsThenCitiesThenDistrictsArriveOnTheMainThread() {
        // Every success callback below records its thread here, and the loop at the end requires
        // each one to be the main looper's thread.
        List<Thread> threads = new ArrayList<>();

        RegionsResponse regions = TestSupport.call((ok, error) -> APIRequestUtil.regions(r -> {
            threads.add(Thread.currentThread());
            ok.accept(r);
        }, error));
        assertTrue(names(regions).contains("广东省"));
        RegionItem guangdong = regions.getData().getList().get(names(regions).indexOf("广东省"));

        // The city request needs the id of the province found above, and the district request
        // below needs a city's id, so the three calls must run in this order.
        RegionsResponse cities = TestSupport.call((ok, error) -> APIRequestUtil.cities(guangdong.getId(), r -> {
            threads.add(Thread.currentThread());
            ok.accept(r);
        }, error));
        List<String> cityNames = names(cities);
        assertTrue(cityNames.toString(), cityNames.contains("广州市") && cityNames.contains("深圳市"));
        RegionItem shenzhen = cities.getData().getList().get(cityNames.indexOf("深圳市"));

        List<String> districtNames = names(TestSupport.call((ok, error) -> APIRequestUtil.districts(shenzhen.getId(), r -> {
            threads.add(Thread.currentThread());
            ok.accept(r);
        }, error)));
        assertTrue(districtNames.toString(), districtNames.contains("南山区"));
        // A district from another city must be absent, which shows the list is narrowed to the
        // chosen city's id rather than returning every district.
        assertTrue(!districtNames.contains("天河区"));

        for (Thread thread : threads) {
            assertSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void http401RefreshesTheTokenAndRetries() throws Exception {
        TestSupport.loginAs("13800000401");
        String oldToken = SpUtil.getString("access_token");

        // The session runs out (the replacement server's own hook; the app has no say in it).
        String expired = TestSupport.http(new Request.Builder()
                .url(AppConstants.API_BASE_URL + "/stub/session/expire")
                .header("Authorization", oldToken)
                .post(RequestBody.create(null, new byte[0])).build());
        // The status line is checked so that a failed expiry cannot let the assertions below pass
        // without a 401 ever happening.
        assertTrue(expired, expired.startsWith("200 "));

        // Code 0 means the account request still succeeded although the stored token was stale,
        // because the 401 was met with a refresh and a retry.
        assertEquals(0, TestSupport.<AccountResponse>call(APIRequestUtil::getAccount).getCode());
        // ProxyHandler stored a token the server issued in place of the stale one.
        assertNotEquals(oldToken, SpUtil.getString("access_token"));
    }
}
