/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: the four-level area directory (province, city, district, town) from
 * stubs/data/regions.json.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Directory {
    public static final class Node {
        public int id;
        public String name;
        List<Node> cities;
        List<Node> districts;
        List<Node> towns;

        List<Node> children() {
            return cities != null ? cities : districts != null ? districts : towns != null ? towns : new ArrayList<>();
        }
    }

    public final List<Node> regions;
    /** Nodes by id, one map per level: regions, cities, districts, towns. */
    public final List<Map<Integer, Node>> levels = new ArrayList<>();

    Directory(Store store) throws IOException {
        regions = Arrays.asList(store.read("regions.json", Node[].class));
        for (int i = 0; i < 4; i++) {
            levels.add(new HashMap<>());
        }
        index(regions, 0);
    }

    private void index(List<Node> nodes, int level) {
        for (Node n : nodes) {
            levels.get(level).put(n.id, n);
            if (level < 3) {
                index(n.children(), level + 1);
            }
        }
    }

    /** The node with this id on a level (0 = region ... 3 = town), or null. */
    public Node find(int level, int id) {
        return levels.get(level).get(id);
    }

    void register(StubServer s) {
        s.get("/app/rest/V1/application/directory/regions", r -> list(regions));
        s.get("/app/rest/V1/application/directory/cities/{id}", r -> children(r, 0, "省份"));
        s.get("/app/rest/V1/application/directory/districts/{id}", r -> children(r, 1, "城市"));
        s.get("/app/rest/V1/application/directory/towns/{id}", r -> children(r, 2, "区县"));
    }

    private Reply children(Req r, int level, String what) {
        Node parent;
        try {
            parent = find(level, Integer.parseInt(r.param("id")));
        } catch (NumberFormatException e) {
            parent = null;
        }
        return parent == null ? Reply.fail(1, "未找到该" + what) : list(parent.children());
    }

    /** RegionsResponse: data.list[{id, name}]. An empty list ends the app's area pick. */
    private static Reply list(List<Node> nodes) {
        List<Object> list = new ArrayList<>();
        for (Node n : nodes) {
            list.add(Reply.map("id", n.id, "name", n.name));
        }
        return Reply.ok(Reply.map("list", list));
    }
}
