/*
 * Picks which methods of a registered object receive events.
 */
package net.alvivio.aeb.strategy;

import java.lang.reflect.Method;
import java.util.List;

public interface ISubscriberStrategy {

    public List<Method> getSubscriberMethods(Object o);

}
