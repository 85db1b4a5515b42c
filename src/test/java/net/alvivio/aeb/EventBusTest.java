/*
 * Checks matching, exception routing, dead events and unregistering in one run, collecting every
 * outcome into one set.
 */
package net.alvivio.aeb;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.junit.Test;

import net.alvivio.aeb.strategy.EnumHierarchyStrategy;

public class EventBusTest {

    /**
     * A TreeSet sorts its strings, so the order of getDeclaredMethods does not affect the
     * assertion.
     */
    TreeSet<String> got = new TreeSet<>();

    Object sub = new Object() {
        void onNumber(Number n) { got.add("" + n); }
        void onInteger(Integer i) { throw new IllegalStateException("thrown"); }
    };

    EventBus bus(EnumHierarchyStrategy hs) {
        EventBus bus = new EventBus("t", hs, o -> Arrays.asList(o.getClass().getDeclaredMethods()));
        bus.setDeadEventHandler(e -> got.add("dead" + e));
        bus.register(sub);
        return bus;
    }

    @Test
    public void postsByHierarchyToSubscribersAndHandlers() {
        // Long matches neither Number nor Integer exactly, giving "dead1".
        bus(EnumHierarchyStrategy.EXACT).post(1L);
        EventBus bus = bus(EnumHierarchyStrategy.SUPERTYPES);
        bus.setLogger(Logger.getAnonymousLogger());
        // The filter records the level and returns false, so the WARNING record is suppressed.
        bus.getLogger().setFilter(r -> !got.add(r.getLevel().getName()));
        // Integer 2 reaches both methods: onNumber adds "2" and onInteger's throw is logged.
        bus.post(2);
        bus.setSubscriberExceptionHandler((e, s, event) -> got.add(s == sub ? e.getMessage() + event : null));
        bus.post(3);
        bus.unregister(sub);
        bus.post(4L);
        // Uppercase sorts before lowercase, putting WARNING ahead of dead1.
        assertEquals("[2, 3, WARNING, dead1, dead4, thrown3]", got.toString());
    }

}
