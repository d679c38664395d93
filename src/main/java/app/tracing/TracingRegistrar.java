/*
 * Rewrites a registrar's component list so every named component builds through a
 * TracingComponent, keeping the original order and leaving unnamed components unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracingRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> out = new ArrayList<>();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The decorator keeps the original component and calls its factory, so the copy
                // made by withFactory does not call itself.
                TracingComponent decorator = new TracingComponent(name, component);
                component = component.withFactory(decorator);
            }
            out.add(component);
        }
        return out;
    }
}
