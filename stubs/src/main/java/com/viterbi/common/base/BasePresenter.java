// Stand-in for the maker's library, which no registry serves.
package com.viterbi.common.base;

/** What every screen's presenter is. */
public interface BasePresenter {
}
