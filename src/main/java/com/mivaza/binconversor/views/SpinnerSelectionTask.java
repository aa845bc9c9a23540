/*
 * Runnable that ConversorActivity posts after a spinner selection. It reads the spinner's current
 * position, gets the matching extra hint id from NumberConverter.getExtraHint, and passes that id
 * with the spinner's id to updateExtraVisibility.
 */
package com.mivaza.binconversor.views;

import com.mivaza.binconversor.conversion.NumberConverter;

import org.holoeverywhere.widget.AdapterView;

class SpinnerSelectionTask implements Runnable {

    private final AdapterView adapterView;
    final ConversorActivity activity;

    SpinnerSelectionTask(ConversorActivity activity, AdapterView adapterView) {
        this.activity = activity;
        this.adapterView = adapterView;
    }

    @Override
    public void run() {
        activity.updateExtraVisibility(adapterView.getId(), NumberConverter.getExtraHint(adapterView.getSelectedItemPosition()));
    }
}
