/*
 * Room DAO contract for technician rows: insert or replace, fetch and delete by id, read each
 * visit's raw technicianIds text, and list stored ids outside a given list.
 */
package app.technician;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telmera.fsdapp.framework.technicians.model.TechnicianDbModel;

import java.util.List;

@Dao
public interface TechnicianDao {
    @Query("SELECT technicianIds from VisitDbModel")
    List<String> getVisitTechnicianIds();

    /**
     * Returns stored ids that do not appear in the argument, not the argument's ids that lack a
     * row.
     */
    @Query("SELECT id FROM TechnicianDbModel WHERE id NOT IN (:technicianIds)")
    List<Integer> filterMissingIds(List<Integer> technicianIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TechnicianDbModel technician);

    @Query("SELECT * FROM TechnicianDbModel WHERE id = :id LIMIT 1")
    TechnicianDbModel getById(int id);

    @Query("DELETE FROM TechnicianDbModel WHERE id = :id")
    void delete(int id);
}
