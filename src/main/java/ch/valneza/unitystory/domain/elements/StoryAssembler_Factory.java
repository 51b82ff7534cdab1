/*
 * Builds StoryAssembler objects for Dagger from eight dependency providers. One of them, the
 * DiscoTimeUtils provider, is wrapped in a Lazy rather than resolved immediately. The constructor
 * and create only store providers. get() resolves seven of them at call time and passes the Lazy
 * wrapper plus those values to newInstance, which invokes the StoryAssembler constructor.
 * newInstance can also be called directly by code that already has the concrete values and its own
 * Lazy.
 */
package ch.valneza.unitystory.domain.elements;

import android.content.Context;

import ch.valneza.unity.domain.misc.utils.DiscoTimeUtils;
import ch.valneza.unity.domain.usecases.app.UnityUserSessionInfo;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unitysdk.data.local.db.converter.ObjectToStringConverter;
import ch.valneza.unitysdk.data.remote.firebase.UnityFBConfigValuesProvider;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

import dagger.internal.DoubleCheck;

import dagger.Lazy;

import javax.inject.Provider;

import java.util.Set;

/**
 * No instance is cached here, so each get() call produces a separate StoryAssembler with its own
 * Lazy wrapper.
 */
public final class StoryAssembler_Factory implements Provider<StoryAssembler> {
  private final Provider<Context> ctxProvider;

  private final Provider<UnityTargetConfig> unityTargetConfigProvider;

  private final Provider<DiscoTimeUtils> discoTimeUtilsProvider;

  private final Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider;

  /**
   * Supplies the whole collection of HtmlBuilder instances in one get() call. This factory passes
   * the resulting set along unchanged and relies on no particular iteration order.
   */
  private final Provider<Set<HtmlBuilder>> elementHandlersProvider;

  private final Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider;

  private final Provider<UnityUserSessionInfo> userSessionInfoProvider;

  private final Provider<ObjectToStringConverter> objectToStringConverterProvider;

  public StoryAssembler_Factory(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<DiscoTimeUtils> discoTimeUtilsProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      Provider<Set<HtmlBuilder>> elementHandlersProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    this.ctxProvider = ctxProvider;
    this.unityTargetConfigProvider = unityTargetConfigProvider;
    this.discoTimeUtilsProvider = discoTimeUtilsProvider;
    this.storyTargetSpecificActionsProvider = storyTargetSpecificActionsProvider;
    this.elementHandlersProvider = elementHandlersProvider;
    this.firebaseConfigValuesProvider = firebaseConfigValuesProvider;
    this.userSessionInfoProvider = userSessionInfoProvider;
    this.objectToStringConverterProvider = objectToStringConverterProvider;
  }

  @Override
  public StoryAssembler get() {
    // DoubleCheck.lazy defers discoTimeUtilsProvider.get() until the assembler first calls get()
    // on the Lazy, then memoizes that value under double-checked locking. Later calls on the same
    // Lazy therefore return the same DiscoTimeUtils even if the underlying provider would return a
    // new one. The other seven providers are resolved eagerly, left to right, during this call.
    return newInstance(ctxProvider.get(), unityTargetConfigProvider.get(), DoubleCheck.lazy(discoTimeUtilsProvider), storyTargetSpecificActionsProvider.get(), elementHandlersProvider.get(), firebaseConfigValuesProvider.get(), userSessionInfoProvider.get(), objectToStringConverterProvider.get());
  }

  /**
   * Returns a new factory on every call and resolves nothing; parameter order matches the
   * constructor.
   */
  public static StoryAssembler_Factory create(Provider<Context> ctxProvider,
      Provider<UnityTargetConfig> unityTargetConfigProvider,
      Provider<DiscoTimeUtils> discoTimeUtilsProvider,
      Provider<StoryTargetSpecificAPI> storyTargetSpecificActionsProvider,
      Provider<Set<HtmlBuilder>> elementHandlersProvider,
      Provider<UnityFBConfigValuesProvider> firebaseConfigValuesProvider,
      Provider<UnityUserSessionInfo> userSessionInfoProvider,
      Provider<ObjectToStringConverter> objectToStringConverterProvider) {
    return new StoryAssembler_Factory(ctxProvider, unityTargetConfigProvider, discoTimeUtilsProvider, storyTargetSpecificActionsProvider, elementHandlersProvider, firebaseConfigValuesProvider, userSessionInfoProvider, objectToStringConverterProvider);
  }

  /**
   * Takes the DiscoTimeUtils dependency as a Lazy, so the caller controls when, and whether, it is
   * resolved.
   */
  public static StoryAssembler newInstance(Context ctx, UnityTargetConfig unityTargetConfig,
      Lazy<DiscoTimeUtils> discoTimeUtils, StoryTargetSpecificAPI storyTargetSpecificActions,
      Set<HtmlBuilder> elementHandlers, UnityFBConfigValuesProvider firebaseConfigValuesProvider,
      UnityUserSessionInfo userSessionInfo, ObjectToStringConverter objectToStringConverter) {
    return new StoryAssembler(ctx, unityTargetConfig, discoTimeUtils, storyTargetSpecificActions, elementHandlers, firebaseConfigValuesProvider, userSessionInfo, objectToStringConverter);
  }
}
