package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import uc.f_2;

/**
 * Rebuilds each registrar component so its factory is wrapped in a trace section named after the
 * component.
 */
public final class TracingRegistrar implements f_2 {

    @Override
    public final List<uc.b_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<uc.b_2<?>> out = new ArrayList<>();
        for (uc.b_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Components without a name are passed through unchanged, since there is no section
            // name to trace them under.
            if (name != null) {
                TracingComponent decorator = new TracingComponent(name, component);
                // Every field except the factory is copied into the new component, so only
                // creation gains tracing.
                component = new uc.b_2<>(name, component.b, component.c, component.d,
                        component.e, decorator, component.g);
            }
            out.add(component);
        }
        return out;
    }
}
