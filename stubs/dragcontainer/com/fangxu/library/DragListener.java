// Stand-in for the DragContainer library (com.fangxu.library), written for this project.
package com.fangxu.library;

/**
 * Told when the user has dragged a {@link DragContainer}'s content past its end far enough and
 * let go.
 */
public interface DragListener {

    void onDragEvent();
}
