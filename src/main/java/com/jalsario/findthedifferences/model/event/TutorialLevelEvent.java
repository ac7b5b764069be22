package com.jalsario.findthedifferences.model.event;

/**
 * Event posted when the tutorial level starts, so the comparison view begins showing hints.
 */
public class TutorialLevelEvent {
}
