package contacthistorydata;

import com.telmera.fsdapp.domain.contacthistory.model.HistoricalAppointment;

import java.io.IOException;
import java.util.List;

/**
 * The server's past appointments of contacts (POST appointments/history), one page at a time.
 * Implemented by app.contacthistory.data.ContactHistoryRepository.
 */
public interface ContactHistoryApiService {

    /**
     * One page: pageIndex counts pages of pageSize appointments, newest first, that started
     * before endDateTime. A failed call throws IOException.
     */
    List<HistoricalAppointment> fetchAppointments(List<String> contactIds, int pageIndex, int pageSize, String endDateTime)
            throws IOException;
}
