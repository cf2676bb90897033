/*
 * Shows a student-card screen made of three parts: a horizontal list of study programs with a dot
 * page indicator, a row of tabs that swap in a child fragment, and a dropdown dialog for picking a
 * program. onViewCreated creates the dialog first, then the tabs and the list, and only then
 * starts observing the view model, because the observers call into the dialog and the list. From
 * then on, view model LiveData drives the UI. Program list updates refill the dialog, a chosen
 * index moves the indicator and scrolls the list, and the tab index swaps the child fragment. The
 * static bind methods take a view plus data, so they work without a fragment instance.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_card.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velsazo.mijnstucommapp.databinding.StudentCardOverviewFragmentBinding;
import com.velsazo.mijnstucommapp.models.user.Barcode;
import com.velsazo.mijnstucommapp.models.user.StudentCardStudyProgram;
import com.velsazo.mijnstucommapp.bindingadapters.BaseFragment;
import com.velsazo.mijnstucommapp.ui.studentcard.StudentCardType;
import com.velsazo.mijnstucommapp.ui.studentcard.fragments.StudentCardFragment;
import com.velsazo.mijnstucommapp.ui.studentcard.fragments.StudentCardLibraryCardFragment;
import com.velsazo.mijnstucommapp.ui.studentcard.fragments.StudentCardListFragment;
import com.velsazo.mijnstucommapp.util.BarcodeUtils;
import com.velsazo.mijnstucommapp.util.UiUtils;
import com.velsazo.mijnstucommapp.views.DropdownDialog;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class StudentCardOverviewFragment extends BaseFragment<StudentCardOverviewFragmentBinding, StudentCardViewModel> {

  private DropdownDialog<StudentCardStudyProgram> studyProgramDialog;

  /**
   * Returns without touching the view when the barcode or its value is null or empty, so the view
   * keeps its earlier visibility. If the value is present but no bitmap is produced, the view is
   * hidden instead.
   */
  public static void bindBarcode(ImageView view, Barcode barcode) {
    if (barcode == null || barcode.getValue() == null || barcode.getValue().length() <= 0) {
      return;
    }
    Bitmap barcodeBitmap = BarcodeUtils.getBarcodeBitmap(barcode);
    if (view != null && barcodeBitmap != null) {
      view.setImageBitmap(barcodeBitmap);
      view.setVisibility(View.VISIBLE);
    } else if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  private void observeViewModel() {
    viewModel.getStudyPrograms().observe(getViewLifecycleOwner(), (studyPrograms) -> {
      studyProgramDialog.updateItems(studyPrograms);
    });

    // Besides moving the indicator and list for a non-null index, every emission dismisses the
    // dialog, even a null one.
    viewModel.studyProgramIndex.observe(getViewLifecycleOwner(), (indexInAperture) -> {
      if (indexInAperture != null) {
        binding.pageIndicator.setHighlightedIndicator(indexInAperture);
        binding.recyclerView.smoothScrollToPosition(indexInAperture);
      }
      studyProgramDialog.dismiss();
    });

    viewModel.tabIndex.observe(getViewLifecycleOwner(), (index) -> {
      if (index != null) {
        showFragmentForTab(index);
      }
    });

    // The position is set before show(), so the dialog opens with that row already marked.
    viewModel.selectedProgramIndex.observe(getViewLifecycleOwner(), (indexInArray) -> {
      if (indexInArray != null) {
        studyProgramDialog.setSelectedPosition(indexInArray);
        studyProgramDialog.show();
      }
    });
  }

  private void setupStudyProgramList() {
    // The adapter starts empty. bindStudyPrograms fills it later through updatePrograms once
    // programs arrive.
    StudentCardAdapter adapter = new StudentCardAdapter(new ArrayList<>(0), viewModel, getViewLifecycleOwner());
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setNestedScrollingEnabled(false);
  }

  private void setupTabs() {
    // Adds one tab per type in the order getTabTypes returns them, so tab position i maps to
    // getTabTypes().get(i), which showFragmentForTab relies on.
    for (StudentCardType tabType : viewModel.getTabTypes()) {
      TabLayout.Tab newTab = binding.tabLayout.newTab();
      newTab.setText(tabType.getTitleResId());
      binding.tabLayout.addTab(newTab);
    }

    // The tab selection listener is only added when the view model allows it.
    if (viewModel.isTabsEnabled()) {
      addTabSelectionListener();
    }
  }

  private void addTabSelectionListener() {
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewModel.setTabIndex(position);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * A null list leaves the indicator untouched. The dots are built only after layout, and that
   * build highlights index 0 again itself.
   */
  public static void bindPageIndicator(StudentCardPageIndicator indicator, List<StudentCardStudyProgram> studyPrograms) {
    if (studyPrograms != null) {
      indicator.setAmountOfPages(studyPrograms.size());
      indicator.setHighlightedIndicator(0);
    }
  }

  public static void bindStudyPrograms(RecyclerView view, List<StudentCardStudyProgram> studyPrograms) {
    // The cast relies on the adapter installed in setupStudyProgramList. A null list, or a view
    // with no adapter yet, is ignored.
    if (studyPrograms != null && view.getAdapter() != null) {
      ((StudentCardAdapter) view.getAdapter()).updatePrograms(studyPrograms);
    }
  }

  /**
   * STUDENT_INFO and STUDENT_INTERNSHIP both get a new StudentCardListFragment. Any other type is
   * logged as an error and yields null.
   */
  private Fragment getFragmentForPageType(StudentCardType pageType) {
    switch (pageType) {
      case STUDENT_CARD:
        return new StudentCardFragment();
      case STUDENT_LIBRARY_CARD:
        return new StudentCardLibraryCardFragment();
      case STUDENT_INFO:
      case STUDENT_INTERNSHIP:
        return new StudentCardListFragment();
      default: {
        String errorMessage = tag + "getFragmentFromPageType:Unable to determine which fragment to link to tab. Should never happen!";
        viewModel.config.logError(errorMessage, new IllegalStateException(errorMessage));
      }
    }

    return null;
  }

  private void showFragmentForTab(int tabIndex) {
    // Indexes at or past the number of tab types do nothing. For example, with 3 types, index 3 is
    // skipped.
    if (viewModel.getTabTypes() != null && viewModel.getTabTypes().size() > tabIndex) {
      Fragment fragment = getFragmentForPageType(viewModel.getTabTypes().get(tabIndex));
      Bundle args = new Bundle();
      // Passes the current isRefreshing value to the child under the "navigatedViaBottomBar" key.
      args.putSerializable("navigatedViaBottomBar", viewModel.isRefreshing.getValue());

      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      // With no fragment resolved, an empty transaction is committed and the current child stays
      // in place.
      if (fragment != null) {
        fragment.setArguments(args);
        transaction.replace(R.id.fl_student_card, fragment);
      }
      transaction.commit();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    UiUtils.applySwipeRefreshColors(binding.swipeRefresh);
    studyProgramDialog = new DropdownDialog<>(getContext());
    studyProgramDialog.setItems(new ArrayList<>(0), R.layout.student_card_dropdown_dialog_list_item, viewModel);
    setupTabs();
    setupStudyProgramList();
    observeViewModel();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.student_card_overview_fragment;
  }
}
