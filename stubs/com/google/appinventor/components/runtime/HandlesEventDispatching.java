// Stand-in for the component runtime's HandlesEventDispatching: a form that takes the events
// registered with EventDispatcher for its components.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
  /**
   * Real also has canDispatchEvent.
   */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
