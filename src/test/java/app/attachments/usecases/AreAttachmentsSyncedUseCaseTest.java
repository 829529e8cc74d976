package app.attachments.usecases;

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
import java.util.concurrent.Callable;

import app.attachments2.AttachmentStore;
import start.AppHost;

/** The "new attachments" badge of a job: on for a synced attachment newer than the list last seen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AreAttachmentsSyncedUseCaseTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void onlyASyncedAttachmentNewerThanTheListLastSeenTurnsTheBadgeOn() throws Exception {
        Application app = AppHost.start();
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AttachmentsActivity.Companion.start(main, "J-5001", "v-1001", false);
        Activity list = AppHost.follow(app);
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        for (int i = 0; i < 4; i++) {
            AppHost.settle();
        }
        AreAttachmentsSyncedUseCase badge = KoinJavaComponent.get(AreAttachmentsSyncedUseCase.class);
        AttachmentStore store = KoinJavaComponent.get(AttachmentStore.class);

        // the list was seen with its newest attachment (a-2)
        assertFalse(offMainThread(() -> badge.execute("J-5001")));
        offMainThread(() -> {
            store.upsert(note("later-1", new Date(), false));
            return null;
        });
        assertFalse(offMainThread(() -> badge.execute("J-5001")));
        offMainThread(() -> {
            store.upsert(note("later-2", new Date(), true));
            return null;
        });
        assertTrue(offMainThread(() -> badge.execute("J-5001")));
    }

    /** Room refuses the main thread, as the app's own use cases avoid it. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        Object[] out = new Object[2];
        Thread thread = new Thread(() -> {
            try {
                out[0] = work.call();
            } catch (Throwable e) {
                out[1] = e;
            }
        });
        thread.start();
        thread.join();
        if (out[1] != null) {
            throw new AssertionError(out[1]);
        }
        @SuppressWarnings("unchecked")
        T result = (T) out[0];
        return result;
    }

    private static Attachment note(String id, Date createdWhen, boolean synced) {
        Attachment attachment = new Attachment(id, "AP-7001", "J-5001", "v-1001", new Note("n-" + id, "Later"),
            Collections.emptyList(), null, Collections.emptyList(), createdWhen, synced);
        attachment.setAuthor(new Author(104, "Dmitri Lang", "DL"));
        return attachment;
    }
}
