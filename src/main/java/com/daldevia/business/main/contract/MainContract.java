/*
 * The view MainPresenter keeps; it declares nothing for the presenter to call.
 */
package com.daldevia.business.main.contract;

public interface MainContract {
    interface IView {
    }
}
