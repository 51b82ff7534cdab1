package ch.valneza.unitystory;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import ch.valneza.unitystory.domain.model.DomainArticleElement;
import ch.valneza.unitystory.domain.targetcomponents.StoryLoginStatusListener;
import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI;

/** The app's side of the story screens in the tests: a reader who is logged in or not. */
final class TestStoryTargetApi implements StoryTargetSpecificAPI {
    boolean loggedIn;
    int loginScreens;
    final Set<StoryLoginStatusListener> listeners = new LinkedHashSet<>();

    @Override public View getNewsletterView(DomainArticleElement element) { return null; }
    @Override public boolean isUserLoggedIn() { return loggedIn; }
    @Override public void openLoginScreen() { loginScreens++; }
    @Override public void setLoginStatusListener(StoryLoginStatusListener listener) { listeners.add(listener); }
    @Override public void removeLoginStatusListener(StoryLoginStatusListener listener) { listeners.remove(listener); }
}
