/*
 * Mirrors the Android lifecycle callbacks, including state save and restore, so views and
 * presenters can forward each stage.
 */
package com.meldanex.jobs.base.presenter;

import android.os.Bundle;

public interface ILifecycle {
    void onCreate(Bundle savedInstanceState);
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onViewStateRestored(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
}
