/*
 * Declares leaderboard entry fields only, with no constructor or accessors.
 */
package com.jalsario.findthedifferences.model;

public class LeaderboardItem {
    private String name;
    private String filename;
    private int score;
    private int avatar;
    private int reward;
}
