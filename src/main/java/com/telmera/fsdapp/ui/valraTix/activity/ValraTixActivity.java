/*
 * Activity that shows a list of ValraTixUiModel rows for ValraTixPresenter, which it gets lazily
 * from Koin. onCreate sets the layout, hands the activity to the presenter as its ValraTixView
 * through applyMode, and then builds the toolbar, the list and the reset button. showFeatures
 * replaces the adapter's rows, and a row action sends its model to applyOverride. The reset button
 * calls attach, each onStart calls reset and onDestroy calls destroy. Views are found through an
 * id-keyed cache.
 */
package com.telmera.fsdapp.ui.valraTix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ValraTixAdapter;
import app.constants.ViewIds;
import app.valratix.ValraTixPresenter;
import app.valratix.ValraTixView;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.model.ValraTixUiModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lists the feature overrides and lets them be changed or reset.
 */
public final class ValraTixActivity extends AppCompatActivity implements ValraTixView {
    public static final Companion companion = new Companion(null);
    public ValraTixAdapter adapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModel$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelResolver(this, null, null));

    public final void setupToolbar() {
        setSupportActionBar((Toolbar) getCachedView(ViewIds.toolbar));
        setTitle(R.string.feature_override_title);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
    }

    public final void setupFeatureList() {
        // The adapter's click callback receives a row model and forwards it to applyOverride; Unit
        // is returned because the callback is a Kotlin function type.
        adapter = new ValraTixAdapter(this, model -> {
            getViewModel().applyOverride(model);
            return Unit.INSTANCE;
        });
        ((RecyclerView) getCachedView(ViewIds.featureRecycleView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) getCachedView(ViewIds.featureRecycleView)).setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setup calls, since they find the toolbar, the list and the button
        // by id in this layout.
        setContentView(R.layout.activity_feature_override);
        getViewModel().applyMode(this);
        setupToolbar();
        setupFeatureList();
        setupResetButton();
    }

    @Override
    public void onDestroy() {
        getViewModel().destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow enabled in setupToolbar acts like the back button; the event is still
            // passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        getViewModel().reset();
    }

    /** Finds a view by id and keeps found views in the cache. */
    public View getCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Null results are not cached, so an id missing from the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final ValraTixPresenter getViewModel() {
        return (ValraTixPresenter) viewModel$delegate.getValue();
    }

    @Override
    public void showFeatures(List<ValraTixUiModel> features) {
        // adapter is created in setupFeatureList during onCreate.
        adapter.setItems(features);
    }

    public final void setupResetButton() {
        ((Button) getCachedView(ViewIds.resetFeatureToggles)).setOnClickListener(view -> getViewModel().attach());
    }

    public static final class Companion {
        public final void start(Context context) {
            Intent intent = new Intent(context, ValraTixActivity.class);
            // NEW_TASK allows starting the activity from a context that is not an Activity, such
            // as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
