package app.obdabex.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.utils.SynchronousExecutor;
import com.telmera.fsdapp.framework.obdaBex.worker.AssignVehicleWorker;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import session.SessionKeyDao;
import start.AppHost;
import workqueue.WorkQueueImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObdaBexWorkSchedulerTest {
    // Off the main thread: WorkManager's own database refuses the main thread.
    @Test
    public void theNewestVehicleJobReplacesThePendingOneOfTheSession() throws Exception {
        List<WorkInfo> work = Executors.newSingleThreadExecutor().submit(this::enqueueTwice).get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(AssignVehicleWorker.class.getName()));
    }

    private List<WorkInfo> enqueueTwice() throws Exception {
        AppHost.forgetLastProcess();
        Application app = RuntimeEnvironment.getApplication();
        SynchronousExecutor executor = new SynchronousExecutor();
        WorkManager.initialize(app, new Configuration.Builder()
                .setExecutor(executor).setTaskExecutor(executor).build());
        WorkManager workManager = WorkManager.getInstance(app);
        ObdaBexWorkScheduler scheduler = new ObdaBexWorkScheduler(new WorkQueueImpl(workManager, new SessionKeyDao() {
            public void setSessionKey(String key) {
            }

            public String getSessionKey() {
                return "S1";
            }
        }));
        scheduler.log("2024-05-01");
        scheduler.logAt(7, "2024-05-02");
        return workManager.getWorkInfosForUniqueWork("S1obdaBex").get();
    }
}
