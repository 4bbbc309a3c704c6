/*
 * Holds the two messages shown when no suggestion matches, one for people or sites and one for
 * topics. It also decides whether suggestions should be loaded for the text typed so far.
 */
package com.oblalin.aurora.zeus.model;

import com.oblalin.aurora.sfcore.utils.MyUtility;

@SuppressWarnings("javadoc")
public class NoMatchingSuggestionHolder {

    String peopleOrSiteNoSuggestionsString;
    String topicNoSuggestionString;

    /**
     * @return
     *        The peopleOrSiteNoSuggestionsString
     */
    public String getPeopleOrSiteNoSuggestionsString() {
        return peopleOrSiteNoSuggestionsString;
    }


    /**
     * @return
     *        The topicNoSuggestionString
     */
    public String getTopicNoSuggestionString() {
        return topicNoSuggestionString;
    }


    /**
     * Returns false when the suggestion starts with the entered text.
     *
     * @param entered String
     */
    public boolean isToLoadSuggestion(String suggestion, String entered) {
        if (MyUtility.isValidString(entered)) {
            // This guards against a null or shorter suggestion before substring, which would throw
            // if entered were longer than suggestion.
            if (suggestion != null && suggestion.length() >= entered.length()) {
                String suggestionLeading = suggestion.substring(0, entered.length());
                // The match is case-sensitive: suggestion Anna with entered An gives false, but
                // entered an gives true. Suggestion A with entered An never reaches this check and
                // gives true.
                if (entered.equals(suggestionLeading)) {
                    return false;
                }
            }
        }
        // Reached when MyUtility.isValidString rejects entered, when suggestion is null or shorter
        // than entered, or when the leading text differs.
        return true;
    }


    /**
     * @param peopleOrSiteNoSuggestionsString
     *        The peopleOrSiteNoSuggestionsString
     */
    public void setPeopleOrSiteNoSuggestionsString(String peopleOrSiteNoSuggestionsString) {
        this.peopleOrSiteNoSuggestionsString = peopleOrSiteNoSuggestionsString;
    }


    /**
     * @param topicNoSuggestionString
     *        The topicNoSuggestionString
     */
    public void setTopicNoSuggestionString(String topicNoSuggestionString) {
        this.topicNoSuggestionString = topicNoSuggestionString;
    }

}
