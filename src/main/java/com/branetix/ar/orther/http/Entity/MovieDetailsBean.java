package com.branetix.ar.orther.http.Entity;

/**
 * Reply of MovieLoader.getMovieDetails. Nothing reads its fields.
 */
public class MovieDetailsBean {
}
