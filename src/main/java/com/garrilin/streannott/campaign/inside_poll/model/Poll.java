/*
 * Read-only poll state: whether the poll is visible, allows only one vote, has already been voted
 * on by the user, and is dismissed after a vote.
 */
package com.garrilin.streannott.campaign.inside_poll.model;

public class Poll {
    private boolean visible;
    private boolean oneTimeVote;
    private boolean userVoted;
    private boolean dismissAfterVote;

    public boolean getVisible() {
        return visible;
    }

    public boolean isOneTimeVote() {
        return oneTimeVote;
    }

    public boolean hasUserVoted() {
        return userVoted;
    }

    public boolean isDismissAfterVote() {
        return dismissAfterVote;
    }
}
