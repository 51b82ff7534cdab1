package app.analytics.firebase.factory;

import ch.valneza.disco.model.AppStartType;
import ch.valneza.unity.di.ActivityScope;

@ActivityScope
public final class AppStartState {

    /**
     * Both flags start false, and the start type starts as APP_START_NORMAL until setAppStartType
     * changes it.
     */
    public boolean appOpenTracked;

    public AppStartType appStartType = AppStartType.APP_START_NORMAL;

    public boolean appStartTracked;

    /** True while MainActivity hands a deep link on; the app-open event waits for it. */
    public boolean isDeepLinkHandling;

    public final void setAppStartType(AppStartType appStartType) {
        this.appStartType = appStartType;
    }
}
