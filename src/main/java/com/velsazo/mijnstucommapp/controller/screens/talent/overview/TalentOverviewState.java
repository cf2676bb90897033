/*
 * Screen states that TalentOverviewViewModel writes to its state LiveData.
 */
package com.velsazo.mijnstucommapp.controller.screens.talent.overview;

public enum TalentOverviewState {
    SEARCHING,
    NOT_FOUND,
    VACANCIES,
    NO_INTERNET
}
