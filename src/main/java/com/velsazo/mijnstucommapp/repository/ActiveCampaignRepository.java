/*
 * Sends an account's contact details to the auth service's contact sync call and exposes the
 * outcome as LiveData.
 */
package com.velsazo.mijnstucommapp.repository;

import androidx.lifecycle.MutableLiveData;

import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.models.active_campaign_account.ActiveCampaignAccount;

public class ActiveCampaignRepository extends BaseRepository {
    public MutableLiveData<Resource<Void>> subscribe(ActiveCampaignAccount activeCampaignAccount) {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();
        // The arguments are positional, so their order must match contactSync's parameters; the
        // fifth is the fixed string Demo-app for every account, not a field of the account.
        postResult(getAuthService().contactSync(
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
