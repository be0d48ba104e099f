/*
 * Runs the launch against a server whose version.json has been rewritten in a temporary copy of
 * the stub data, so that GET app/version reports chosen latest and minimum versions.
 * launchWithVersions copies the data, writes the file, restarts the server on the copy and returns
 * the dialog the splash shows while no screen has started. With a minimum below the latest, the
 * dialog can be closed and the sync goes on to the walkthrough. With the minimum equal to the
 * latest only the update button remains, and it opens the store address. After each test the
 * server is put back on its usual data.
 */
package jp.pritedor.tour.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import jp.pritedor.tour.AppDriver;
import jp.pritedor.tour.TestServer;
import jp.pritedor.tour.news.R;

/** J2: the update prompt when GET app/version reports a new version (the server on a copy of the data with version.json changed). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    /**
     * The expected text is the server's message followed by two versions in parentheses; both
     * tests expect the same text whatever minimum they set.
     */
    static final String MESSAGE = "A new version of the app is available. (1.0.0 -> 1.1.0)", STORE = "market://details?id=jp.pritedor.tour";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @After
    public void serverBack() {
        TestServer.start();
    }

    private AlertDialog launchWithVersions(String latest, String minimum) throws Exception {
        Path from = Paths.get("stubs/server-data"), to = temp.getRoot().toPath().resolve("server-data");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk gives the root first and each directory before its contents, so every
            // directory is copied, and so created, before the files in it.
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, to.resolve(from.relativize(f).toString()));
        }
        // Overwrites the copied version.json with the chosen versions.
        Files.write(to.resolve("version.json"), ("{\"android\": {\"latest\": \"" + latest + "\", \"minimum\": \"" + minimum
                + "\", \"message\": \"A new version of the app is available.\", \"store_url\": \"" + STORE + "\"}}").getBytes(StandardCharsets.UTF_8));
        TestServer.start(to);
        AppDriver.launch();
        // The splash holds back the next screen while the prompt is up.
        assertEquals(null, AppDriver.next());
        return (AlertDialog) AppDriver.dialog();
    }

    @Test
    public void newVersionShowsTheMessageAndCloseLetsTheSyncGoOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlertDialog dialog = launchWithVersions("1.1.0", "1.0.0");
        assertEquals(Arrays.asList(app.getString(R.string.version_up_title), MESSAGE, app.getString(R.string.dialog_close_button_title),
                app.getString(R.string.dialog_update_button_title)), AppDriver.texts(dialog.getWindow().getDecorView()));
        // The negative button is Close; pressing it lets the sync continue.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("WalkthroughActivity", AppDriver.screen(AppDriver.next()));
    }

    @Test
    public void forcedUpdateHasNoCloseButtonAndUpdateOpensTheStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlertDialog dialog = launchWithVersions("1.1.0", "1.1.0");
        assertEquals(Arrays.asList(app.getString(R.string.version_up_title), MESSAGE, app.getString(R.string.dialog_update_button_title)),
                AppDriver.texts(dialog.getWindow().getDecorView()));
        // The positive button is Update; it starts the store intent and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = AppDriver.next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
