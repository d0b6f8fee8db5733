/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: the in-memory state every area shares (accounts, sessions, carts) and the
 * seed data loaded from stubs/data. Requests are handled one at a time under this object's lock.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    public static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)([dhm])");

    public static final class Account {
        public final int id;
        public final String phone;
        public Cart cart;
        /** Orders and coupons of this customer (kept by the order and coupon endpoints). */
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Products reported through the customer-service history report, newest first. */
        public final List<JsonObject> browsed = new ArrayList<>();
        /** The address book (shipping and invoice addresses alike), as its list endpoint returns it. */
        public final List<JsonObject> addresses = new ArrayList<>();
        /** Invoice titles, as their list endpoint returns them. */
        public final List<JsonObject> taxInvoices = new ArrayList<>();
        /** Pre-bookings (Prebooking without product_detail), newest first. */
        public final List<JsonObject> bookings = new ArrayList<>();

        Account(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    public static final class Session {
        public final String token;
        public final Account account;
        public long expires;
        /** The token refresh issued for this one; this one stays valid until it expires. */
        public String replacedBy;
        public boolean revoked;

        Session(String token, Account account, long expires) {
            this.token = token;
            this.account = account;
            this.expires = expires;
        }
    }

    public static final class Cart {
        public final int id;
        public final String maskedId;
        public final List<CartItem> items = new ArrayList<>();
        /** The applied coupon's code ("" for none). */
        public String couponCode = "";
        /** Kept at checkout (total-information): the address (ShippingAddress) and pay method. */
        public JsonObject shippingAddress;
        public String paymentMethod = "";

        Cart(int id, String maskedId) {
            this.id = id;
            this.maskedId = maskedId;
        }

        public int itemsQty() {
            int n = 0;
            for (CartItem i : items) {
                n += i.qty;
            }
            return n;
        }
    }

    public static final class CartItem {
        public final int itemId;
        public final Catalog.Variant product;
        public int qty;

        CartItem(int itemId, Catalog.Variant product, int qty) {
            this.itemId = itemId;
            this.product = product;
            this.qty = qty;
        }
    }

    final File dataDir;
    final File logDir;
    final long tokenTtlMillis = Long.getLong("stubserver.tokenTtl", 7 * 24 * 3600L) * 1000;
    final SecureRandom random = new SecureRandom();
    private final long loadedAt = System.currentTimeMillis();
    private int nextId = 1000;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Cart> guestCarts = new HashMap<>();

    public final Directory directory;
    public final Catalog catalog;
    public final Content content;
    public final Accounts accountsArea;
    public final Carts carts;
    public final Coupons coupons;
    public final Orders orders;
    public final Addresses addresses;
    public final TaxInvoices taxInvoices;
    public final Presales presales;
    public final Bookings bookings;

    public Store(String dataDir, String logDir) throws IOException {
        this.dataDir = new File(dataDir);
        this.logDir = new File(logDir);
        directory = new Directory(this);
        catalog = new Catalog(this);
        content = new Content(this);
        accountsArea = new Accounts(this);
        carts = new Carts(this);
        coupons = new Coupons(this);
        orders = new Orders(this);
        addresses = new Addresses(this);
        taxInvoices = new TaxInvoices(this);
        presales = new Presales(this);
        bookings = new Bookings(this);
    }

    /** Registers every area's routes. */
    void register(StubServer server) {
        directory.register(server);
        catalog.register(server);
        content.register(server);
        accountsArea.register(server);
        carts.register(server);
        coupons.register(server);
        presales.register(server);
        orders.register(server);
        addresses.register(server);
        taxInvoices.register(server);
        bookings.register(server);
    }

    public JsonElement read(String file) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(dataDir, file).toPath());
        return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
    }

    public <T> T read(String file, Class<T> type) throws IOException {
        return Reply.GSON.fromJson(read(file), type);
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    /** Bytes as lower-case hex digits. */
    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    /** "+3d", "-2h", "+30m" are taken from the time the data was loaded; other text is kept. */
    public String date(String spec) {
        Matcher m = RELATIVE.matcher(spec == null ? "" : spec);
        if (!m.matches()) {
            return spec;
        }
        long unit = m.group(2).equals("d") ? 86400000L : m.group(2).equals("h") ? 3600000L : 60000L;
        return format(loadedAt + Long.parseLong(m.group(1)) * unit);
    }

    /** The entry of a list (addresses, invoice titles) whose id is the given one, or null. */
    public static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (Req.str(o, "id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** The entry an edit names by id (null for a new one, with no id); an id that names none answers missing. */
    static JsonObject edited(List<JsonObject> list, String id, String missing) {
        JsonObject old = id.isEmpty() ? null : byId(list, id);
        if (!id.isEmpty() && old == null) {
            throw new Reply.Failure(Reply.fail(1, missing));
        }
        return old;
    }

    /** Puts an entry in the place of old, or adds it when old is null, and answers the save. */
    static Reply save(List<JsonObject> list, JsonObject old, JsonObject entry) {
        if (old == null) {
            list.add(entry);
        } else {
            list.set(list.indexOf(old), entry);
        }
        return Reply.ok(Reply.map("status", true), "保存成功");
    }

    /** Deletes the entry of a list (addresses, invoice titles) whose id is the given one, or answers missing. */
    static Reply delete(List<JsonObject> list, String id, String missing) {
        JsonObject o = byId(list, id);
        if (o == null) {
            return Reply.fail(1, missing);
        }
        list.remove(o);
        return Reply.ok(Reply.map("status", true), "删除成功");
    }

    public static String format(long millis) {
        return new SimpleDateFormat(DATE).format(new Date(millis));
    }

    /** Absolute URL for a path under the app's main host. */
    public static String media(String path) {
        return path == null || path.startsWith("http") ? path : "https://" + StubServer.APP + path;
    }

    // ---------------------------------------------------------------- accounts and tokens

    public Account account(String phone) {
        Account a = accounts.get(phone);
        if (a == null) {
            a = new Account(nextId(), phone);
            accounts.put(phone, a);
        }
        return a;
    }

    public Session issueToken(Account account) {
        Session s = new Session(randomHex(16), account, System.currentTimeMillis() + tokenTtlMillis);
        sessions.put(s.token, s);
        return s;
    }

    /** The app's guest header and its placeholders ("YOUR_API_TOKEN", "GUEST_ACCESS_TOKEN_PLACEHOLDER", ...). */
    public static boolean isGuest(String token) {
        return token.isEmpty() || token.matches("[A-Z_<>]+");
    }

    /** A session that may be used now: issued here, not logged out or expired. */
    public Session live(String token) {
        Session s = sessions.get(token);
        return s == null || s.revoked || s.expires < System.currentTimeMillis() ? null : s;
    }

    /** The session of the request; a guest or a token not live here is a 401. */
    public Session session(Req req) {
        Session s = isGuest(req.token()) ? null : live(req.token());
        if (s == null) {
            throw Reply.unauthorized("The consumer isn't authorized to access this resource.");
        }
        return s;
    }

    /** The customer of the request, or null for a guest. Any other token not live here is a 401. */
    public Account customerOrGuest(Req req) {
        return isGuest(req.token()) ? null : session(req).account;
    }

    /** The customer of the request; a guest or a token not live here is a 401. */
    public Account customer(Req req) {
        return session(req).account;
    }
}
