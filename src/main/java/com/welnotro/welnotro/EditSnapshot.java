/*
 * Plain data holder for one history entry, with no behaviour of its own.
 */
package com.welnotro.welnotro;

/**
 * One entry of the edit history: its id, compared with UserDatails.currentHistoryId, and the label
 * shown in its row.
 */
public class EditSnapshot {
    public int id = 0;
    public String label = "";
}
