/*
 * Loads gallery story 1003 through the slideshow repository that StoryTestSupport's component
 * provides, turns its slides into images and drives SlideshowViewPagerViewModel through opening
 * full screen, two steps forward and one back. The backend is started and stopped once per class
 * through StoryTestSupport. The test checks that the open listener fired once, the sequence of
 * images the state LiveData reported, and the caption of the image it ends on.
 */
package ch.valneza.unitystory;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import ch.valneza.unity.sdk.model.data.Image;
import ch.valneza.unity.sdk.model.data.UnityArticle;
import ch.valneza.unity.ui.base.config.UnityTargetConfig;
import ch.valneza.unity.ui.base.config.UnityTenantsGroup;
import ch.valneza.unitysdk.data.repository.util.Resource;
import ch.valneza.unitystory.domain.SlideshowStateModel;
import ch.valneza.unitystory.misc.util.StorySlideshowUtils;
import ch.valneza.unitystory.ui.viewmodel.SlideshowViewPagerViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A gallery from the backend stand-in opens in the fullscreen slideshow and pages through. */
@RunWith(RobolectricTestRunner.class)
public class SlideshowTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StoryTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StoryTestSupport.stopBackend();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void theSlideshowViewModelPagesThroughAGallery() throws Exception {
        StoryTestSupport s = new StoryTestSupport(RuntimeEnvironment.getApplication(),
                new UnityTargetConfig(UnityTenantsGroup.DISCO));
        // getStandaloneSlideshow is a suspend function, so it is called inside runBlocking, with
        // the coroutine continuation passed through a raw cast.
        Resource<UnityArticle> gallery = (Resource<UnityArticle>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> s.component.provideArticleSlideshowRepository()
                        .getStandaloneSlideshow(s.config.getStoryUrl("1003"), (Continuation) continuation));
        // The slides are flattened into the image list that the view model pages through.
        List<Image> images = new StorySlideshowUtils().getSlideshowImages(gallery.getData().getContent().getSlides());
        List<String> opened = new ArrayList<>();
        s.component.provideSlideshowManager().setOpenSlideShowListener(() -> opened.add("slideshow"));
        SlideshowViewPagerViewModel viewModel = new SlideshowViewPagerViewModel(s.component.provideSlideshowManager());
        List<String> shown = new ArrayList<>();
        // Each state emission records its current image id, so the list shows every page change in
        // order.
        viewModel.getState().observeForever((SlideshowStateModel state) -> shown.add(state.getCurrentImage().getId()));

        viewModel.openFullScreen("1003", images, gallery.getData(), 0, true);
        viewModel.nextPage();
        viewModel.nextPage();
        viewModel.previousPage();

        assertEquals(List.of("slideshow"), opened);
        // Trace: the opening adds no entry, the first nextPage shows slide-2, the second nextPage
        // still reports slide-2, and previousPage returns to slide-1.
        assertEquals(List.of("slide-2", "slide-2", "slide-1"), shown);
        assertEquals("Die ersten Fahrer am Hang.", viewModel.getCurrentState().getCurrentImage().getCaption().getText());
    }
}
