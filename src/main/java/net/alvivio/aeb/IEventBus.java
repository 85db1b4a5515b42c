package net.alvivio.aeb;

import java.util.logging.Logger;

import net.alvivio.aeb.auxiliary.IDeadEventHandler;
import net.alvivio.aeb.auxiliary.ISubscriberExceptionHandler;
import net.alvivio.aeb.strategy.EnumHierarchyStrategy;
import net.alvivio.aeb.strategy.ISubscriberStrategy;

/**
 * Contract for an event bus: objects are registered and unregistered as subscribers, and events
 * are passed to post. Each bus exposes an ID and a name. This interface declares no setters for
 * the hierarchy and subscriber strategies, so callers can only read them here. The dead event
 * handler, the subscriber exception handler and the logger can each be replaced through their
 * setters.
 */
public interface IEventBus {

    /**
     * Registers an object with this EventBus.
     * 
     * @param o Object to be registered as a subscriber
     */
    public void register(Object o);

    /**
     * Removes a previously registered object from the EventBus.
     * 
     * @param o Object to be unregistered
     */
    public void unregister(Object o);

    /**
     * Posts an event to the EventBus.
     * 
     * @param event Event to be posted
     */
    public void post(Object event);
    
    /**
     * Returns the bus ID.
     * 
     * @return Bus ID
     */
    public int getId();
    
    /**
     * Returns the bus name.
     * 
     * @return Bus name
     */
    public String getName();
    
    /**
     * Returns the event hierarchy strategy for the bus.
     * 
     * @return EventBus' event hierarchy strategy
     */
    public EnumHierarchyStrategy getHierarchyStrategy();
    
    /**
     * Returns the subscriber strategy for the bus.
     * 
     * @return EventBus' subscriber registration strategy
     */
    public ISubscriberStrategy getSubscriberStrategy();
    
    /**
     * Returns the dead event handler for the bus.
     * 
     * @return EventBus' dead event handler
     */
    public IDeadEventHandler getDeadEventHandler();
    
    /**
     * Returns the subscriber exception handler for the bus.
     * 
     * @return EventBus' subscriber exception handler
     */
    public ISubscriberExceptionHandler getSubscriberExceptionHandler();
    
    /**
     * Sets the dead event handler for the bus.
     * 
     * @param deh New dead event handler
     */
    public void setDeadEventHandler(IDeadEventHandler deh);
    
    /**
     * Sets the subscriber exception handler for the bus.
     * 
     * @param seh New subscriber exception handler
     */
    public void setSubscriberExceptionHandler(ISubscriberExceptionHandler seh);
    
    /**
     * Returns the logger for the bus.
     * 
     * @return EventBus' logger
     */
    public Logger getLogger();
    
    /**
     * Sets the logger for the bus.
     * 
     * @param logger New logger
     */
    public void setLogger(Logger logger);
    
}
