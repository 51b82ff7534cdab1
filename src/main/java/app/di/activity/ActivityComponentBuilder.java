package app.di.activity;

/** What builds an activity's component: the activity itself. The component keeps no reference to it. */
public interface ActivityComponentBuilder {
}
