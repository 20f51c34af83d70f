/*
 * Declares no methods, so it serves only as a marker type.
 */
package com.britevik.bangla.customDragDrop;

public interface StartDragListener {
}
