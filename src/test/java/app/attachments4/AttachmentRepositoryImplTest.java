package app.attachments4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmera.fsdapp.domain.attachments.model.Attachment;
import com.telmera.fsdapp.domain.attachments.model.Author;
import com.telmera.fsdapp.domain.attachments.model.Note;
import com.telmera.fsdapp.ui.attachments.activity.AttachmentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.attachments2.AttachmentStore;
import start.AppHost;

/** How a refresh of a job's attachments merges the server's list into the local store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AttachmentRepositoryImplTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void aRefreshKeepsPendingLocalRowsAndDropsSyncedRowsTheServerNoLongerHas() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AttachmentStore store = KoinJavaComponent.get(AttachmentStore.class);
        offMainThread(() -> {
            // written offline, not uploaded yet
            store.upsert(note("local-1", "Written offline", false));
            // a server row (a-1) changed here and not uploaded yet
            store.upsert(note("a-1", "Edited offline", false));
            // synced once, since deleted on the server
            store.upsert(note("gone", "Deleted on the server", true));
        });

        AttachmentsActivity.Companion.start(main, "J-5001", "v-1001", false);
        Activity list = AppHost.follow(app);
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        for (int i = 0; i < 4; i++) {
            AppHost.settle();
        }

        Map<String, Attachment> stored = new TreeMap<>();
        offMainThread(() -> {
            for (Attachment attachment : store.listAttachmentsForJob("J-5001")) {
                stored.put(attachment.getId(), attachment);
            }
        });
        assertEquals("[a-1, a-2, local-1]", stored.keySet().toString());
        assertEquals("Edited offline", stored.get("a-1").getNote().getText());
        assertFalse(stored.get("a-1").getSynced());
        assertFalse(stored.get("local-1").getSynced());
        assertTrue(stored.get("a-2").getSynced());
        List<String> shown = AppHost.texts(list);
        assertTrue(shown.contains("Written offline"));
        assertTrue(shown.contains("Edited offline"));
        assertFalse(shown.contains("Deleted on the server"));
    }

    /** Room refuses the main thread, as the app's own use cases avoid it. */
    private static void offMainThread(Runnable work) throws Exception {
        Throwable[] failed = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
    }

    private static Attachment note(String id, String text, boolean synced) {
        Attachment attachment = new Attachment(id, "AP-7001", "J-5001", "v-1001", new Note("n-" + id, text),
            Collections.emptyList(), null, Collections.emptyList(), new Date(), synced);
        attachment.setAuthor(new Author(102, "Ben Okafor", "BO"));
        return attachment;
    }
}
