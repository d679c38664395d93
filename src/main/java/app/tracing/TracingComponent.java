package app.tracing;

import android.os.Trace;

import uc.e_2;
import uc.y_2;

/**
 * Component factory that runs the wrapped component's factory inside a trace section
 * named after the component.
 */
public final class TracingComponent implements e_2 {
    public final String sectionName;
    public final uc.b_2 delegate;

    public TracingComponent(String sectionName, uc.b_2 delegate) {
        this.sectionName = sectionName;
        this.delegate = delegate;
    }

    @Override
    public final Object d(y_2 container) {
        String section = sectionName;
        uc.b_2 component = delegate;
        try {
            // The section is ended in finally so a throwing factory still closes it; Trace
            // sections must nest and be ended on the same thread that began them.
            Trace.beginSection(section);
            return component.f.d(container);
        } finally {
            Trace.endSection();
        }
    }
}
