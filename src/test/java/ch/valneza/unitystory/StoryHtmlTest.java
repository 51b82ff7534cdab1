package ch.valneza.unitystory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitysdk.data.repository.util.Resource;
import ch.valneza.unitystory.domain.StoryHtmlUseCase;
import ch.valneza.unitystory.domain.UnityStoryParameters;
import ch.valneza.unitystory.domain.UnityStoryResult;
import ch.valneza.unitystory.domain.elements.StoryAssembler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A story from the backend stand-in becomes the page the story screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StoryHtmlTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StoryTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StoryTestSupport.stopBackend();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Resource<UnityStoryResult> last(StoryHtmlUseCase useCase, UnityStoryParameters parameters) throws Exception {
        List<Resource<UnityStoryResult>> all = (List<Resource<UnityStoryResult>>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                    Flow<Resource<UnityStoryResult>> flow =
                            (Flow<Resource<UnityStoryResult>>) useCase.loadStory(parameters, (Continuation) continuation);
                    return FlowKt.toList(flow, new ArrayList<>(), (Continuation) continuation);
                });
        return all.get(all.size() - 1);
    }

    @Test
    public void aStoryBecomesHtmlWithEachElementInOrderForTheTenantGroup() throws Exception {
        StoryTestSupport s = new StoryTestSupport(RuntimeEnvironment.getApplication(),
                new UnityTargetConfig(UnityTenantsGroup.DISCO));
        StoryHtmlUseCase useCase = new StoryHtmlUseCase(s.component.provideDeviceConfiguration(),
                new StoryAssembler(s.application, s.targetConfig, s.component::provideDiscoTimeUtils, new TestStoryTargetApi(),
                        s.component.provideElementBuilders(), s.config, s.session, s.component.provideObjectToStringConverter()),
                s.preferences, s.component.provideUnityRepository(), s.component.provideNetworkUtils(),
                s.component.provideAppDispatchers(), s.config, s.targetConfig, s.session);

        Resource<UnityStoryResult> result =
                last(useCase, new UnityStoryParameters("1001", null, null, null, true, false));

        assertEquals(Resource.Status.SUCCESS, result.getStatus());
        UnityStoryResult story = result.getData();
        assertEquals(7, story.getElements().size());
        assertEquals("https://www.disco.example/home/neuer-bahnhof-1001", story.getShareUrl());
        String html = story.getUnityHtml();
        assertTrue(html, html.contains("<body class=\"disco font-size-3 "));
        assertTrue(html, html.contains("data-story-id=\"1001\""));
        String[] inOrder = {
                "<h1 id=\"storyTitle\" class=\"title disco-title\">Neuer Bahnhof eröffnet</h1>",
                "<div class=\"element-lead\">Nach vier Jahren Bauzeit fahren die ersten Züge.</div>",
                "<p class=\"article-paragraph\"><p>Am Sonntag hielt der erste Zug am neuen Bahnhof.</p></p>",
                "<figure id=\"storyImage-img-1001\" class=\"story-image disco-image\"",
                "<img src=\"http://127.0.0.1:" + StoryTestSupport.backend.port() + "/img/1001.jpg\"",
                "<figcaption>Der neue Bahnhof am Morgen.</figcaption>",
                "<blockquote class=\"quote\">Wir sind stolz auf dieses Werk.</blockquote>",
                "<p class=\"author\">Anna Muster</p>",
                "<div id=\"storyFooter\" class=\"overlay-slot\">",
                "callToAnAndroidFunction"};
        int at = -1;
        for (String part : inOrder) {
            int next = html.indexOf(part, at + 1);
            assertTrue("missing or out of order: " + part + "\n" + html, next > at);
            at = next;
        }
    }
}
