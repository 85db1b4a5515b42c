/*
 * Delivers posted events by reflection to methods of registered objects, chosen by a pluggable
 * ISubscriberStrategy. post matches each stored method's first parameter type against the event
 * under the hierarchy strategy, sending subscriber failures and unmatched events to replaceable
 * handlers.
 */
package net.alvivio.aeb;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import net.alvivio.aeb.auxiliary.IDeadEventHandler;
import net.alvivio.aeb.auxiliary.ISubscriberExceptionHandler;
import net.alvivio.aeb.strategy.EnumHierarchyStrategy;
import net.alvivio.aeb.strategy.ISubscriberStrategy;

@Getter
@Setter
@RequiredArgsConstructor
public class EventBus implements IEventBus {

    private static int count;

    @Getter(AccessLevel.NONE)
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    /**
     * A static counter shared by all buses numbers them 0, 1, 2 in construction order.
     */
    private final int id = count++;

    private final String name;

    private final EnumHierarchyStrategy hierarchyStrategy;

    private final ISubscriberStrategy subscriberStrategy;

    private Logger logger = Logger.getLogger(EventBus.class.getName());

    /**
     * The lambda reads the logger field at call time, so a later setLogger also redirects both
     * default handlers.
     */
    private IDeadEventHandler deadEventHandler = event -> logger.info(getName() + ": dead event " + event);

    private ISubscriberExceptionHandler subscriberExceptionHandler = (e, subscriber, event) ->
            logger.log(Level.WARNING, subscriber + " threw on " + event, e);

    public void register(Object o) {
        List<Method> methods = subscriberStrategy.getSubscriberMethods(o);
        // Opening access lets post invoke non-public methods, such as those of an anonymous class.
        methods.forEach(m -> m.setAccessible(true));
        // Registering the same object again replaces its method list.
        subscribers.put(o, methods);
    }

    public void unregister(Object o) {
        subscribers.remove(o);
    }

    public void post(Object event) {
        boolean dead = true;
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method m : entry.getValue()) {
                Class<?> type = m.getParameterTypes()[0];
                // EXACT needs the event's runtime class to equal the parameter type, while
                // SUPERTYPES also accepts subclasses, so Integer 2 matches Number and Integer.
                if (hierarchyStrategy == EnumHierarchyStrategy.EXACT ? type == event.getClass() : type.isInstance(event)) {
                    dead = false;
                    try {
                        m.invoke(entry.getKey(), event);
                    } catch (ReflectiveOperationException e) {
                        // A method's own exception arrives wrapped, so its cause is what the
                        // subscriber threw.
                        subscriberExceptionHandler.handleException(e.getCause(), entry.getKey(), event);
                    }
                }
            }
        }
        // A matched method that threw still counts as delivered.
        if (dead) {
            deadEventHandler.handleDeadEvent(event);
        }
    }

}
