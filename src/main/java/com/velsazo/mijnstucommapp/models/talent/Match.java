/*
 * Serializable data record for one match result, with every field mutable through getters and
 * setters and no logic beyond toString. Dates stay as unparsed strings, and the company and
 * contact types are held as object references, so Java serialization of a Match succeeds only if
 * Company, IDName and the list implementation are serializable too.
 */
package com.velsazo.mijnstucommapp.models.talent;

import java.io.Serializable;
import java.util.List;

public class Match implements Serializable {
    /**
     * Int fields default to 0 when never set, so 0 cannot be told apart from a missing id, score
     * or count.
     */
    private int id;
    private int score;
    private String provider;
    private String providerId;
    private int matchedCount;
    /**
     * Stored by reference and returned as the same list, so edits a caller makes to it change this
     * Match.
     */
    private List<IDName> contactTypes;
    /**
     * Date-like fields are plain strings with no parsing or format check; ordering them as strings
     * matches time order only if the format puts the year first, such as 2020-01-31.
     */
    private String validUntil;
    private String jobOfferType;
    private String datePublished;
    private String dateStart;
    private String title;
    private String description;
    /**
     * Not transient, so writing a Match with Java serialization fails if the Company instance is
     * not serializable.
     */
    private Company company;
    /**
     * Stored as a plain string; nothing here checks that it is a well-formed link.
     */
    private String applyUrl;

    public String getApplyUrl() {
        return applyUrl;
    }

    public Company getCompany() {
        return company;
    }

    public List<IDName> getContactTypes() {
        return contactTypes;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getJobOfferType() {
        return jobOfferType;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderId() {
        return providerId;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setContactTypes(List<IDName> contactTypes) {
        this.contactTypes = contactTypes;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJobOfferType(String jobOfferType) {
        this.jobOfferType = jobOfferType;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    @Override
    public String toString() {
        // Builds one long string that includes the full description, so log output can be large;
        // null fields print as null.
        return "Match(id=" + this.getId() + ", score=" + this.getScore() + ", provider=" + this.getProvider() + ", providerId=" + this.getProviderId() + ", matchedCount=" + this.getMatchedCount() + ", contactTypes=" + this.getContactTypes() + ", validUntil=" + this.getValidUntil() + ", jobOfferType=" + this.getJobOfferType() + ", datePublished=" + this.getDatePublished() + ", dateStart=" + this.getDateStart() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", company=" + this.getCompany() + ", applyUrl=" + this.getApplyUrl() + ")";
    }
}
