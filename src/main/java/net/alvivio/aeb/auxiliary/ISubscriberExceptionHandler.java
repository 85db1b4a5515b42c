/*
 * Callback receiving a subscriber's thrown exception, the subscriber, and event.
 */
package net.alvivio.aeb.auxiliary;

public interface ISubscriberExceptionHandler {

    public void handleException(Throwable e, Object subscriber, Object event);

}
