/*
 * Groups the settings screen's contracts: Model and View declare no methods, and Presenter adds
 * nothing beyond BasePresenter.
 */
package com.garlavio.pdfreader.ui.settings;

import com.garlavio.pdfreader.BasePresenter;

public interface SettingsMVP {

  interface Model {}

  interface View {}

  interface Presenter extends BasePresenter<View> {}
}
