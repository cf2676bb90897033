package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.q;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.active_campaign_account.ActiveCampaignAccount;

public class ActiveCampaignRepository extends BaseRepository {
    /**
     * Arguments are passed by position, so their order must match subscribeActiveCampaign(). The
     * fourth argument is always the fixed literal "Demo-app".
     */
    public q<Resource<Void>> subscribe(ActiveCampaignAccount activeCampaignAccount) {
        q<Resource<Void>> result = new q<>();
        postResult(getAuthService().subscribeActiveCampaign(
                activeCampaignAccount.getFirstName(),
                activeCampaignAccount.getEducationalInstitution(),
                activeCampaignAccount.getPhone(),
              "Demo-app",
                activeCampaignAccount.getEmailAddress(),
                activeCampaignAccount.getLastName(),
                activeCampaignAccount.getJobTitle(),
                activeCampaignAccount.isOptIn()
        ), result);
        return result;
    }
}
