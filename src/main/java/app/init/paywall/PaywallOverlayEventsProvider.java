/*
 * Turns each Piano overlay callback into a matching PaywallOverlayEvent subtype and hands it to
 * notifyListeners, which delegates to the EventsProvider default implementation with this object
 * as receiver. Listeners live in pageChangeListeners, reachable through the getter and setter the
 * interface requires. The open, close and back callbacks build a PianoEventData in which only the
 * template id and variant id may be set, and they pass the Serializable payload on as an article
 * only when it is a UnityArticle. One callback, closeOverlayWithContentItBlocks, emits two events
 * in a fixed order.
 */
package app.init.paywall;

import ch.valneza.disco.model.analytics.PaywallOverlayBackEvent;
import ch.valneza.disco.model.analytics.PaywallOverlayClose;
import ch.valneza.disco.model.analytics.PaywallOverlayCloseWithContent;
import ch.valneza.disco.model.analytics.PaywallOverlayCustomJSEvent;
import ch.valneza.disco.model.analytics.PaywallOverlayEvent;
import ch.valneza.disco.model.analytics.PaywallOverlayEventClose;
import ch.valneza.disco.model.analytics.PaywallOverlayEventOpen;
import ch.valneza.disco.model.analytics.PaywallOverlayGoToUrl;
import ch.valneza.disco.model.analytics.PaywallOverlayOpenInAppOffers;
import ch.valneza.disco.model.analytics.PaywallOverlayOpenLogin;
import ch.valneza.disco.model.analytics.PaywallOverlayOpenRegistration;
import ch.valneza.unity.disco.base.domain.events.EventsProvider;
import ch.valneza.unity.piano.model.analytics.PianoEventData;
import ch.valneza.unity.piano.ui.PianoOverlayListener;
import ch.valneza.unity.sdk.model.data.UnityArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.piano.android.composer.model.events.ShowTemplate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Forwards Piano overlay callbacks as paywall overlay events to the registered listeners.
 */

public final class PaywallOverlayEventsProvider implements PianoOverlayListener, EventsProvider<PaywallOverlayEvent> {

    /**
     * Starts empty and mutable; setPageChangeListeners swaps in a different list object rather
     * than copying into this one.
     */
    public List<Function1<PaywallOverlayEvent, Unit>> pageChangeListeners = new ArrayList<>();

    @Override
    public void addListener(Function1<? super PaywallOverlayEvent, Unit> function1) {
        // Adding and removing go through the interface's default helpers with this provider passed
        // in, so this class keeps no listener logic of its own.
        EventsProvider.DefaultImpls.addListener(this, function1);
    }

    @Override
    public void closeOverlay() {
        notifyListeners(new PaywallOverlayClose());
    }

    @Override
    public void closeOverlayWithContentItBlocks(Serializable serializable) {
        // The back event comes first, with the flag true, no template and the blocked content as
        // payload, then the close-with-content event; listeners receive both, in this order.
        onBackPressed(true, null, serializable);
        notifyListeners(new PaywallOverlayCloseWithContent());
    }

    @Override
    public List<Function1<PaywallOverlayEvent, Unit>> getPageChangeListeners() {
        return pageChangeListeners;
    }

    @Override
    public void goToUrl(String url) {
        // A null url throws here, before any event is created or sent.
        Intrinsics.checkNotNullParameter(url, "url");
        notifyListeners(new PaywallOverlayGoToUrl(url));
    }

    @Override
    public void handleJSCustomEvent(PianoEventData pianoEventData) {
        notifyListeners(new PaywallOverlayCustomJSEvent(pianoEventData));
    }

    @Override
    public void notifyListeners(PaywallOverlayEvent o) {
        // Every callback in this class ends here, so listeners see one event per call except in
        // closeOverlayWithContentItBlocks.
        EventsProvider.DefaultImpls.notifyListeners(this, o);
    }

    @Override
    public <T extends Serializable> void onBackPressed(boolean b, ShowTemplate showTemplate, T t) {
        // A null template is allowed here and leaves both ids null; the other seven PianoEventData
        // fields are always null.
        PianoEventData pianoEventData = new PianoEventData(null, null, null, showTemplate == null ? null : showTemplate.getTemplateId(), showTemplate == null ? null : showTemplate.getTemplateVariantId(), null, null, null, null);
        // Any payload that is not a UnityArticle, null included, is passed on as a null article.
        UnityArticle article = (UnityArticle) (t instanceof UnityArticle ? t : null);
        notifyListeners(new PaywallOverlayBackEvent(b, pianoEventData, article));
    }

    @Override
    public <T extends Serializable> void onClose(ShowTemplate showTemplate, T t) {
        // Unlike onBackPressed, a null template throws here; the reported parameter name is
        // "showTemplateEvent".
        Intrinsics.checkNotNullParameter(showTemplate, "showTemplateEvent");
        notifyListeners(new PaywallOverlayEventClose(new PianoEventData(null, null, null, showTemplate.getTemplateId(), showTemplate.getTemplateVariantId(), null, null, null, null), (UnityArticle) (t instanceof UnityArticle ? t : null)));
    }

    @Override
    public <T extends Serializable> void onOpen(ShowTemplate showTemplate, T t) {
        Intrinsics.checkNotNullParameter(showTemplate, "showTemplateEvent");
        // Logs the ShowTemplate class name followed by the template's string form at debug level
        // before the event is sent.
        String message = String.valueOf(ShowTemplate.class) + " " + showTemplate;
        Timber.d(message, new Object[0]);
        notifyListeners(new PaywallOverlayEventOpen(new PianoEventData(null, null, null, showTemplate.getTemplateId(), showTemplate.getTemplateVariantId(), null, null, null, null), (UnityArticle) (t instanceof UnityArticle ? t : null)));
    }

    @Override
    public void openInAppOffers() {
        notifyListeners(new PaywallOverlayOpenInAppOffers());
    }

    @Override
    public void openLogin() {
        notifyListeners(new PaywallOverlayOpenLogin());
    }

    @Override
    public void openRegistrationScreen() {
        notifyListeners(new PaywallOverlayOpenRegistration());
    }

    @Override
    public void removeListener(Function1<? super PaywallOverlayEvent, Unit> function1) {
        EventsProvider.DefaultImpls.removeListener(this, function1);
    }

    @Override
    public void setPageChangeListeners(List list) {
        // The raw list is stored by reference, so later changes made to the passed list show up in
        // this provider's listeners.
        pageChangeListeners = list;
    }
}
