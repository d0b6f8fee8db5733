package app.util;

import com.squareup.otto.Bus;

/**
 * The one event bus of the app (Otto). getInstance, getDefault and getBus all hand out the same
 * bus.
 */
public class EventBusUtil {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getDefault() {
        return BUS;
    }

    public static Bus getBus() {
        return BUS;
    }
}
