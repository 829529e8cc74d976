/*
 * A bottom sheet fragment that lists Titled items in a vertical RecyclerView, passes the tapped
 * item to a TitleConsumer and then dismisses itself. Callers set the items and the listener
 * beforehand. onViewCreated builds a new adapter and hands it the items list held at that moment,
 * so items set afterwards do not reach the adapter. onDestroyView detaches the adapter's click
 * callback, drops the listener and empties the view cache, and the cache resolves views through
 * the fragment's root view.
 */
package com.telmera.fsdapp.ui.common.dialog.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmera.fsdapp.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.bottomsheet.BottomSheetMenuAdapter;
import app.constants.ViewIds;

import ui.title.TitleConsumer;
import ui.title.Titled;

public final class FSDBottomSheetDialog extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion(null);
    public BottomSheetMenuAdapter bottomSheetAdapter;
    /**
     * Defaults to an empty list, so a sheet shown without setItems displays no rows.
     */
    public List<? extends Titled> items;
    /**
     * Nullable. It is cleared in onDestroyView and is not restored when the view is recreated
     * unless setListener is called again.
     */
    public TitleConsumer listener;
    public Map<Integer, View> viewCache;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FSDBottomSheetDialog() {
        super();
        this.items = CollectionsKt.emptyList();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onDestroyView() {
        BottomSheetMenuAdapter bottomSheetMenuAdapter = this.bottomSheetAdapter;
        // Throws an uninitialized-property exception if the view is destroyed before
        // setupBottomSheetList has created the adapter.
        if (bottomSheetMenuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetAdapter");
            bottomSheetMenuAdapter = null;
        }
        // Drops the callback, which captures this fragment, so the adapter no longer refers back
        // to it.
        bottomSheetMenuAdapter.setOnItemClickListener((Function1) null);
        this.listener = null;
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they are discarded. A recreated view
        // is then looked up afresh.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupBottomSheetList();
    }

    public final void setupBottomSheetList() {
        // A new adapter is built each time the view is created. Any adapter from an earlier view
        // is replaced.
        this.bottomSheetAdapter = new BottomSheetMenuAdapter();
        // Forwards the chosen action to the listener and closes the sheet.
        this.bottomSheetAdapter.setOnItemClickListener((Function1<Titled, Unit>) action -> {
            Intrinsics.checkNotNullParameter(action, "action");
            TitleConsumer titleConsumer = this.listener;
            if (titleConsumer != null) {
                titleConsumer.consume(action);
            }
            // The sheet is dismissed even when no listener is set, so a tap always closes it.
            dismiss();
            return Unit.INSTANCE;
        });
        BottomSheetMenuAdapter bottomSheetMenuAdapter = this.bottomSheetAdapter;
        BottomSheetMenuAdapter bottomSheetMenuAdapter2 = null;
        // This guard throws only if the adapter is unset. It was assigned just above, so here the
        // check passes.
        if (bottomSheetMenuAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetAdapter");
            bottomSheetMenuAdapter = null;
        }
        bottomSheetMenuAdapter.setItems(this.items);
        ((RecyclerView) findViewCached(ViewIds.bottom_sheet_actions_container)).setLayoutManager(new LinearLayoutManager(getContext()));
        // The second lookup of the same id is served from the cache filled by the previous line.
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.bottom_sheet_actions_container);
        BottomSheetMenuAdapter bottomSheetMenuAdapter4 = this.bottomSheetAdapter;
        if (bottomSheetMenuAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetAdapter");
        } else {
            bottomSheetMenuAdapter2 = bottomSheetMenuAdapter4;
        }
        recyclerView.setAdapter(bottomSheetMenuAdapter2);
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns null while the fragment has no view, that is, before onCreateView returns or after
     * destruction. Only non-null results are cached.
     */
    public View findViewCached(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    viewCache.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.bottom_sheet_fragment, viewGroup);
    }

    /**
     * Must be called before the view is created. setupBottomSheetList reads this field only once.
     */
    public void setItems(List<? extends Titled> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
    }

    public void setListener(TitleConsumer titleConsumer) {
        Intrinsics.checkNotNullParameter(titleConsumer, "listener");
        this.listener = titleConsumer;
    }

}
