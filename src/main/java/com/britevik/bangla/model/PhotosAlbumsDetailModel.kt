package com.britevik.bangla.model

/**
 * Only used as the element type of an (unused) list in PhotosAlbumsDetailFragment.
 */
class PhotosAlbumsDetailModel
