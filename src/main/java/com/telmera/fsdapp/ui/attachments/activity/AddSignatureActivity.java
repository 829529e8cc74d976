/*
 * Captures a handwritten signature for a job within a visit and hands the saved file to an
 * injected AttachmentsView presenter, which reports back through AttachmentActionListener.
 * onCreate picks fullscreen for landscape, reads the jobId and visitId extras, sets up the toolbar
 * and the DrawSignatureView listeners, and then starts the presenter. Each finished stroke, and
 * the view-ready event, invalidates the options menu so Save is enabled only while something is
 * drawn, and each also updates the Clear button. bitmapOrientation records the orientation the
 * strokes were drawn in. It survives recreation through the instance state, and it blocks drawing
 * when the screen has turned since the drawing was made, until Clear resets it.
 */
package com.telmera.fsdapp.ui.attachments.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import analytics.Analytics;
import app.analytics3.EventType;
import app.attachments.AttachmentActionListener;
import app.attachments.AttachmentsView;
import app.constants.ViewIds;
import app.files.FileStorage;
import mb.FileNameResolver;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.common.ui.DrawSignatureView;
import com.telmera.fsdapp.ui.BaseActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddSignatureActivity extends BaseActivity implements AttachmentActionListener {
    public static final Companion Companion = new Companion(null);
    // Kotlin reads X.Companion as the nested class, not this field, so Kotlin callers come here.
    public static Intent newIntent(Context context, String visitId, String jobId) {
        return Companion.createIntent(context, visitId, jobId);
    }

    public Map<Integer, View> viewCache;
    /**
     * Resolved on the first getPresenter call by SignaturePresenterProvider against this
     * activity's Koin scope.
     */
    public final Lazy presenter;
    /**
     * fileManager and userProvider are resolved only on the first save, because saveSignature is
     * their only reader.
     */
    public final Lazy fileManager;
    public final Lazy userProvider;
    public String jobId;
    public String visitId;
    /**
     * -1 means no stroke has been recorded since creation or since the last Clear; otherwise it
     * holds the Configuration orientation at the latest finished stroke.
     */
    public int bitmapOrientation;

    public AddSignatureActivity() {
        viewCache = new LinkedHashMap<>();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        presenter = LazyKt.lazy(mode, new SignaturePresenterProvider(this, null, null));
        fileManager = LazyKt.lazy(mode, new FileManagerProvider(this, null, null));
        userProvider = LazyKt.lazy(mode, new UserInfoProvider(this, null, null));
        jobId = "";
        visitId = "";
        bitmapOrientation = -1;
    }

    /**
     * Empties the view, disables the Clear button until the next stroke, forgets the orientation
     * and re-enables drawing, which undoes a disableDrawing done by onRestoreInstanceState.
     */
    public static final void onClearClicked(AddSignatureActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.clearSignature();
        view.setEnabled(false);
        this$0.bitmapOrientation = -1;
        this$0.enableDrawing();
    }

    public final FileStorage getFileManager() {
        return (FileStorage) this.fileManager.getValue();
    }

    public final AttachmentsView getPresenter() {
        return (AttachmentsView) this.presenter.getValue();
    }

    public final FileNameResolver getUserProvider() {
        return (FileNameResolver) this.userProvider.getValue();
    }

    public final boolean hasSavedOrientation() {
        // -1 is the "nothing recorded" value set in the constructor and by Clear.
        return this.bitmapOrientation != -1;
    }

    public final boolean hasSignature() {
        return ((DrawSignatureView) findCachedView(ViewIds.signature_view)).getSomethingDrawn();
    }

    public final void saveSignature() {
        // The target is a file named by FileNameResolver in the directory keyed by jobId. When
        // getFileInDirectory returns null, nothing is saved and no callback runs.
        String fileName = getUserProvider().resolve();
        File file = getFileManager().getFileInDirectory(this.jobId, fileName);
        if (file != null) {

            final class SaveCallback extends Lambda implements Function0 {
                public SaveCallback() {
                    super(0);
                }

                /**
                 * Runs when the view has written the file: the temp file is discarded, and then
                 * the file's absolute path goes to the presenter's showError.
                 */
                public final void onSaved() {
                    ((DrawSignatureView) AddSignatureActivity.this.findCachedView(ViewIds.signature_view)).discardTempFile();
                    AttachmentsView presenter = AddSignatureActivity.this.getPresenter();
                    String absolutePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                    presenter.showError(absolutePath);
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    onSaved();
                    return Unit.INSTANCE;
                }
            }

            ((DrawSignatureView) findCachedView(ViewIds.signature_view)).saveSignature(file, new SaveCallback());
        }
    }

    // Accessors used by the signature view callbacks.
    public static final void access$setBitmapOrientation$p(AddSignatureActivity activity, int orientation) {
        activity.bitmapOrientation = orientation;
    }

    public static final boolean access$hasSignature(AddSignatureActivity activity) {
        return activity.hasSignature();
    }

    public final void setTintSaveIcon(Drawable icon) {
        if (icon != null) {
            icon.setTintList(ContextCompat.getColorStateList(this, R.color.save_icon_selector));
        }
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        setTitle(R.string.title_activity_add_signature);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final void startPresenter() {
        // showAttachment receives this activity as listener together with the ids set by
        // readExtras, so readExtras must run first; hideLoading follows.
        getPresenter().showAttachment(this, this.visitId, this.jobId);
        getPresenter().hideLoading();
    }

    /**
     * Evaluated only from onCreate: landscape gets the flag added and any other orientation gets
     * it cleared.
     */
    public final void updateFullscreen() {
        if (isLandscape()) {
            enableFullscreen();
        } else {
            disableFullscreen();
        }
    }

    public void clearSignature() {
        int signatureView = ViewIds.signature_view;
        ((DrawSignatureView) findCachedView(signatureView)).clearSignature();
        ((DrawSignatureView) findCachedView(signatureView)).discardTempFile();
        // Invalidating the menu after clearing lets onPrepareOptionsMenu see that hasSignature is
        // now false and disable Save.
        invalidateOptionsMenu();
    }

    public final void disableDrawing() {
        ((DrawSignatureView) findCachedView(ViewIds.signature_view)).setAllowDraw(false);
    }

    public final void enableDrawing() {
        ((DrawSignatureView) findCachedView(ViewIds.signature_view)).setAllowDraw(true);
    }

    public final void readExtras(Bundle extras) {
        // Null extras leave both ids at their initial ""; a missing key inside the extras also
        // gives "".
        if (extras != null) {
            String string = extras.getString("jobId", "");
            Intrinsics.checkNotNullExpressionValue(string, "getString(JOB_ID, \"\")");
            this.jobId = string;
            String string2 = extras.getString("visitId", "");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(VISIT_ID, \"\")");
            this.visitId = string2;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String visitId, String jobId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            Intrinsics.checkNotNullParameter(jobId, "jobId");
            Intent intent = new Intent(context, AddSignatureActivity.class);
            intent.putExtra("visitId", visitId);
            intent.putExtra("jobId", jobId);
            return intent;
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_save_signature) {
                saveSignature();
            }
        } else {
            // Up discards the temp file and calls the presenter's showLoading but does not finish
            // the activity itself; every item returns true.
            resetSignatureView();
        }
        return true;
    }

    /**
     * Shared by Up and Back, so both paths drop the unsaved temp file before the presenter is
     * told.
     */
    public final void resetSignatureView() {
        ((DrawSignatureView) findCachedView(ViewIds.signature_view)).discardTempFile();
        getPresenter().showLoading();
    }

    public final void disableFullscreen() {
        // Clears the same window flag value that enableFullscreen adds, so the two calls undo each
        // other.
        getWindow().clearFlags(1024);
    }

    public final void enableFullscreen() {
        getWindow().addFlags(1024);
    }

    @Override // app.attachments.AttachmentActionListener
    public void showSignatoryName(String signatoryName) {
        Intrinsics.checkNotNullParameter(signatoryName, "signatoryName");
        ((TextView) findCachedView(ViewIds.signatory_name)).setText(signatoryName);
    }

    @Override // app.attachments.AttachmentActionListener
    public void onCancel() {
        // 0 is RESULT_CANCELED: no signature is reported to the caller.
        setResult(0, new Intent());
        finish();
    }

    @Override // app.attachments.AttachmentActionListener
    public void onDelete() {
        // Records the save-a-signature click event, then returns RESULT_OK (-1) and finishes.
        Analytics analyticsTracker = getAnalyticsTracker();
        EventType eventType = EventType.CLICK;
        String string = getString(R.string.event_save_a_signature);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.event_save_a_signature)");
        Analytics.DefaultImpls.track$default(analyticsTracker, eventType, string, null, 4, null);
        setResult(-1, new Intent());
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // The temp file is discarded and the presenter notified before the default Back handling,
        // which finishes the activity.
        resetSignatureView();
        super.onBackPressed();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fullscreen is chosen from the orientation before the layout is inflated.
        updateFullscreen();
        setContentView(R.layout.activity_add_signature);
        Intent intent = getIntent();
        readExtras(intent != null ? intent.getExtras() : null);
        setupToolbar();
        setupSignatureView();
        startPresenter();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        ((DrawSignatureView) findCachedView(ViewIds.signature_view)).release();
        getPresenter().destroy();
    }

    @Override // android.app.Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem item = menu.findItem(R.id.action_save_signature);
        setTintSaveIcon(item != null ? item.getIcon() : null);
        if (item != null) {
            // Save is enabled only while the view reports that something is drawn.
            item.setEnabled(hasSignature());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // onSaveInstanceState always writes this key. Example: strokes drawn in portrait, activity
        // recreated in landscape, so the recorded orientation differs from the current one and
        // drawing is disabled; turned back to portrait, it is enabled again; with nothing recorded
        // (-1), drawing is enabled.
        this.bitmapOrientation = savedInstanceState.getInt("bitmapOrientation");
        if (hasSavedOrientation() && this.bitmapOrientation != getResources().getConfiguration().orientation) {
            disableDrawing();
        } else {
            enableDrawing();
        }
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Written before super so the value is in the bundle that onRestoreInstanceState later
        // reads.
        outState.putInt("bitmapOrientation", this.bitmapOrientation);
        super.onSaveInstanceState(outState);
    }

    public final void setupSignatureView() {
        int signatureView = ViewIds.signature_view;

        // Called after every stroke: refreshes Save, enables Clear and records the current
        // orientation, so the latest stroke wins.
        final class StrokeFinishListener extends Lambda implements Function1 {
            public StrokeFinishListener() {
                super(1);
            }

            public final void onStrokeFinish(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AddSignatureActivity.this.invalidateOptionsMenu();
                ((Button) AddSignatureActivity.this.findCachedView(ViewIds.clear_signature_button)).setEnabled(true);
                AddSignatureActivity activity = AddSignatureActivity.this;
                AddSignatureActivity.access$setBitmapOrientation$p(activity, activity.getResources().getConfiguration().orientation);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object o) {
                onStrokeFinish((Unit) o);
                return Unit.INSTANCE;
            }
        }

        ((DrawSignatureView) findCachedView(signatureView)).setOnStrokeFinish(new StrokeFinishListener());

        // Called when the view is ready: Clear is enabled only if the view already holds a
        // drawing, and the menu is refreshed to match.
        final class ViewReadyListener extends Lambda implements Function0 {
            public ViewReadyListener() {
                super(0);
            }

            public final void onViewReady() {
                AddSignatureActivity.this.invalidateOptionsMenu();
                ((Button) AddSignatureActivity.this.findCachedView(ViewIds.clear_signature_button))
                        .setEnabled(AddSignatureActivity.access$hasSignature(AddSignatureActivity.this));
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                onViewReady();
                return Unit.INSTANCE;
            }
        }

        ((DrawSignatureView) findCachedView(signatureView)).setOnViewReady(new ViewReadyListener());
        AddSignatureActivity activity = this;
        ((Button) findCachedView(ViewIds.clear_signature_button)).setOnClickListener(view -> onClearClicked(activity, view));
    }

    /**
     * Returns null for ids that are not in the layout. Misses are not cached, so such ids are
     * looked up again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.add_signature_menu, menu);
        return true;
    }

    /**
     * SignaturePresenter passes the signatory's name through onDownload and asks to leave without
     * saving through onShare.
     */
    @Override // app.attachments.AttachmentActionListener
    public void onDownload(String filename) {
        showSignatoryName(filename);
    }

    @Override // app.attachments.AttachmentActionListener
    public void onShare() {
        onCancel();
    }
}
