package com.velsazo.mijnstucommapp.models.active_campaign_account;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The demo lead form, sent to contact_sync by ActiveCampaignRepository.
 */
@Getter
@Setter
@ToString
public class ActiveCampaignAccount {
    private String firstName;
    private String lastName;
    private String emailAddress;
    private String phone;
    private String jobTitle;
    private String educationalInstitution;
    private boolean optIn;
}
