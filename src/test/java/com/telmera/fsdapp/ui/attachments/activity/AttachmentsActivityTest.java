package com.telmera.fsdapp.ui.attachments.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telmera.fsdapp.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common2.FileStorage;
import start.AppHost;

/**
 * The attachments of a job: the list from the server, photos from the gallery and the camera, a
 * note, a signature, a document and the full-screen viewer, each from login to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AttachmentsActivityTest {
    @After
    public void stop() {
        AppHost.reset();
    }

    @Test
    public void pullToRefreshListsTheJobsAttachmentsFromTheServerNewestFirstWithThumbnails() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");

        refresh(list);

        RecyclerView rows = list.findViewById(R.id.attachments_recycler_view);
        assertEquals(2, rows.getChildCount());
        // a-2 (09:20, a photo) above a-1 (09:10, a note), both by Dmitri Lang
        assertEquals(1, all(rows.getChildAt(0), R.id.photo_grid_item).size());
        assertEquals("Boiler is in the loft; the key is with the neighbour at number 14.",
            ((TextView) rows.getChildAt(1).findViewById(R.id.note_summary)).getText().toString());
        assertEquals("Dmitri Lang", ((TextView) rows.getChildAt(0).findViewById(R.id.author_name)).getText().toString());
        assertTrue(images().fileExists("J-5001", "p-1", FileStorage.ImageSize.THUMBNAIL));
        assertEquals(View.GONE, list.findViewById(R.id.empty_attachments_list_holder).getVisibility());
    }

    @Test
    public void twoGalleryPhotosOfOneBatchBothReachTheServerAndTheRowIsSynced() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        choose(list, "Gallery");
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        ClipData picked = ClipData.newRawUri("photos", png(app, "one.png"));
        picked.addItem(new ClipData.Item(png(app, "two.png")));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, result);
        settleWork();

        JSONArray uploads = state().getJSONArray("uploads");
        assertEquals(2, uploads.length());
        for (int i = 0; i < 2; i++) {
            assertEquals("photo", uploads.getJSONObject(i).getString("attachmentType"));
            assertEquals("J-5001", uploads.getJSONObject(i).getString("jobId"));
        }
        assertEquals(uploads.getJSONObject(0).getString("attachmentId"), uploads.getJSONObject(1).getString("attachmentId"));
        View row = ((RecyclerView) list.findViewById(R.id.attachments_recycler_view)).getChildAt(0);
        assertEquals("Ben Okafor (you)", ((TextView) row.findViewById(R.id.author_name)).getText().toString());
        assertEquals(2, all(row, R.id.photo_grid_item).size());
        assertEquals(View.GONE, row.findViewById(R.id.offline_indicator).getVisibility());
    }

    @Test
    public void aCameraPhotoReachesTheServer() throws Exception {
        Application app = start();
        Activity list = withCamera(app);
        Intent camera = takePicture(list);
        File picture = picture(app, camera);
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, null);
        settleWork();

        JSONArray uploads = state().getJSONArray("uploads");
        assertEquals(1, uploads.length());
        assertEquals("photo", uploads.getJSONObject(0).getString("attachmentType"));
        assertEquals(picture.getName(), uploads.getJSONObject(0).getString("fileName"));
    }

    @Test
    public void aCameraPhotoTakenWhileTheDeviceTurnsStillReachesTheServer() throws Exception {
        Application app = start();
        Activity list = withCamera(app);
        Intent camera = takePicture(list);
        Activity turned = AppHost.turn();
        shadowOf(turned).receiveResult(camera, Activity.RESULT_OK, null);
        settleWork();

        JSONArray uploads = state().getJSONArray("uploads");
        assertEquals(1, uploads.length());
        assertEquals(picture(app, camera).getName(), uploads.getJSONObject(0).getString("fileName"));
    }

    @Test
    public void leavingTheAppWithTheAddMenuOpenClosesTheMenu() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");
        list.findViewById(R.id.fab).performClick();
        AppHost.settle();
        FragmentManager fragments = ((AppCompatActivity) list).getSupportFragmentManager();
        assertNotNull(fragments.findFragmentByTag(AttachmentsActivity.DOCUMENT_FRAGMENT_TAG));

        AppHost.leave();
        AppHost.comeBack();
        assertNull(fragments.findFragmentByTag(AttachmentsActivity.DOCUMENT_FRAGMENT_TAG));
    }

    @Test
    public void aNoteReachesTheServerAndOpensFromTheList() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");

        choose(list, "Note");
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity add = AppHost.follow(app);
        ((EditText) add.findViewById(R.id.note_field)).setText("Replaced the pressure valve");
        AppHost.settle();
        shadowOf(add).clickMenuItem(R.id.action_save_note);
        settleWork();
        returnResult(list, request, add);
        AppHost.settle();

        JSONArray notes = state().getJSONArray("notes");
        assertEquals(1, notes.length());
        assertEquals("Replaced the pressure valve", notes.getJSONObject(0).getString("text"));
        assertEquals("J-5001", notes.getJSONObject(0).getString("jobId"));
        View row = ((RecyclerView) list.findViewById(R.id.attachments_recycler_view)).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.offline_indicator).getVisibility());
        row.findViewById(R.id.note_summary).performClick();
        Activity note = AppHost.follow(app);
        assertEquals(NoteActivity.class, note.getClass());
        assertEquals("Replaced the pressure valve", ((TextView) note.findViewById(R.id.full_note)).getText().toString());
    }

    @Test
    public void anEmptyNoteCannotBeSavedAndUpWithTextAsksToDiscard() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");
        choose(list, "Note");
        Activity add = AppHost.follow(app);
        EditText field = add.findViewById(R.id.note_field);

        assertFalse(saveItem(add, R.id.action_save_note).isEnabled());
        field.setText("  \n ");
        AppHost.settle();
        assertFalse(saveItem(add, R.id.action_save_note).isEnabled());

        field.setText("Half a thought");
        AppHost.settle();
        shadowOf(add).clickMenuItem(android.R.id.home);
        AppHost.settle();
        assertFalse(add.isFinishing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settleWork();

        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        assertEquals(0, state().getJSONArray("notes").length());
    }

    @Test
    public void aSignatureForThePrimaryContactReachesTheServer() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");

        choose(list, "Signature");
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity sign = AppHost.follow(app);
        assertEquals("Maria Lopez", ((TextView) sign.findViewById(R.id.signatory_name)).getText().toString());
        assertFalse(saveItem(sign, R.id.action_save_signature).isEnabled());
        stroke(sign.findViewById(R.id.signature_view));
        assertTrue(saveItem(sign, R.id.action_save_signature).isEnabled());
        sign.findViewById(R.id.clear_signature_button).performClick();
        AppHost.settle();
        assertFalse(saveItem(sign, R.id.action_save_signature).isEnabled());
        stroke(sign.findViewById(R.id.signature_view));
        shadowOf(sign).clickMenuItem(R.id.action_save_signature);
        AppHost.settle();
        returnResult(list, request, sign);
        settleWork();

        JSONArray uploads = state().getJSONArray("uploads");
        assertEquals(1, uploads.length());
        assertEquals("signature", uploads.getJSONObject(0).getString("attachmentType"));
        assertEquals("v-1001", uploads.getJSONObject(0).getString("visitId"));
        assertEquals("image/jpeg", uploads.getJSONObject(0).getString("contentType"));
        View row = ((RecyclerView) list.findViewById(R.id.attachments_recycler_view)).getChildAt(0);
        assertEquals("Maria Lopez", ((TextView) row.findViewById(R.id.signature_author)).getText().toString());
    }

    @Test
    public void aDocumentDownloadsFromTheServerAndThenOpensInAViewer() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5002", "v-1002");
        refresh(list);

        list.findViewById(R.id.documents_grid_item).performClick();
        settleWork();
        assertNull(shadowOf(app).getNextStartedActivity());
        list.findViewById(R.id.documents_grid_item).performClick();
        AppHost.settle();

        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("work-order-WO-1002.txt", view.getData().getLastPathSegment());
        File document = new File(app.getExternalFilesDir(null), view.getData().getPath().substring("/attachments/".length()));
        assertTrue(new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8).startsWith("Work order WO-1002\n"));
    }

    @Test
    public void aDocumentThatCannotBeFetchedShowsTheConnectionErrorAndCanBeTriedAgain() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5002", "v-1002");
        refresh(list);
        // the server the app talks to goes away (a new one starts on another port)
        AppHost.server();

        list.findViewById(R.id.documents_grid_item).performClick();
        settleWork();

        assertTrue(AppHost.texts(list).contains(list.getString(R.string.file_download_connection_error)));
        shadowOf(app).clearNextStartedActivities();
        list.findViewById(R.id.documents_grid_item).performClick();
        settleWork();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tappingAPhotoOpensItFullScreenFromItsFullSizeFile() throws Exception {
        Application app = start();
        Activity list = attachments(app, "J-5001", "v-1001");
        refresh(list);

        ((View) list.findViewById(R.id.photo_grid_item).getParent()).performClick();
        AppHost.settle();
        Activity viewer = AppHost.follow(app);
        settleWork();

        assertEquals(FullScreenImageActivity.class, viewer.getClass());
        assertEquals("1 of 1", viewer.getTitle().toString());
        assertTrue(images().fileExists("J-5001", "p-1", FileStorage.ImageSize.FULL_SIZE));
        assertNotNull(((ImageView) viewer.findViewById(R.id.full_view_image)).getDrawable());
    }

    @Test
    public void pastAppointmentsAreReadOnlyAndTheCameraAsksForItsPermissionFirst() throws Exception {
        Application app = start();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AttachmentsActivity.Companion.startReadOnly(main, "J-5001", "v-1001");
        Activity readOnly = AppHost.follow(app);
        assertEquals(View.GONE, readOnly.findViewById(R.id.fab).getVisibility());
        assertFalse(readOnly.findViewById(R.id.swipe_refresh_layout).isEnabled());

        AttachmentsActivity.Companion.start(main, "J-5001", "v-1001", false);
        Activity list = AppHost.follow(app);
        choose(list, "Camera");
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertEquals(4323, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(list).getNextStartedActivityForResult().intent.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        list.onRequestPermissionsResult(4323, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        AppHost.settle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(list).getNextStartedActivityForResult().intent.getAction());
    }

    // ---- helpers

    /** A fresh stand-in and app process. */
    private static Application start() throws Exception {
        return AppHost.start();
    }

    /** Ben's attachments screen of a job, opened with the intent the app builds for it. */
    private static Activity attachments(Application app, String jobId, String visitId) throws Exception {
        Activity main = AppHost.logIn(app, "ben", "ben-pass");
        AttachmentsActivity.Companion.start(main, jobId, visitId, false);
        Activity list = AppHost.follow(app);
        // what the screens before asked of the system (the location permission) is not this test's
        shadowOf(app).clearNextStartedActivities();
        return list;
    }

    /** The user pulls the list down. */
    private static void refresh(Activity list) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        settleWork();
    }

    /** The add button, then an action of its sheet. */
    private static void choose(Activity list, String action) throws Exception {
        list.findViewById(R.id.fab).performClick();
        AppHost.settle();
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) list).getSupportFragmentManager()
            .findFragmentByTag(AttachmentsActivity.DOCUMENT_FRAGMENT_TAG);
        withText(sheet.getDialog().getWindow().getDecorView(), action).performClick();
        AppHost.settle();
    }

    /** Job J-5001's attachments on a device with a camera that the app may use. */
    private static Activity withCamera(Application app) throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Activity list = attachments(app, "J-5001", "v-1001");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        return list;
    }

    /** Camera from the add menu; the camera app writes its picture where the request points. The request. */
    private static Intent takePicture(Activity list) throws Exception {
        choose(list, "Camera");
        Intent camera = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (FileOutputStream out = new FileOutputStream(picture(list.getApplication(), camera))) {
            bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return camera;
    }

    /**
     * The file a camera request's FileProvider uri points at (file_paths.xml: "attachments" is the
     * app's external files dir).
     */
    private static File picture(Application app, Intent camera) {
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return new File(app.getExternalFilesDir(null), output.getPath().substring("/attachments/".length()));
    }

    /** The result a finished screen hands back to the one that started it. */
    private static void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static MenuItem saveItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** One finger stroke across the view. */
    private static void stroke(View pad) throws Exception {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 140, 70, 0));
        AppHost.settle();
    }

    /** WorkManager chains and downloads take a few rounds of the looper. */
    private static void settleWork() throws Exception {
        for (int i = 0; i < 4; i++) {
            AppHost.settle();
        }
    }

    private static JSONObject state() throws Exception {
        return new JSONObject(AppHost.stub("GET", "/_stub/state", null));
    }

    private static FileStorage images() {
        return KoinJavaComponent.get(FileStorage.class);
    }

    private static Bitmap bitmap() {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** A picture in the app's cache, as a gallery picker hands it over. */
    private static Uri png(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }
}
