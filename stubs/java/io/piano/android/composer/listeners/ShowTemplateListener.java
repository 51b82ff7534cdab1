// Stand-in for io.piano.android.composer.listeners.ShowTemplateListener (Piano Composer SDK), which
// Maven Central does not serve: receives the "show template" events of an experience.
package io.piano.android.composer.listeners;

import io.piano.android.composer.model.Event;
import io.piano.android.composer.model.events.ShowTemplate;

public interface ShowTemplateListener {
    void onExecuted(Event<ShowTemplate> event);
}
