/*
 * Observes the component the user picked in a share chooser. It maps that component's short string
 * to a platform label, stores the label on the owner's pending share model and reports the model
 * through the owner's tracker. A null component or a null model makes it do nothing.
 */
package app.disco.factory;

import android.content.ComponentName;

import androidx.lifecycle.Observer;

import app.paywall.di.LoggedInStateSync;

import ch.valneza.unity.sdk.model.domain.tda.TDAShareStoryModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class SharePlatformObserver implements Observer {

    public final ShareUtils owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ShareUtils shareStoryPresenter = this.owner;
        ComponentName componentName = (ComponentName) obj;
        Intrinsics.checkNotNullParameter(shareStoryPresenter, "this$0");
        if (componentName != null) {
            TDAShareStoryModel tDAShareStoryModel = shareStoryPresenter.shareStoryModel;
            if (tDAShareStoryModel != null) {
                String shortString = componentName.toShortString();
                Intrinsics.checkNotNullExpressionValue(shortString, "componentStr");
                // Derive the sharing platform label from the chosen share target's component name
                tDAShareStoryModel.setSharingPlatform(StringsKt.contains(shortString, "com.whatsapp", false) ? "whatsapp" : StringsKt.contains(shortString, "com.facebook.katana", false) ? "facebook" : !StringsKt.contains(shortString, "com.samsung.android.email.provider", false) && !StringsKt.contains(shortString, "com.google.android.gm", false) ? StringsKt.contains(shortString, "clipboard", false) ? "copyLink" : "other" : "email");
                LoggedInStateSync discoTdaTracker = shareStoryPresenter.discoTdaTracker;
                // The label is already set on the model at this point, so a null tracker throws
                // after the model has changed but before any share is reported.
                Objects.requireNonNull(discoTdaTracker);
                Intrinsics.checkNotNullParameter(tDAShareStoryModel, "shareStoryModel");
                // Passes the same model object that was just changed, so the tracker receives the
                // new label.
                discoTdaTracker.publisherManager.shareStory(tDAShareStoryModel);
            }
        }
    }

    public SharePlatformObserver(ShareUtils shareStoryPresenter) {
        this.owner = shareStoryPresenter;
    }
}
