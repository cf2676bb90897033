/*
 * Hosts the bottom navigation bar and the navigation controller. On create it builds the bar from
 * the view model's configured items, tints it, and selects the configured start item on a fresh
 * start. It then follows any deep link carried by the launch intent, and only after that registers
 * itself as the selection and reselection listener. Selections are passed to the view model, which
 * navigates or opens a website, while reselecting a tab also notifies each registered
 * ReselectListener. The activity observes the view model to finish on an exit request and to set a
 * one-shot alarm reminding about a skipped survey. It refreshes user info on every resume.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin;
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType;
import com.velsazo.mijnstucommapp.databinding.MainActivityBinding;
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem;
import com.velsazo.mijnstucommapp.models.survey.Survey;
import com.velsazo.mijnstucommapp.services.SurveyRemindNotificationService;
import com.velsazo.mijnstucommapp.bindingadapters.BaseActivity;
import com.velsazo.mijnstucommapp.util.ErrorReporter;
import com.velsazo.mijnstucommapp.util.FrameworkDateTimeUtil;
import com.velsazo.mijnstucommapp.util.ResourcesUtils;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainActivityBinding, MainViewModel> implements BottomNavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Callback for screens that react when the user taps the tab already shown. A listener added
     * with addReselectListener stays in the list until removeReselectListener is called.
     */
    public interface ReselectListener {
        void onReselected();
    }

    private List<ReselectListener> reselectListeners = new ArrayList<>();
    private List<NavigationItem> navigationItems;

    /**
     * Ordered to match getNavStateSets: the checked color first, then the unchecked one.
     */
    private int[] getNavTextColors() {
        return new int[]{
                getResources().getColor(R.color.bottom_nav_active_text_color),
                getResources().getColor(R.color.bottom_nav_in_active_text_color)
        };
    }

    private void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // Extras are taken as the sign of a deep link from a notification. With CLEAR_TASK
            // set, handleDeepLink navigates inside this activity instead of restarting the task
            // when the intent also carries NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            navController.handleDeepLink(intent);
        } else {
            // Any launch intent without extras ends up here. It is logged as an error and no
            // navigation happens.
            String errorMessage = tag + "_handleIntent() intent or intent.getExtras is null, intent: " + intent;
            viewModel.config.logError(errorMessage, new NullPointerException());
        }
    }

    private void notifyReselectListeners() {
        for (ReselectListener reselectListener : reselectListeners) {
            reselectListener.onReselected();
        }
    }

    private void setupBottomNavigation(Bundle savedInstanceState) {
        // Each state set is paired by index with the color at the same position in the icon and
        // text arrays.
        int[][] stateSets = getNavStateSets();
        int[] iconColors = getNavIconColors();
        int[] textColors = getNavTextColors();

        ColorStateList navIconsColorStateList = new ColorStateList(stateSets, iconColors);
        ColorStateList textColorStateList = new ColorStateList(stateSets, textColors);

        binding.bottomNavigation.setItemIconTintList(navIconsColorStateList);
        binding.bottomNavigation.setItemTextColor(textColorStateList);

        Menu menu = binding.bottomNavigation.getMenu();

        // When the view model returns no items, the bar stays empty and no item is selected.
        if (navigationItems != null) {
            populateMenu(menu, navigationItems);

            // After recreation the menu is rebuilt, but no item is selected here.
            if (savedInstanceState == null) {
                final int defaultStartUpPosition = getResources().getInteger(R.integer.default_start_up_screen_position);
                // The start position indexes menu items in the order populateMenu added them; for
                // example, a configured 2 picks the third item. This selection goes through
                // NavigationUI's listener, because this activity's own listeners are attached only
                // at the end of onCreate.
                binding.bottomNavigation.setSelectedItemId(binding.bottomNavigation.getMenu().getItem(defaultStartUpPosition).getItemId());
            }
        }
    }

    private void observeViewModel() {
        viewModel.getExitRequested().observe(this, exitRequested -> this.finish());
        viewModel.pendingSurvey.observe(this, this::scheduleSurveyReminder);
    }

    private void populateMenu(Menu menu, List<NavigationItem> itemList) {
        NavGraph controller = navController.getGraph();
        for (NavigationItem navigationItem : itemList) {
            String title = navigationItem.getTitle() != null ? navigationItem.getTitle() : navigationItem.getClassName();
            // Each item's class name is looked up as an id resource in the app's package. A name
            // with no such id gives 0, which handleNavigationItem treats as the web mail entry
            // when the title matches.
            int id = getResources().getIdentifier(navigationItem.getClassName(), "id", getPackageName());

            // A new provider is created and asked for the login type on every pass of the loop. In
            // demo mode the Talent item leads to TalentStart instead.
            ConfigProviderLogin configProvider = new ConfigProviderLogin(ErrorReporter.instance);
            LoginType loginType = configProvider.getLoginType();
            if (loginType == LoginType.DEMO) {
                if (id == R.id.Talent) {
                    id = R.id.TalentStart;
                }
            }
            menu.add(Menu.NONE, id, Menu.NONE, title).setIcon(ResourcesUtils.getDrawableByName(navigationItem.getIcon()));

            // Destinations opened from the bar get a non-null navigatedViaBottomBar argument that
            // defaults to true. Item ids not found in the graph get no argument.
            NavDestination destination = controller.findNode(id);
            if (destination != null) {
                NavArgument.Builder builder = new NavArgument.Builder();
                builder.setDefaultValue(Boolean.TRUE);
                builder.setIsNullable(false);
                destination.addArgument("navigatedViaBottomBar", builder.build());
            }
        }
    }

    private void scheduleSurveyReminder(Survey survey) {
        // Example: with a configured interval of 24, a survey ending in 12 hours gets no reminder.
        // One ending in 30 hours gets an alarm 24 hours from now.
        org.joda.time.DateTime reminderTime = FrameworkDateTimeUtil.createNow().plusHours(ResourcesUtils.getInteger(R.integer.survey_default_reminder_interval));
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (reminderTime.isBefore(FrameworkDateTimeUtil.parseDateTimeInUTC(survey.getEndDate())) && alarmManager != null) {
            Intent alarmIntent = new Intent(this, SurveyRemindNotificationService.class);
            // A unique action per call keeps each reminder's PendingIntent distinct. Extras alone
            // do not make two intents differ when PendingIntents are matched.
            String action = Long.toString(System.currentTimeMillis());
            alarmIntent.setAction(action);
            alarmIntent.putExtra("survey_id", survey.getId());

            PendingIntent pendingIntent = PendingIntent.getService(this, 1, alarmIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // RTC does not wake the device, so a sleeping device receives the reminder when it
            // next wakes.
            alarmManager.set(AlarmManager.RTC, reminderTime.getMillis(), pendingIntent);
        }
    }

    private int[] getNavIconColors() {
        // The checked color comes from the view model's configuration and the unchecked color from
        // resources.
        return new int[]{viewModel.getBottomNavigationIconColor(), getResources().getColor(R.color.bottom_nav_in_active_icon_color)};
    }

    public void removeReselectListener(MainActivity.ReselectListener reselectListener) {
        reselectListeners.remove(reselectListener);
    }

    public void selectDashboardItem() {
        // Falls back to the first item when no item has the dashboard class name; if several
        // match, the last one wins. Indexes line up with menu positions because populateMenu adds
        // items in list order.
        int itemnum = 0;
        for (NavigationItem navItem : navigationItems) {
            if (navItem != null && navItem.getClassName() != null && navItem.getClassName().equals(getString(R.string.menu_dashboard))) {
                itemnum = navigationItems.indexOf(navItem);
            }
        }
        if (binding.bottomNavigation.getMenu().getItem(itemnum) != null) {
            binding.bottomNavigation.getMenu().getItem(itemnum).setChecked(true);
        }
    }

    public void selectMoreItem() {
        // Falls back to position 4, the fifth item, when no item has the more class name.
        int itemnum = 4;
        for (NavigationItem navItem : navigationItems) {
            if (navItem != null && navItem.getClassName() != null && navItem.getClassName().equals(getString(R.string.menu_more))) {
                itemnum = navigationItems.indexOf(navItem);
            }
        }
        if (binding.bottomNavigation.getMenu().getItem(itemnum) != null) {
            binding.bottomNavigation.getMenu().getItem(itemnum).setChecked(true);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returning true lets the bar show the tapped item as selected.
        viewModel.handleNavigationItem(menuItem, true);
        return true;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        NavDestination current = navController.getCurrentDestination();
        // Tapping the shown tab again navigates back to the tab only when the current destination
        // differs from it, for example on a detail screen. Every reselect still reaches the
        // listeners.
        if (current != null && item.getItemId() != current.getId()) {
            viewModel.handleNavigationItem(item, true);
        }
        notifyReselectListeners();
    }

    @Override
    public void onBackPressed() {
        // Counts the nav host's fragment back stack. With entries, back goes up one screen; at the
        // root, the view model's press-twice-to-exit logic decides.
        int backStackCount = navHostFragment.getChildFragmentManager().getBackStackEntryCount();
        if (backStackCount > 0) {
            navController.navigateUp();
        } else {
            viewModel.handleBackPress();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout's navigation host would follow a notification's deep link while it inflates,
        // opening its screen before navController is set; handleIntent below follows it instead.
        Intent intent = getIntent();
        setIntent(new Intent());
        super.onCreate(savedInstanceState);
        // The original intent is put back so later getIntent calls, including the one passed to
        // handleIntent, return the real launch intent.
        setIntent(intent);

        navigationItems = viewModel.getNavigationItems();
        // Runs before setupBottomNavigation so that selecting the start item already navigates.
        // The two listener calls at the end then replace NavigationUI's listeners with this
        // activity's.
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);

        observeViewModel();
        setupBottomNavigation(savedInstanceState);
        handleIntent(getIntent());

        binding.bottomNavigation.setOnNavigationItemSelectedListener(this);
        binding.bottomNavigation.setOnNavigationItemReselectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is reloaded on every resume; when the load succeeds, it also reruns the view
        // model's startup dialogs.
        viewModel.refreshUserInfo();
    }

    public void addReselectListener(MainActivity.ReselectListener reselectListener) {
        reselectListeners.add(reselectListener);
    }

    private int[][] getNavStateSets() {
        // A negated attribute matches the state where the item is not checked.
        return new int[][]{new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
    }
}
