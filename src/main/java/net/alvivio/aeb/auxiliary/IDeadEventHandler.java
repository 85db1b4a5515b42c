/*
 * Callback for events that no registered method accepted.
 */
package net.alvivio.aeb.auxiliary;

public interface IDeadEventHandler {

    public void handleDeadEvent(Object event);

}
