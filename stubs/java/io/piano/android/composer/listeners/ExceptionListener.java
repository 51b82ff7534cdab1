// Stand-in for io.piano.android.composer.listeners.ExceptionListener (Piano Composer SDK), which
// Maven Central does not serve: receives the failure of an experience request.
package io.piano.android.composer.listeners;

public interface ExceptionListener {
    void onExecuted(Exception exception);
}
