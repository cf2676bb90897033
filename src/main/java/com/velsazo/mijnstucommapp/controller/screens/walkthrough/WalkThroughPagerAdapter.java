/*
 * Turns the view model's slide list into ViewPager pages and reports page changes back to it. Each
 * page is a data-bound slide layout whose root view also serves as the page key, so
 * instantiateItem, isViewFromObject and destroyItem all work on that same view. onPageSelected is
 * the only page-change callback with a body; it pushes the new position into the view model,
 * keeping it in step with both swipes and programmatic page changes.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velsazo.mijnstucommapp.databinding.FragmentWalkthroughSlideBinding;

import java.util.ArrayList;
import java.util.List;

public class WalkThroughPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final WalkThroughViewModel viewModel;
    private List<WalkThroughSlide> slides = new ArrayList<>();

    public WalkThroughPagerAdapter(WalkThroughViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        FragmentWalkthroughSlideBinding binding = FragmentWalkthroughSlideBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // The slide object is bound as the layout's listener variable, next to the shared view
        // model.
        binding.setListener(this.slides.get(position));
        binding.setViewModel(this.viewModel);
        // The view must be added to the container here; destroyItem removes it again.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public void setSlides(List<WalkThroughSlide> slides) {
        this.slides = slides;
        notifyDataSetChanged();
    }

    @Override
    public void onPageSelected(int position) {
        viewModel.setCurrentPosition(position);
    }
}
