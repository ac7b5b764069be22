/*
 * Carries the outcome of a user's move, a success flag and a count of differences found, fixed at
 * construction.
 */
package com.jalsario.findthedifferences.model.event;

public class UserMoveEvent {

    private boolean isSuccess;
    private int diffFound;

    public UserMoveEvent(boolean isSuccess, int diffFound) {
        this.isSuccess = isSuccess;
        this.diffFound = diffFound;
    }

    public int getDiffFound() {
        return diffFound;
    }
}
