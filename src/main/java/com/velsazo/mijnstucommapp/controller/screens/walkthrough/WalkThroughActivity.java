/*
 * Hosts the walkthrough screen: a ViewPager fed by WalkThroughPagerAdapter shows the slides from
 * WalkThroughViewModel, and a page indicator mirrors the selected page. Data flows from the view
 * model's LiveData into the pager and indicator, while swipes flow back through the adapter's
 * page-change callback into the view model. The adapter must exist before the observers are
 * registered, because the slides observer hands its list straight to it.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.databinding.WalkThroughActivityBinding;
import com.velsazo.mijnstucommapp.views.FixedDurationScroller;
import com.velsazo.studentapp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class WalkThroughActivity extends BaseActivity<WalkThroughActivityBinding, WalkThroughViewModel> {
    private WalkThroughPagerAdapter slidesAdapter;


    private void observeViewModel() {
        //Observe data I need to show on screen
        viewModel.currentPage.observe(this, this::onCurrentPageChanged);
        viewModel.slides.observe(this, this::onSlidesChanged);
    }

    private void setupViewPagerScroller() {
        //Replace the ViewPager's internal scroller through reflection
        try {
            Field mScroller;
            Class<?> viewpager = ViewPager.class;
            // Swaps ViewPager's private scroller for a FixedDurationScroller; if the field is
            // missing or cannot be set, the exception is logged and the default scroller stays in
            // place.
            mScroller = viewpager.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(binding.viewPager.getContext());
            mScroller.set(binding.viewPager, scroller);
        } catch (Exception e) {
            final String tag = this.tag + "_setupViewPagerScroller() - something went wrong";
            viewModel.config.logError(tag, new Throwable(e));
        }
    }

    private void onSlidesChanged(ArrayList<WalkThroughSlide> slides) {
        slidesAdapter.setSlides(slides);
        // A null list counts as zero pages, which setAmountOfPages ignores.
        binding.pageIndicator.setAmountOfPages(slides != null ? slides.size() : 0);
    }


    private void onCurrentPageChanged(Integer currentPosition) {
        if (currentPosition != null) {
            // Changing the item fires the adapter's onPageSelected, which writes the same position
            // back into the view model.
            binding.viewPager.setCurrentItem(currentPosition);
            binding.pageIndicator.setIndicatorColors(currentPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        slidesAdapter = new WalkThroughPagerAdapter(viewModel);
        binding.viewPager.addOnPageChangeListener(slidesAdapter);
        binding.viewPager.setAdapter(slidesAdapter);

        setupViewPagerScroller();

        observeViewModel();
    }

    @Override
    protected void setupNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && viewModel.isDarkMode()) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.walk_through_activity;
    }

}
