/*
 * Contract for one startup step that receives the Application during initialization.
 */
package app.init;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);
}
