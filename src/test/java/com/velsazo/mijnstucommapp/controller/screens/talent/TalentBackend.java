package com.velsazo.mijnstucommapp.controller.screens.talent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.velsazo.mijnstucommapp.bindingadapters.BaseViewModel;
import com.velsazo.mijnstucommapp.controller.screens.Backend;
import com.velsazo.mijnstucommapp.data.Resource;
import com.velsazo.mijnstucommapp.data.ResourceStatus;
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage;
import com.velsazo.mijnstucommapp.models.talent.Answer;
import com.velsazo.mijnstucommapp.models.talent.Step;
import com.velsazo.mijnstucommapp.repository.ConfigRepository;
import com.velsazo.mijnstucommapp.repository.TalentRepository;
import com.velsazo.mijnstucommapp.util.EndpointConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** For the talent tests: the backend with a logged-in student, and the screens a view model opens. */
final class TalentBackend {

    private TalentBackend() {
    }

    /** The stand-in backend with its config loaded, the device online, and the student whose number the login stored. */
    static StubServer start(String studentNumber) throws Exception {
        StubServer server = StubServer.start(8765);
        boolean[] loaded = new boolean[1];
        new ConfigRepository().clearConfigCache();
        new ConfigRepository().getRemoteConfig().observeForever(r -> loaded[0] |= r.state == ResourceStatus.RESPONSE && r.hasData());
        waitFor(() -> loaded[0]);
        SharedPreferencesLocalStorage.getInstance().storeStudentNumber(studentNumber);
        Backend.online();
        return server;
    }

    /** Idles the main looper, its delayed messages too, while the network answers. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Every navigation the view model asks for, in order. */
    static List<Bundle> screens(BaseViewModel viewModel) {
        List<Bundle> screens = new ArrayList<>();
        viewModel.navigationBundleEvent.observeForever(screens::add);
        return screens;
    }

    /** The navigation to the given destination or action, once the view model has asked for it. */
    static Bundle screen(List<Bundle> screens, int id) throws InterruptedException {
        waitFor(() -> screens.stream().anyMatch(b -> b.getInt("navigation_screen") == id));
        return screens.stream().filter(b -> b.getInt("navigation_screen") == id).reduce((a, b) -> b).get();
    }

    /** The backend's answer: the result a repository call posts before it goes idle again. */
    static <T> Resource<T> response(LiveData<Resource<T>> call) throws InterruptedException {
        List<Resource<T>> results = new ArrayList<>();
        call.observeForever(r -> {
            if (r.state == ResourceStatus.RESPONSE) results.add(r);
        });
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    /** Whether the backend has recorded a contact request of the logged-in student for the match (as the employer sees it). */
    static boolean contacted(int matchId) throws IOException {
        HttpURLConnection matches = (HttpURLConnection) new URL(EndpointConfig.getTerraUrl() + "talent/matches").openConnection();
        matches.setRequestProperty("clientToken", EndpointConfig.getTerraToken());
        matches.setRequestProperty("talentHash", new TalentRepository().getTalentHash());
        try (InputStream body = matches.getInputStream()) {
            for (JsonElement match : JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                if (match.getAsJsonObject().get("id").getAsInt() == matchId) {
                    return match.getAsJsonObject().get("contacted").getAsBoolean();
                }
            }
        }
        return false;
    }

    static Answer answer(Step step, String title) {
        return step.getPossibleAnswers().stream().filter(a -> a.getTitle().equals(title)).findFirst().get();
    }
}
