/*
 * Shows the disclaimer screen through BaseFragment, which gets its layout id from getLayoutId and
 * the binding and view-model types from its type arguments.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import android.os.Bundle
import android.view.View
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment
import com.velsazo.mijnstucommapp.databinding.DisclaimerBinding
import com.velsazo.mijnstucommapp.util.UiUtils
import com.velsazo.studentapp.R

class DisclaimerFragment : BaseFragment<DisclaimerBinding, DisclaimerViewModel>() {

    override fun getLayoutId(): Int = R.layout.disclaimer_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after super.onViewCreated; binding!! throws if the binding is null.
        UiUtils.applySwipeRefreshColors(binding!!.refreshLayout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
