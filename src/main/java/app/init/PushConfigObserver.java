/*
 * Observes a status stream and reapplies the push configuration when a status of SUCCESS arrives.
 */
package app.init;

import androidx.lifecycle.Observer;

import ch.valneza.disco.misc.appintializers.PushInitializer;
import ch.valneza.unity.sdk.model.data.Status;

public final class PushConfigObserver implements Observer {
    public final PushInitializer pushInitializer;

    public PushConfigObserver(PushInitializer pushInitializer) {
        this.pushInitializer = pushInitializer;
    }

    @Override
    public final void onChanged(Object obj) {
        PushInitializer pushInitializer = this.pushInitializer;
        // A value that is not a Status throws ClassCastException here; null passes the cast and is
        // then ignored.
        Status status = (Status)  obj;
        if (status == Status.SUCCESS){
            // pushConfig is passed as a method reference, so the push API decides when to invoke
            // it on the wrapped initializer.
            pushInitializer.pushApi.updateConfiguration(pushInitializer::pushConfig);
        }
    }
}
