/*
 * Presenter that forwards straight to its view: initWithPermissions simply calls toMain on the
 * view given at construction.
 */
package com.talvelin.makeing.ui.mime.launcher;

public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    /**
     * Runs once the privacy policy is agreed to; nothing else is needed before the main screen.
     */
    @Override
    public void initWithPermissions() {
        view.toMain();
    }
}
