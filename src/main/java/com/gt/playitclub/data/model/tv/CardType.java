/*
 * Sixteen named constants with no fields or methods. Ordinals follow declaration order, so
 * inserting a constant shifts the ordinals of every constant after it.
 */
package com.gt.playitclub.data.model.tv;

public enum CardType {
    MOVIE_COMPLETE,
    MOVIE,
    MOVIE_BASE,
    ICON,
    SQUARE_BIG,
    SINGLE_LINE,
    GAME,
    SQUARE_SMALL,
    DEFAULT,
    SIDE_INFO,
    SIDE_INFO_SEARCH,
    SIDE_INFO_TEST_1,
    TEXT,
    CHARACTER,
    GRID_SQUARE,
    VIDEO_GRID;

}
