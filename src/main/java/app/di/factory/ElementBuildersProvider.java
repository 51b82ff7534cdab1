/*
 * Collects all of the story element builders into one Set<HtmlBuilder> through a static method
 * that callers invoke with builders already built, some of them tenant-dependent. The method
 * null-checks its inputs, packs them into an array in a fixed order, and hands the array to
 * Kotlin's setOf. The set it returns is the whole result; nothing is stored on the class, and the
 * instance get() is not a usable path.
 */
package app.di.factory;

import ch.valneza.unitystory.domain.elements.builders.AgencyBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorBuilder;
import ch.valneza.unitystory.domain.elements.builders.AuthorsBioBuilder;
import ch.valneza.unitystory.domain.elements.builders.ContainerBuilder;
import ch.valneza.unitystory.domain.elements.builders.FooterBuilder;
import ch.valneza.unitystory.domain.elements.builders.HtmlBuilder;
import ch.valneza.unitystory.domain.elements.builders.InternalLinkBuilder;
import ch.valneza.unitystory.domain.elements.builders.InterviewSegmentBuilder;
import ch.valneza.unitystory.domain.elements.builders.ListBuilder;
import ch.valneza.unitystory.domain.elements.builders.LiveStreamBuilder;
import ch.valneza.unitystory.domain.elements.builders.QuoteBuilder;
import ch.valneza.unitystory.domain.elements.builders.TextBlockArrayBuilder;
import ch.valneza.unitystory.domain.elements.builders.TitleHeaderBuilder;
import ch.valneza.unitystory.domain.elements.builders.VideoBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoBreakingNewsBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsButtonBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoCommentsIframeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoDynamicTeaserBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullDateTimeBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoFullscreenIFrameBuilder;
import ch.valneza.unitystory.domain.elements.builders.disco.DiscoTagsBuilder;

import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no fields, so repeated calls to the static method share nothing and each call builds a fresh
 * set.
 */
public final class ElementBuildersProvider implements javax.inject.Provider {

    /**
     * Gathers the 25 builders into one Set<HtmlBuilder>. Five parameters are typed only as
     * HtmlBuilder (header, imageBuilder, crossHeadBuilder, adBuilder, htmlBuilder), so any
     * concrete builder can fill them, such as the tenant-dependent ones chosen by the providers
     * above.
     */
    public static Set<HtmlBuilder> provideElementBuilders(
            BuilderModule module,
            HtmlBuilder header,
            InternalLinkBuilder internalLinkBuilder,
            AgencyBuilder agencyBuilder,
            QuoteBuilder quoteBuilder,
            HtmlBuilder imageBuilder,
            VideoBuilder videoBuilder,
            LiveStreamBuilder liveStreamBuilder,
            AuthorBuilder authorBuilder,
            HtmlBuilder crossHeadBuilder,
            TitleHeaderBuilder titleHeaderBuilder,
            HtmlBuilder adBuilder,
            TextBlockArrayBuilder textBlockArrayBuilder,
            ListBuilder listBuilder,
            HtmlBuilder htmlBuilder,
            DiscoBreakingNewsBuilder discoBreakingNewsBuilder,
            InterviewSegmentBuilder discoInterviewSegmentBuilder,
            DiscoCommentsIframeBuilder commentsIframeBuilder,
            DiscoCommentsButtonBuilder commentsButtonBuilder,
            DiscoFullscreenIFrameBuilder fullscreenIFrame,
            FooterBuilder footerBuilder,
            DiscoFullDateTimeBuilder fullDateTimeBuilder,
            DiscoDynamicTeaserBuilder dynamicTeaserBuilder,
            DiscoTagsBuilder discoTagsBuilder,
            AuthorsBioBuilder authorsBioBuilder,
            ContainerBuilder containerBuilder) {
        // The module is only null-checked; nothing else in the method reads it.
        Objects.requireNonNull(module);
        // Each check throws with the parameter's name as soon as a null arrives, before any
        // builder is placed into the set.
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(internalLinkBuilder, "internalLinkBuilder");
        Intrinsics.checkNotNullParameter(agencyBuilder, "agencyBuilder");
        Intrinsics.checkNotNullParameter(quoteBuilder, "quoteBuilder");
        Intrinsics.checkNotNullParameter(imageBuilder, "imageBuilder");
        Intrinsics.checkNotNullParameter(videoBuilder, "videoBuilder");
        Intrinsics.checkNotNullParameter(liveStreamBuilder, "liveStreamBuilder");
        Intrinsics.checkNotNullParameter(authorBuilder, "authorBuilder");
        Intrinsics.checkNotNullParameter(crossHeadBuilder, "crossHeadBuilder");
        Intrinsics.checkNotNullParameter(titleHeaderBuilder, "titleHeaderBuilder");
        Intrinsics.checkNotNullParameter(adBuilder, "adBuilder");
        Intrinsics.checkNotNullParameter(textBlockArrayBuilder, "textBlockArrayBuilder");
        Intrinsics.checkNotNullParameter(listBuilder, "listBuilder");
        Intrinsics.checkNotNullParameter(htmlBuilder, "htmlBuilder");
        Intrinsics.checkNotNullParameter(discoBreakingNewsBuilder, "discoBreakingNewsBuilder");
        Intrinsics.checkNotNullParameter(discoInterviewSegmentBuilder, "discoInterviewSegmentBuilder");
        Intrinsics.checkNotNullParameter(commentsIframeBuilder, "commentsIframeBuilder");
        Intrinsics.checkNotNullParameter(commentsButtonBuilder, "commentsButtonBuilder");
        Intrinsics.checkNotNullParameter(fullscreenIFrame, "fullscreenIFrame");
        Intrinsics.checkNotNullParameter(footerBuilder, "footerBuilder");
        Intrinsics.checkNotNullParameter(fullDateTimeBuilder, "fullDateTimeBuilder");
        Intrinsics.checkNotNullParameter(dynamicTeaserBuilder, "dynamicTeaserBuilder");
        Intrinsics.checkNotNullParameter(discoTagsBuilder, "discoTagsBuilder");
        // setOf copies the array into an insertion-ordered set, so iteration follows this array
        // order, where listBuilder comes before textBlockArrayBuilder, unlike the parameter list.
        // Builders that are equal collapse into one entry: if header and htmlBuilder were the same
        // instance, the set would hold 24 elements instead of 25.
        Set set = SetsKt.setOf(new HtmlBuilder[]{header, internalLinkBuilder, agencyBuilder, quoteBuilder, imageBuilder,
                videoBuilder, liveStreamBuilder, authorBuilder, crossHeadBuilder, titleHeaderBuilder, adBuilder,
                listBuilder, textBlockArrayBuilder, htmlBuilder, discoBreakingNewsBuilder, discoInterviewSegmentBuilder,
                commentsIframeBuilder, commentsButtonBuilder, fullscreenIFrame, footerBuilder, fullDateTimeBuilder,
                dynamicTeaserBuilder, discoTagsBuilder, authorsBioBuilder, containerBuilder});
        // setOf never returns null, so this check cannot fire; it keeps the non-null return rule
        // of a provides method.
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }

    // Always throws a NullPointerException.
    @Override
    public Object get() {
        throw null;
    }
}
