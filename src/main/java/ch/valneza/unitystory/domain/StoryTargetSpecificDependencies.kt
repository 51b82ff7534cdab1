package ch.valneza.unitystory.domain

import ch.valneza.unitystory.domain.targetcomponents.StoryTargetSpecificAPI

/** The app's side of the story module, handed to the story screens. */
class StoryTargetSpecificDependencies(val storyTargetSpecificAPI: StoryTargetSpecificAPI)
