package com.daldevia.business.normal.presenter;

/**
 * NormalActivity only shows fixed texts, so its presenter holds nothing.
 */
public class NormalPresenter {
}
