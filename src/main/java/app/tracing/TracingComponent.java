/*
 * Wraps a Firebase component's factory so each instance creation is timed as an Android trace
 * section; TracingRegistrar installs it.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Component factory that runs the wrapped component's factory inside a trace section
 * named after the component.
 */
public final class TracingComponent implements ComponentFactory<Object> {
    public final String sectionName;
    public final Component delegate;

    public TracingComponent(String sectionName, Component delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String section = sectionName;
        Component component = delegate;
        try {
            // endSection runs in finally, so the section closes even when the wrapped factory
            // throws. Sections nest per thread, so each begin must pair with one end.
            Trace.beginSection(section);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
