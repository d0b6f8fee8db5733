/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: pre-bookings (预约) of the products with pre-booking dates
 * (Catalog.Model.prebooking). A customer books a product once, between its start and end dates,
 * and may cancel until its launch; the bookings are kept in Store.Account.bookings and counted
 * per product.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Bookings {
    private final Store store;

    Bookings(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.post("/app/rest/V2/application/prebooking/add", this::add);
        s.post("/app/rest/V2/application/prebooking/cancel", this::cancel);
        s.get("/app/rest/V2/application/prebooking/mine", this::mine);
        // PrebookingGetResponse: how many the customer has booked (a guest none)
        s.get("/app/rest/V2/application/prebooking/get/{sku}", r -> {
            Store.Account a = store.customerOrGuest(r);
            Catalog.Variant v = product(r.param("sku"));
            return Reply.ok(Reply.map("totals", a == null || booking(a, v.sku) == null ? 0 : 1));
        });
        // PrebookingInfoResponse: the product's dates and how many customers booked it
        s.get("/app/rest/V2/application/prebooking/info/{sku}", r -> {
            Catalog.Variant v = product(r.param("sku"));
            Map<String, Object> info = Reply.map("totals", count(v.sku));
            for (String key : v.model.prebooking.keySet()) {
                info.put(key, Req.str(v.model.prebooking, key));
            }
            return Reply.ok(info);
        });
    }

    /** The product of a sku when it has pre-booking dates; any other sku answers 该商品不是预约商品. */
    private Catalog.Variant product(String sku) {
        Catalog.Variant v = store.catalog.variant(sku);
        if (v == null || v.model.prebooking == null) {
            throw new Reply.Failure(Reply.fail(1, "该商品不是预约商品"));
        }
        return v;
    }

    private static JsonObject booking(Store.Account a, String sku) {
        for (JsonObject b : a.bookings) {
            if (Req.str(b, "sku").equals(sku)) {
                return b;
            }
        }
        return null;
    }

    /** The customers who booked the product. */
    private int count(String sku) {
        int n = 0;
        for (Store.Account a : store.accounts.values()) {
            n += booking(a, sku) == null ? 0 : 1;
        }
        return n;
    }

    /** {sku}: books it once from its start to its end date; a refusal is status false with the reason. */
    private Reply add(Req r) {
        Store.Account a = store.customer(r);
        Catalog.Variant v = product(Req.str(r.json(), "sku"));
        String now = Store.format(System.currentTimeMillis());
        String refusal = now.compareTo(Req.str(v.model.prebooking, "pre_booking_start_date")) < 0 ? "预约尚未开始"
                : now.compareTo(Req.str(v.model.prebooking, "pre_booking_end_date")) > 0 ? "预约已结束"
                : booking(a, v.sku) != null ? "您已预约过该商品" : null;
        if (refusal == null) {
            a.bookings.add(0, Reply.GSON.toJsonTree(Reply.map("history_id", String.valueOf(store.nextId()),
                    "sku", v.sku, "qty", "1", "status", "booked", "booked_at", now,
                    "customer_id", String.valueOf(a.id), "contact_phone", a.phone)).getAsJsonObject());
        }
        return Reply.ok(Reply.map("status", refusal == null, "totals", count(v.sku)), refusal == null ? "预约成功" : refusal);
    }

    /** {sku}: cancels the customer's booking while the product is not launched yet. */
    private Reply cancel(Req r) {
        Store.Account a = store.customer(r);
        JsonObject b = booking(a, Req.str(r.json(), "sku"));
        if (b == null) {
            return Reply.fail(1, "您没有预约该商品");
        }
        JsonObject dates = store.catalog.variant(Req.str(b, "sku")).model.prebooking;
        if (Store.format(System.currentTimeMillis()).compareTo(Req.str(dates, "pre_booking_launched_date")) >= 0) {
            return Reply.fail(1, "商品已开售，不能取消预约");
        }
        a.bookings.remove(b);
        return Reply.ok(Reply.map("status", true, "totals", count(Req.str(b, "sku"))), "已取消预约");
    }

    /** PrebookingList: the customer's bookings, newest first, each with its product's list tile. */
    private Reply mine(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : store.customer(r).bookings) {
            JsonObject item = b.deepCopy();
            item.add("product_detail", Reply.GSON.toJsonTree(store.catalog.tile(store.catalog.variant(Req.str(b, "sku")))));
            list.add(item);
        }
        return Reply.ok(Reply.map("list", list));
    }
}
