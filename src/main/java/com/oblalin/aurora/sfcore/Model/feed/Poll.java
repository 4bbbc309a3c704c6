/*
 * Holds a poll from a feed response: its title, answer list, vote total, whether a vote was cast
 * and the chosen answer id. Gson maps each field from the JSON key named in its @SerializedName.
 */
package com.oblalin.aurora.sfcore.Model.feed;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Poll {

    @SerializedName("hasVoted")
    @Expose
    private Boolean hasVoted;
    /**
     * Explicitly null, and Gson replaces it only when the response has listOfAnswers, so callers
     * should expect null.
     */
    @SerializedName("listOfAnswers")
    @Expose
    private List<ListOfAnswer> listOfAnswers = null;
    @SerializedName("myChoiceId")
    @Expose
    private String myChoiceId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("totalVotes")
    @Expose
    private Integer totalVotes;
    /**
     * Starts at -1, below every valid list index. Gson keeps that -1 when the JSON lacks the key,
     * because the class has an implicit no-arg constructor and so the initializer runs.
     */
    @SerializedName("selectedPollPosition")
    @Expose
    private int selectedPollPosition = -1;

    public Boolean getHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(Boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

    public List<ListOfAnswer> getListOfAnswers() {
        return listOfAnswers;
    }

    public void setListOfAnswers(List<ListOfAnswer> listOfAnswers) {
        this.listOfAnswers = listOfAnswers;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getTotalVotes() {
        return totalVotes;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }

    public int getSelectedPollPosition() {
        return selectedPollPosition;
    }

    public void setSelectedPollPosition(int selectedPollPosition) {
        this.selectedPollPosition = selectedPollPosition;
    }

}
