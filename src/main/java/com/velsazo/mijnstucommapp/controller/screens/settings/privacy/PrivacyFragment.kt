package com.velsazo.mijnstucommapp.controller.screens.settings.privacy

import android.os.Bundle
import android.view.View
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment
import com.velsazo.mijnstucommapp.databinding.FragmentPrivacyBinding
import com.velsazo.mijnstucommapp.util.UiUtils
import com.velsazo.studentapp.R

class PrivacyFragment : BaseFragment<FragmentPrivacyBinding, PrivacyViewModel>() {

    override fun getLayoutId(): Int = R.layout.privacy_fragment

    /**
     * The binding must be set before onViewCreated runs; if it is null, the !! throws here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiUtils.applySwipeRefreshColors(binding!!.refreshLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
