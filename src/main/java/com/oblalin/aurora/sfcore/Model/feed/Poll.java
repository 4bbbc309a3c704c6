package com.oblalin.aurora.sfcore.Model.feed;

import java.util.List;

import k7.a_2;
import k7.c_2;

public class Poll {

    @c_2("hasVoted")
    @a_2
    private Boolean hasVoted;
    @c_2("listOfAnswers")
    @a_2
    private List<ListOfAnswer> listOfAnswers = null;
    @c_2("myChoiceId")
    @a_2
    private String myChoiceId;
    @c_2("title")
    @a_2
    private String title;
    @c_2("totalVotes")
    @a_2
    private Integer totalVotes;
    /**
     * A primitive starting at -1 rather than null, so it can always be read without a null check;
     * the setter accepts any int, including other negatives.
     */
    @c_2("selectedPollPosition")
    @a_2
    private int selectedPollPosition = -1;

    /**
     * Null when not set; unboxing it into a boolean then throws NullPointerException. The same
     * holds for getTotalVotes.
     */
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
