package com.velsazo.mijnstucommapp.network.api;

import d.g.a.f.a;

import n.y.c_2;
import n.y.e_2;
import n.y.n_2;

public interface ContactSyncService {

    /**
     * Action and output format are fixed in the path; fullname goes under first_name, apart from
     * lastName.
     */
    @n_2("/admin/api.php?api_key=YOUR_API_KEY&api_action=contact_sync&api_output=json")
    @e_2
    a<Void> contactSync(@c_2("first_name") String fullname,
                        @c_2("customer_acct_name") String company,
                        @c_2("phone") String phone,
                        @c_2("tags") String tags,
                        @c_2("email") String email,
                        @c_2("last_name") String lastName,
                        @c_2("field[%JOB_TITLE%,0]") String function,
                        @c_2("field[%OPTIN%,0]") boolean appUser);

}
