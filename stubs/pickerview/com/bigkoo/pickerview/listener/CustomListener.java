// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Given the app's own picker header, inflated from the layout passed to setLayoutRes, to wire
 * its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
