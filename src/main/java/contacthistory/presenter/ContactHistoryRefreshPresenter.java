/*
 * Loads pages of a contact's visit history into a HistoryView through two use cases. loadHistory
 * only stores the view, the contact ids and the visit start time; no request starts until refresh
 * or selectHistoryItem is called. refresh asks for index 0 and selectHistoryItem for a given
 * index, and both ask for 10. A result with items goes to showResult. A result without items goes
 * to a different error handler for each path, and the two handlers show different empty states.
 */
package contacthistory.presenter;

import app.ui.view.HistoryPresenter;
import app.ui.view.HistoryView;
import usecase.UseCase;
import errors.ServiceUnavailableException;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import mappers.HistoricalAppointmentMapper;
import usecase.GetUpdatedContactHistoryUseCase;
import usecase.RefreshContactHistoryUseCase;

public final class ContactHistoryRefreshPresenter implements HistoryPresenter {

    public final RefreshContactHistoryUseCase refreshContactHistoryUseCase;
    public final GetUpdatedContactHistoryUseCase getUpdatedContactHistoryUseCase;
    /**
     * Has no value until loadHistory; getContactIds throws UninitializedPropertyAccessException
     * until then, so refresh and selectHistoryItem must come after loadHistory.
     */
    public List<String> contactIds;
    /**
     * Has no value until loadHistory, like contactIds, and getVisitStartTime throws in the same
     * way until then.
     */
    public String visitStartTime;
    public HistoryView view;

    public ContactHistoryRefreshPresenter(RefreshContactHistoryUseCase refreshContactHistoryUseCase, GetUpdatedContactHistoryUseCase getUpdatedContactHistoryUseCase) {
        Intrinsics.checkNotNullParameter(refreshContactHistoryUseCase, "refreshContactHistoryUseCase");
        Intrinsics.checkNotNullParameter(getUpdatedContactHistoryUseCase, "getUpdatedContactHistoryUseCase");
        this.refreshContactHistoryUseCase = refreshContactHistoryUseCase;
        this.getUpdatedContactHistoryUseCase = getUpdatedContactHistoryUseCase;
    }

    public final List<String> getContactIds() {
        List<String> list = this.contactIds;
        if (list != null) return list;
        Intrinsics.throwUninitializedPropertyAccessException("contactIds");
        return null;
    }

    public final void setContactIds(List<String> contactIds) {
        Intrinsics.checkNotNullParameter(contactIds, "<set-?>");
        this.contactIds = contactIds;
    }

    public final String getVisitStartTime() {
        String string = this.visitStartTime;
        if (string != null) return string;
        Intrinsics.throwUninitializedPropertyAccessException("visitStartTime");
        return null;
    }

    public final void setVisitStartTime(String visitStartTime) {
        Intrinsics.checkNotNullParameter(visitStartTime, "<set-?>");
        this.visitStartTime = visitStartTime;
    }

    @Override
    public void loadHistory(HistoryView view, List<String> contactIds, String visitStartTime) {
        Intrinsics.checkNotNullParameter(contactIds, "contactIds");
        Intrinsics.checkNotNullParameter(visitStartTime, "visitStartTime");
        this.view = view;
        this.setContactIds(contactIds);
        this.setVisitStartTime(visitStartTime);
    }

    @Override
    public void refresh() {
        // Uses the same Params shape as selectHistoryItem, but always with 0 as the second
        // argument, where selectHistoryItem passes its index.
        RefreshContactHistoryUseCase.Params params = new RefreshContactHistoryUseCase.Params(this.getContactIds(), 0, 10, this.getVisitStartTime());
        Function1<RefreshContactHistoryUseCase.Result, Unit> function1 = new Function1<RefreshContactHistoryUseCase.Result, Unit>(){

            @Override
            public Unit invoke(RefreshContactHistoryUseCase.Result p1) {
                this.handleResult(p1);
                return Unit.INSTANCE;
            }

            public final void handleResult(RefreshContactHistoryUseCase.Result it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Items decide the path, not the error: a result with items and an error still
                // goes to showResult. Only an empty result goes to handleError.
                if (!it.getItems().isEmpty()) {
                    ContactHistoryRefreshPresenter.this.showResult(it);
                } else {
                    ContactHistoryRefreshPresenter.this.handleError(it.getError());
                }
            }
        };
        UseCase.execute$default(this.refreshContactHistoryUseCase, params, function1, null, 4, null);
    }

