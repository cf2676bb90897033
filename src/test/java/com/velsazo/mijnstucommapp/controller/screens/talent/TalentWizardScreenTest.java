package com.velsazo.mijnstucommapp.controller.screens.talent;

import static com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainFlow;
import com.velsazo.mijnstucommapp.controller.screens.moremenu.MoreMenuFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.start.TalentStartFragment;
import com.velsazo.mijnstucommapp.controller.screens.talent.wizard.TalentWizardActivity;
import com.velsazo.mijnstucommapp.databinding.TalentWizardStepFragmentInterestsBaseBinding;
import com.velsazo.studentapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The talent wizard as a student without a profile walks it: Talent in More, Start, then the steps. */
@RunWith(RobolectricTestRunner.class)
public class TalentWizardScreenTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(8765);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** The step the wizard shows. */
    private static Fragment step(TalentWizardActivity wizard) {
        NavHostFragment host = (NavHostFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the wizard out and clicks the shown text: the nearest view around it that takes clicks. */
    private static void click(TalentWizardActivity wizard, String text) throws InterruptedException {
        TalentBackend.waitFor(() -> {
            MainFlow.layout(wizard);
            return !withText(wizard.getWindow().getDecorView(), text).isEmpty();
        });
        View view = withText(wizard.getWindow().getDecorView(), text).get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** A tapped interest shows among the chosen ones straight away, and tapping a chosen one removes it alone. */
    @Test
    public void aChosenInterestShowsInTheSelectedList() throws Exception {
        MainActivity main = MainFlow.logIn("student", "welcome01").get();
        main.findViewById(R.id.More).performClick();
        MainFlow.waitForScreen(main, MoreMenuFragment.class, "Talent");
        MainFlow.click(main, "Talent");
        MainFlow.waitForScreen(main, TalentStartFragment.class, "Start");
        MainFlow.click(main, "Start");

        TalentWizardActivity wizard = MainFlow.next(TalentWizardActivity.class).get();
        click(wizard, "Business");
        click(wizard, "Data science");
        MainFlow.layout(wizard);

        TalentWizardStepFragmentInterestsBaseBinding interests = DataBindingUtil.getBinding(step(wizard).requireView());
        assertFalse("Data science is not in the selected list", withText(interests.selectedList, "Data science").isEmpty());

        click(wizard, "Marketing");
        // A chosen interest leaves the list to choose from, so the shown text is its selected chip.
        click(wizard, "Data science");
        MainFlow.layout(wizard);
        assertTrue("Data science is still selected", withText(interests.selectedList, "Data science").isEmpty());
        assertFalse("Marketing is no longer selected", withText(interests.selectedList, "Marketing").isEmpty());
    }
}
