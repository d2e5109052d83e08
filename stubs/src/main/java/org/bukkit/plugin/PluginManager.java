// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;
import org.bukkit.event.*;

public class PluginManager {
	List<Consumer<Event>> handlers = new ArrayList<>();

	/**
	 * The plugin argument is ignored, and handlers run in registration order, with no event
	 * priorities as in Bukkit.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (!method.getParameterTypes()[0].isInstance(event)) return;
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler's exception stops the call and propagates, where Bukkit logs
						// it and goes on to the other handlers.
						throw new IllegalStateException(e);
					}
				});
			}
		}
	}

	public void callEvent(Event event) {
		for (Consumer<Event> handler : handlers) handler.accept(event);
	}
}