    @Override
    public void selectHistoryItem(int index) {
        // Indexes above 20 are ignored without showing the spinner. For example, 20 still sends a
        // request and 21 does nothing.
        if (index > 20) {
            return;
        }
        HistoryView historyView = this.view;
        if (historyView != null) {
            // The paging spinner shows from before the request until the result's rows replace it.
            historyView.showPageSpinner();
        }
        RefreshContactHistoryUseCase.Params params = new RefreshContactHistoryUseCase.Params(this.getContactIds(), index, 10, this.getVisitStartTime());
        Function1<RefreshContactHistoryUseCase.Result, Unit> function1 = new Function1<RefreshContactHistoryUseCase.Result, Unit>(){

            @Override
            public Unit invoke(RefreshContactHistoryUseCase.Result p1) {
                this.handleResult(p1);
                return Unit.INSTANCE;
            }

            public final void handleResult(RefreshContactHistoryUseCase.Result it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (!it.getItems().isEmpty()) {
                    ContactHistoryRefreshPresenter.this.showResult(it);
                } else {
                    // An empty result here goes to handleRefreshError, not handleError. The view
                    // gets an empty list rather than the no-history or no-connection states.
                    ContactHistoryRefreshPresenter.this.handleRefreshError(it.getError());
                }
            }
        };
        UseCase.execute$default(this.getUpdatedContactHistoryUseCase, params, function1, null, 4, null);
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    public final void showResult(RefreshContactHistoryUseCase.Result result) {
        Intrinsics.checkNotNullParameter(result, "result");
        HistoryView historyView = this.view;
        if (historyView != null) {
            // Rows are shown first; an error on the same result then also shows the load error, so
            // partial data and the error message can appear together.
            historyView.showHistoricalVisits(HistoricalAppointmentMapper.toHistoricalAppointmentUiModels(result.getItems()));
        }
        if (result.getError() != null) {
            HistoryView historyView2 = this.view;
            if (historyView2 == null) return;
            historyView2.showLoadError();
        }
    }

    /**
     * A null error shows that there is no history, ServiceUnavailableException shows empty history,
     * and anything else shows both no-connection and the load error. Returns Unit only if a view
     * was attached, otherwise null.
     */
    public final Unit handleError(Exception e) {
        Unit unit = null;
        if (e == null) {
            HistoryView historyView = this.view;
            if (historyView != null) {
                historyView.showNoHistory();
                unit = Unit.INSTANCE;
            }
        } else if (e instanceof ServiceUnavailableException) {
            HistoryView historyView = this.view;
            if (historyView != null) {
                historyView.showEmptyHistory();
                unit = Unit.INSTANCE;
            }
        } else {
            HistoryView historyView = this.view;
            if (historyView != null) {
                historyView.showNoConnection();
            }
            HistoryView historyView2 = this.view;
            if (historyView2 != null) {
                historyView2.showLoadError();
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    public final void handleRefreshError(Exception e) {
        HistoryView historyView = this.view;
        if (historyView != null) {
            // An empty list is always shown first. The load error is added only when there is an
            // exception, so an empty result with a null error just shows no rows.
            historyView.showHistoricalVisits(CollectionsKt.emptyList());
        }
        if (e != null) {
            HistoryView historyView2 = this.view;
            if (historyView2 == null) return;
            historyView2.showLoadError();
        }
    }
}
