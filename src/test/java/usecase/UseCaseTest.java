package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.contacts.PrimaryContactUseCase;
import com.telmera.fsdapp.domain.visits.model.Contact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The base through PrimaryContactUseCase, the use case SignaturePresenter starts.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UseCaseTest {
    private final List<Contact> contacts = new ArrayList<>();
    private final Thread main = Looper.getMainLooper().getThread();
    private volatile Thread bodyThread;
    private Object delivered;
    private Thread deliveredOn;

    private void start() throws InterruptedException {
        new PrimaryContactUseCase(visitId -> {
            bodyThread = Thread.currentThread();
            return contacts;
        }).execute("V1", this::deliver, this::deliver);
        for (int i = 0; i < 500 && delivered == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(main, bodyThread);
        assertSame(main, deliveredOn);
    }

    private Unit deliver(Object value) {
        delivered = value;
        deliveredOn = Thread.currentThread();
        return Unit.INSTANCE;
    }

    private static Contact contact(boolean primary) {
        return new Contact("C", "V1", "Name", null, Collections.emptyList(), primary);
    }

    @Test
    public void resultComesBackOnTheMainThread() throws InterruptedException {
        Contact primary = contact(true);
        contacts.add(contact(false));
        contacts.add(primary);
        start();
        assertSame(primary, delivered);
    }

    @Test
    public void failureReachesOnError() throws InterruptedException {
        contacts.add(contact(false));
        start();
        assertEquals("No primary contact found.", ((Exception) delivered).getMessage());
    }
}
