/*
 * Room queries on the CustomEvents table: read all rows, insert one, set a row's isActive flag,
 * and delete a row by id.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import entity.CustomEvent;

@Dao
public interface CustomEventDao {
    @Query("SELECT * FROM CustomEvents")
    List<CustomEvent> getAll();

    @Insert
    void insert(CustomEvent event);

    /**
     * An id that matches no row changes nothing and raises no error.
     */
    @Query("UPDATE CustomEvents SET isActive = :isActive WHERE id = :id")
    void updateActive(int id, boolean isActive);

    @Query("DELETE FROM CustomEvents WHERE id = :id")
    void deleteById(int id);
}
