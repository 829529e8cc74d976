/*
 * Lets the user type a note for a visit and hands it to an injected ContactOptionsView presenter,
 * which answers through the ContactDialogListener callbacks. onCreate reads the visit id, sets up
 * the toolbar and a text watcher, and then starts the presenter. Every text change invalidates the
 * options menu, so onPrepareOptionsMenu enables Save only while the text is not blank. Leaving
 * through Up with text in the field asks for confirmation first. The result code tells the caller
 * whether a note was saved (RESULT_OK) or not (RESULT_CANCELED).
 */
package com.telmera.fsdapp.ui.attachments.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import analytics.Analytics;
import app.analytics3.EventType;
import app.attachments.ContactDialogListener;
import app.attachments.ContactOptionsView;
import app.constants.ViewIds;
import app.ui.TextWatcherAdapter;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddNoteActivity extends BaseActivity implements ContactDialogListener {
    public static final Companion Companion = new Companion(null);
    // Kotlin reads X.Companion as the nested class, not this field, so Kotlin callers come here.
    public static Intent newIntent(Context context, String visitId) {
        return Companion.createIntent(context, visitId);
    }

    /**
     * Caches each view by id after its first successful findViewById; read only through
     * findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Empty until readVisitId runs in onCreate, and it stays empty when the extra is missing.
     */
    public String visitId = "";
    /**
     * Resolved on the first getPresenter call by NotePresenterProvider, with null qualifier and
     * parameters.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new NotePresenterProvider(this, null, null));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, String visitId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(visitId, "visitId");
            Intent intent = new Intent(context, AddNoteActivity.class);
            intent.putExtra("visitId", visitId);
            return intent;
        }
    }

    /**
     * Each keystroke invalidates the menu, so the Save item's enabled state always follows the
     * current text.
     */
    public final void observeNoteText() {
        EditText note_field = (EditText) findCachedView(ViewIds.note_field);
        note_field.addTextChangedListener(new TextWatcherAdapter() {
            @Override // app.ui.TextWatcherAdapter, android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AddNoteActivity.this.invalidateOptionsMenu();
            }
        });
    }

    public final ContactOptionsView getPresenter() {
        return (ContactOptionsView) this.presenter.getValue();
    }

    /**
     * isBlank treats whitespace as empty, so a field holding "   " disables Save and lets Up leave
     * without the discard dialog.
     */
    public final boolean hasNoteText() {
        return !StringsKt.isBlank(((EditText) findCachedView(ViewIds.note_field)).getText().toString());
    }

    public final void initPresenter() {
        getPresenter().showContactDetails(this, this.visitId);
    }

    public final void readVisitId(Bundle extras) {
        String string;
        // Null extras and a missing visitId key both fall back to "" rather than null.
        if (extras == null || (string = extras.getString("visitId")) == null) {
            string = "";
        }
        this.visitId = string;
    }

    /**
     * Hands the raw, untrimmed field text to the presenter's showError; the Save item that
     * triggers this is disabled while the text is blank.
     */
    public final void saveNoteText() {
        getPresenter().showError(((EditText) findCachedView(ViewIds.note_field)).getText().toString());
    }

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
    }

    public static final void onDiscardCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Dismisses the dialog and then calls the presenter's showLoading; the activity itself is not
     * finished here.
     */
    public static final void onDiscardConfirmed(AddNoteActivity this$0, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialogInterface.dismiss();
        this$0.getPresenter().showLoading();
    }

    @Override // app.attachments.ContactDialogListener
    public void onNoteSaved() {
        Analytics analyticsTracker = getAnalyticsTracker();
        EventType eventType = EventType.CLICK;
        String string = getString(R.string.event_save_a_note);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.event_save_a_note)");
        Analytics.DefaultImpls.track$default(analyticsTracker, eventType, string, null, 4, null);
        // -1 is RESULT_OK, which tells the caller that a note was stored; the empty Intent carries
        // no data.
        setResult(-1, new Intent());
        finish();
    }

    @Override // app.attachments.ContactDialogListener
    public void onConfirm() {
        // 0 is RESULT_CANCELED, so the caller can tell this exit apart from a saved note.
        setResult(0, new Intent());
        finish();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before setupToolbar and observeNoteText look up views in it, and
        // readVisitId must run before initPresenter so the presenter receives the real id.
        setContentView(R.layout.activity_add_note);
        readVisitId(getIntent().getExtras());
        setupToolbar();
        observeNoteText();
        initPresenter();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        // Every item is consumed, since the method returns true even for ids it does not handle.
        if (itemId != android.R.id.home) {
            if (itemId == R.id.action_save_note) {
                saveNoteText();
            }
        } else if (hasNoteText()) {
            showDiscardDialog();
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override // android.app.Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem item = menu.findItem(R.id.action_save_note);
        // Runs again after each invalidateOptionsMenu, so the icon is retinted and the enabled
        // state is recomputed from the current text.
        setTintSaveIcon(item != null ? item.getIcon() : null);
        if (item != null) {
            item.setEnabled(hasNoteText());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public final void setTintSaveIcon(Drawable icon) {
        if (icon != null) {
            icon.setTintList(ContextCompat.getColorStateList(this, R.color.save_icon_selector));
        }
    }

    public final void showDiscardDialog() {
        AddNoteActivity activity = this;
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Genetic_Dialog_Theme))
                .setTitle(R.string.discard_warning_title).setMessage(R.string.discard_warning_message)
                .setPositiveButton(R.string.discard, (dialogInterface, i) -> onDiscardConfirmed(activity, dialogInterface, i))
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> onDiscardCancelled(dialogInterface, i)).show();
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
        getMenuInflater().inflate(R.menu.add_note_menu, menu);
        return true;
    }

    /**
     * AddNotePresenter reports a saved note through onCancel.
     */
    @Override // app.attachments.ContactDialogListener
    public void onCancel() {
        onNoteSaved();
    }
}
