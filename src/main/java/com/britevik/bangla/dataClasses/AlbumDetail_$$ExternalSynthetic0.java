package com.britevik.bangla.dataClasses;

/**
 * Declares no members, fields or methods of its own.
 */
public class AlbumDetail_$$ExternalSynthetic0 {
}
