package state;

import java.util.concurrent.ConcurrentHashMap;

/** A logging client's state values by key. */
public final class StateMap extends ConcurrentHashMap<Object, Object> {
}
