/*
 * Request body holding a single finalScore flag, with no accessors.
 */
package com.jalsario.findthedifferences.api;

public class DtoLeaderBoard {
    private boolean finalScore;
}
