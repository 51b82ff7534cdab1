/*
 * Builds the web URL of an article's comments. The converter parses the provider's comments-URL
 * value into a UnityCommentConfig. The preferences' staging flag chooses the staging or the prod
 * template, and "<id>" in that template is replaced with the article id. If no template results,
 * the URL is built as a path under the endpoint config's full website URL.
 */
package app.disco.factory;

import android.content.Context;

import ch.valneza.unity.disco.base.data.FirebaseConfigValuesProvider;
import ch.valneza.unity.disco.base.model.UnityCommentConfig;
import ch.valneza.unitysdk.config.EndpointConfigUtils;
import ch.valneza.unitysdk.data.local.UnityPreferenceUtils;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class CommentUrlBuilder {

    public final Context context;

    public final EndpointConfigUtils endpointConfig;

    public final FirebaseConfigValuesProvider firebaseConfigValues;

    public final ObjectToStringConverter objectConverter;

    public final UnityPreferenceUtils preferences;

    public CommentUrlBuilder(Context context, EndpointConfigUtils endpointConfigUtils, FirebaseConfigValuesProvider firebaseConfigValuesProvider, ObjectToStringConverter objectToStringConverter, UnityPreferenceUtils unityPreferenceUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(endpointConfigUtils, "endpointConfigUtils");
        Intrinsics.checkNotNullParameter(firebaseConfigValuesProvider, "firebaseConfigValuesProvider");
        Intrinsics.checkNotNullParameter(objectToStringConverter, "objectToStringConverter");
        Intrinsics.checkNotNullParameter(unityPreferenceUtils, "unityPreferenceUtils");
        this.context = context;
        this.endpointConfig = endpointConfigUtils;
        this.firebaseConfigValues = firebaseConfigValuesProvider;
        this.objectConverter = objectToStringConverter;
        this.preferences = unityPreferenceUtils;
    }

    // Uses the configured comments URL template if present, else falls back to the website's comments page
    public final String buildCommentsUrl(String articleId) {
        String prod;
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        // If the converter returns null, neither template branch runs and the fallback below is
        // used.
        UnityCommentConfig unityCommentConfig = this.objectConverter.fromString(this.firebaseConfigValues.getUnityCommentsUrl(), UnityCommentConfig.class);
        String commentsUrl = null;
        if (unityCommentConfig == null) {
            prod = null;
        } else if (this.preferences.isUseStagingApi()) {
            prod = unityCommentConfig.getStaging();
        } else {
            prod = unityCommentConfig.getProd();
        }
        if (prod != null) {
            commentsUrl = StringsKt.replace(prod, "<id>", articleId, false);
        }
        if (commentsUrl == null) {
            return this.endpointConfig.getFullWebSiteUrl() + "/" + articleId + "/comments";
        }
        return commentsUrl;
    }
}
