/*
 * Empty interface that serves as the bound on BasePresenter's view type.
 */
package app.base.mvp;

public interface BaseView {

}
