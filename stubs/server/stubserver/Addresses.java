/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: a customer's address book (shipping and invoice addresses share it), kept
 * in Store.Account.addresses as the list endpoint returns them, with areas checked against the
 * directory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public final class Addresses {
    private static final String[] AREA_IDS = {"region_id", "city_id", "district_id", "town_id"};

    private final Store store;

    Addresses(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.get("/app/rest/V1/application/customer/address/list",
                r -> Reply.ok(Reply.map("address_list", store.customer(r).addresses)));
        s.post("/app/rest/V1/application/customer/address/save", this::save);
        s.post("/app/rest/V1/application/customer/address/delete/{id}",
                r -> Store.delete(store.customer(r).addresses, r.param("id"), "地址不存在"));
    }

    /**
     * The directory nodes of an address's area ({region_id, city_id, district_id, town_id}), or
     * null unless every level the directory has there is given and lies in the one above.
     */
    public List<Directory.Node> area(JsonObject address) {
        List<Directory.Node> nodes = new ArrayList<>();
        List<Directory.Node> choices = store.directory.regions;
        for (String key : AREA_IDS) {
            if (choices.isEmpty()) {
                break;
            }
            Directory.Node node = null;
            for (Directory.Node n : choices) {
                node = n.id == Req.num(address, key, 0) ? n : node;
            }
            if (node == null) {
                return null;
            }
            nodes.add(node);
            choices = node.children();
        }
        return nodes;
    }

    /** Why a ShippingAddress {customer_name, telephone, street, area ids} can't be used, or null. */
    public String refusal(JsonObject address) {
        if (Req.str(address, "customer_name").trim().isEmpty()) {
            return "请填写收货人姓名";
        }
        if (!Req.str(address, "telephone").trim().matches("1\\d{10}")) {
            return "请填写正确格式的电话号码";
        }
        if (area(address) == null) {
            return "请选择完整的配送地区";
        }
        return Req.str(address, "street").trim().isEmpty() ? "请填写详细地址" : null;
    }

    /**
     * {address_id (none for a new one), is_default, address_info: ShippingAddress}: adds or
     * replaces the address, with the area's names taken from the directory. A default address
     * makes the others not default.
     */
    private Reply save(Req r) {
        Store.Account a = store.customer(r);
        JsonObject body = r.json();
        JsonObject info = Req.obj(body, "address_info") != null ? Req.obj(body, "address_info") : new JsonObject();
        String refusal = refusal(info);
        if (refusal != null) {
            return Reply.fail(1, refusal);
        }
        String id = Req.str(body, "address_id");
        JsonObject old = Store.edited(a.addresses, id, "地址不存在");
        boolean isDefault = body.has("is_default") && body.get("is_default").getAsBoolean();
        JsonObject address = record(a, old == null ? store.nextId() : Integer.parseInt(id), info, isDefault);
        if (isDefault) {
            for (JsonObject other : a.addresses) {
                other.addProperty("default_shipping", false);
            }
        }
        return Store.save(a.addresses, old, address);
    }

    /** The customer's default address as a ShippingAddress (as checkout sends it), or null. */
    public JsonObject defaultShipping(Store.Account a) {
        for (JsonObject address : a.addresses) {
            if (address.get("default_shipping").getAsBoolean()) {
                JsonObject s = Reply.GSON.toJsonTree(Reply.map("address_id", address.get("id").getAsInt(),
                        "customer_name", Req.str(address, "lastname") + Req.str(address, "firstname"),
                        "telephone", Req.str(address, "telephone"),
                        "street", address.getAsJsonArray("street").get(0).getAsString(),
                        "region", Req.str(address.getAsJsonObject("region"), "region"),
                        "region_id", address.get("region_id").getAsInt(), "city", Req.str(address, "city"))).getAsJsonObject();
                for (JsonElement e : address.getAsJsonArray("custom_attributes")) {
                    String value = Req.str(e.getAsJsonObject(), "value");
                    String code = Req.str(e.getAsJsonObject(), "attribute_code");
                    s.add(code, code.endsWith("_id") ? new JsonPrimitive(Integer.parseInt(value)) : new JsonPrimitive(value));
                }
                return s;
            }
        }
        return null;
    }

    /** A name split into family name (its first character) and given name. */
    static String[] familyAndGiven(String name) {
        int split = name.offsetByCodePoints(0, 1);
        return new String[] {name.substring(0, split), name.substring(split)};
    }

    /** AddressListItem: the name split into family name and given name. */
    private JsonObject record(Store.Account a, int id, JsonObject info, boolean isDefault) {
        String[] name = familyAndGiven(Req.str(info, "customer_name").trim());
        List<Directory.Node> area = area(info);
        JsonArray attributes = new JsonArray();
        String[] names = {null, null, "district", "town"};
        for (int level = 1; level < area.size(); level++) {
            Directory.Node n = area.get(level);
            if (names[level] != null) {
                attributes.add(Reply.GSON.toJsonTree(Reply.map("attribute_code", names[level], "value", n.name)));
            }
            attributes.add(Reply.GSON.toJsonTree(Reply.map("attribute_code", AREA_IDS[level], "value", String.valueOf(n.id))));
        }
        JsonArray street = new JsonArray();
        street.add(Req.str(info, "street").trim());
        JsonObject address = Reply.GSON.toJsonTree(Reply.map("id", id, "customer_id", a.id,
                "firstname", name[1], "lastname", name[0],
                "telephone", Req.str(info, "telephone").trim(), "country_id", "CN",
                "region", Reply.map("region", area.get(0).name, "region_code", "", "region_id", area.get(0).id),
                "region_id", area.get(0).id, "city", area.size() > 1 ? area.get(1).name : "",
                "default_shipping", isDefault, "default_billing", false)).getAsJsonObject();
        address.add("street", street);
        address.add("custom_attributes", attributes);
        return address;
    }
}
