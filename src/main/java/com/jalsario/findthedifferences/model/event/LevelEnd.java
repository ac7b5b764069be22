package com.jalsario.findthedifferences.model.event;

/**
 * Event posted when a level's game screen goes away, so pending bot moves are cancelled.
 */
public class LevelEnd {
}
